/*
 * Shows the native ad that InmobNativeAd already loaded, in a portrait layout with a close button.
 * onCreate inflates the layout and asks the shared ad for its primary view. If a view comes back,
 * it is added and onShow is reported; if none comes back, the activity finishes at once. The
 * static mAdListener is assigned by InmobNativeAd.show just after it starts this activity.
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

public class AdActivity extends Activity {
	private Button ad_button;
	public static AdActivity activity;
	public static AdListener mAdListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.native_ad);

		ad_button = findViewById(R.id.inmob_adclose);
		ad_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing comes first, then onDismissed; the relaying listener from
				// InmobNativeAd loads the next ad at that point.
				finish();
				mAdListener.onDismissed();
			}
		});

		RelativeLayout mContainer = getLayout();
		// The view comes from the static ad, so this screen shows whichever ad InmobNativeAd
		// loaded last, built with a width of 0.
		View adview = InmobNativeAd.nativeAd.getPrimaryViewOfWidth(RUtils.getContext(), mContainer, mContainer, 0);
		Log.i("KengSDK", "容器 : " + adview + "_" + RUtils.getContext());
		if (adview == null) {
			finish();
		} else {
			mContainer.addView(adview);
			mAdListener.onShow();
			ad_button.setVisibility(View.VISIBLE);
		}
		// The static reference is set even when the activity has already finished for lack of a
		// view.
		activity = this;
	}

	public RelativeLayout getLayout() {
		return findViewById(R.id.view_nativead);
	}
}
