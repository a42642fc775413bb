/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.pay;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.general.RUtils;

public class PayCodeManager {

	/** Pay code id of channel from the asset paycode.json, or null when absent. */
	public static JSONObject getObjectPayCode(String channel, int id) {
		try (InputStream is = RUtils.getContext().getAssets().open("paycode.json")) {
			JSONObject codes = new JSONObject(IOUtils.toString(is, "UTF-8")).optJSONObject(channel);
			return codes == null ? null : codes.optJSONObject(String.valueOf(id));
		} catch (IOException | JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
