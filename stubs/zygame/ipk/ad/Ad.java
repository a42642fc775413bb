/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.ad;

import android.content.Context;

public abstract class Ad {

	protected Context mContext;
	protected AdListener mAdListener;

	public Ad(Context context) {
		this(context, null);
	}

	public Ad(Context context, AdListener adListener) {
		mContext = context;
		mAdListener = adListener;
		onInit();
	}

	protected abstract void onInit();

	public abstract boolean show();

	public abstract void destroy();
}
