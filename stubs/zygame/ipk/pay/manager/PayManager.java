/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.pay.manager;

public class PayManager {

	private static final PayManager mPayManager = new PayManager();
	private String mPayChannel;

	public static PayManager getInstance() {
		return mPayManager;
	}

	public void setMandatoryPayString(String channel) {
		mPayChannel = channel;
	}

	public String getPayChannelString(String def) {
		return mPayChannel == null ? def : mPayChannel;
	}
}
