/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.pay;

public interface OnPayListener {

	void onPostPay(boolean success, int id);
}
