/*
 * Checks the native interstitial. show opens a host Activity chosen by orientation: AdActivity in
 * portrait and AdActivityHorizontal under the land qualifier. Closing the host finishes it and
 * replaces the static nativeAd with a fresh, ready one. A host with no ad to display finishes at
 * once with no events.
 */
package com.dorletor.ad.libadinmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorletor.TestGame;
import com.dorletor.keng6.AppActivity;
import com.inmobi.ads.InMobiNative;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native interstitial and its two host Activities. */
@RunWith(RobolectricTestRunner.class)
public class InmobNativeAdTest {

	private final TestGame.Events events = new TestGame.Events();

	@Test
	public void portraitHostShowsTheAdAndClosesIt() {
		showsAndCloses(AdActivity.class, R.id.inmob_adclose);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeHostShowsTheAdAndClosesIt() {
		showsAndCloses(AdActivityHorizontal.class, R.id.inmob_adclose_hz);
	}

	@Test
	public void hostWithoutAnAdViewJustFinishes() {
		TestGame.start();
		// Destroying the static ad leaves the host nothing to show. The listener is set statically
		// because the host is built directly, not through show.
		InmobNativeAd.nativeAd.destroy();
		AdActivity.mAdListener = events;
		AdActivity host = Robolectric.buildActivity(AdActivity.class).setup().get();
		assertTrue(host.isFinishing());
		assertEquals(1, host.getLayout().getChildCount());
		assertTrue(events.list.isEmpty());
	}

	private void showsAndCloses(Class<? extends Activity> hostClass, int closeId) {
		AppActivity activity = TestGame.start();
		// Discards the splash Intent from startup so that the next one read is the ad host.
		shadowOf(activity).getNextStartedActivity();
		InmobNativeAd ad = new InmobNativeAd(activity, events);
		// Idling lets the ad finish loading so show can succeed.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.show());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(hostClass.getName(), intent.getComponent().getClassName());

		Activity host = Robolectric.buildActivity(hostClass, intent).setup().get();
		View close = host.findViewById(closeId);
		assertEquals(View.VISIBLE, close.getVisibility());
		assertEquals(2, ((ViewGroup) close.getParent()).getChildCount());
		// Kept to prove after closing that nativeAd was replaced, not reused.
		InMobiNative shown = InmobNativeAd.nativeAd;
		close.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(host.isFinishing());
		assertEquals(Arrays.asList("onShow", "onDataResuest", "onDismissed"), events.list);
		assertNotSame(shown, InmobNativeAd.nativeAd);
		assertTrue(InmobNativeAd.nativeAd.isReady());
	}
}
