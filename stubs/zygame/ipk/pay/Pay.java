/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.pay;

import android.content.Context;

public abstract class Pay {

	protected Context mContext;
	protected OnPayListener mOnPayListener;

	public Pay(Context context, OnPayListener listener) {
		mContext = context;
		mOnPayListener = listener;
		onInit();
	}

	protected abstract void onInit();

	public abstract void pay(int id);

	public abstract int getPayChannel();

	public abstract void query(int id);

	public abstract void destroy();
}
