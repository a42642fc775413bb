/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.agent.taskhandler;

public class AdPosHandler {

	public static boolean isOpen(String key) {
		return "true".equals(OnlineTaskHandler.getOnlineString(key));
	}
}
