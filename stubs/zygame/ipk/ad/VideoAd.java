/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.ad;

import android.content.Context;

public abstract class VideoAd extends Ad {

	public VideoAd(Context context) {
		super(context);
	}

	public VideoAd(Context context, AdListener adListener) {
		super(context, adListener);
	}
}
