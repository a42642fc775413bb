/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.pay;

public class PayOrderIDManager {

	private static long mLastID;

	/** A time-based order id, never the same twice in one run. */
	public static synchronized long getOrderID() {
		mLastID = Math.max(System.currentTimeMillis(), mLastID + 1);
		return mLastID;
	}
}
