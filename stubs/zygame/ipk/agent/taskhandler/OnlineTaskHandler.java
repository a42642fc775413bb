/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.agent.taskhandler;

import zygame.ipk.general.RUtils;

/** Online parameters; with no parameter server here they are the app's manifest meta-data. */
public class OnlineTaskHandler {

	public static String getOnlineString(String key) {
		String value = RUtils.getMetaDataKey(RUtils.getContext(), key);
		return value == null ? "" : value;
	}

	public static boolean isReview() {
		return "true".equals(getOnlineString("isReview"));
	}
}
