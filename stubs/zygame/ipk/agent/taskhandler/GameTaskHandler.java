/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.agent.taskhandler;

import android.content.pm.PackageManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.general.RUtils;

public class GameTaskHandler {

	private static final GameTaskHandler mGameTaskHandler = new GameTaskHandler();

	public static GameTaskHandler getInstance() {
		return mGameTaskHandler;
	}

	/** True when every package name among the JSON object's values is installed. */
	public boolean cheakApp(String json) {
		try {
			JSONObject packages = new JSONObject(json);
			PackageManager pm = RUtils.getContext().getPackageManager();
			for (Iterator<String> keys = packages.keys(); keys.hasNext();) {
				pm.getPackageInfo(packages.getString(keys.next()), 0);
			}
			return true;
		} catch (JSONException | PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
