/*
 * Landscape twin of AdActivity, chosen by InmobNativeAd.show when RUtils reports landscape.
 * onCreate inflates the horizontal layout and asks the shared static ad for its primary view. If a
 * view comes back, it is added, onShow is reported and the close button appears; otherwise the
 * activity finishes at once. Its static listener is separate from AdActivity's.
 */
package com.dorletor.ad.libadinmob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

//如果是横屏方向展示此广告
public class AdActivityHorizontal extends Activity {
	private Button ad_button_hz;
	public static AdActivityHorizontal activity_hz;
	public static AdListener mAdListener_hz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.native_ad_horizontal);

		ad_button_hz = findViewById(R.id.inmob_adclose_hz);
		ad_button_hz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The activity finishes before onDismissed is relayed; that relay reloads the
				// shared ad.
				finish();
				mAdListener_hz.onDismissed();
			}
		});

		RelativeLayout mContainer = getLayout();
		// The view is built with width 0 from the static ad that InmobNativeAd loaded last.
		View adview = InmobNativeAd.nativeAd.getPrimaryViewOfWidth(RUtils.getContext(), mContainer, mContainer, 0);
		Log.i("KengSDK", "容器 : " + adview + "_" + RUtils.getContext());
		if (adview == null) {
			finish();
		} else {
			mContainer.addView(adview);
			mAdListener_hz.onShow();
			ad_button_hz.setVisibility(View.VISIBLE);
		}
		// Set whether or not the ad view was added.
		activity_hz = this;
	}

	public RelativeLayout getLayout() {
		return findViewById(R.id.view_nativead_hz);
	}
}
