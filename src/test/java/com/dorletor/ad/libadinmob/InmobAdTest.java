/*
 * Drives the InMobi interstitial, whose loads finish under Robolectric only when the main looper
 * is idled, and checks the listener events in order.
 */
package com.dorletor.ad.libadinmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorletor.TestGame;
import com.dorletor.keng6.AppActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The InMobi interstitial. */
@RunWith(RobolectricTestRunner.class)
public class InmobAdTest {

	private final TestGame.Events events = new TestGame.Events();

	@Test
	public void showsOnceLoadedAndStartsTheNextLoad() {
		AppActivity activity = TestGame.start();
		InmobAd ad = new InmobAd(activity, events);
		// No load has finished yet, so show refuses.
		assertFalse(ad.show());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.show());
		shadowOf(Looper.getMainLooper()).idle();
		// The trailing onDataResuest is the next load, started after the dismissal.
		assertEquals(Arrays.asList("onDataResuest", "onDataResuest", "onShow", "onDismissed", "onDataResuest"), events.list);
	}

	@Test
	public void loadFailsWithoutAnInMobiAccount() {
		AppActivity activity = TestGame.start();
		TestGame.setMetaData("INMOB_KEY", "");
		// INMOB_KEY is changed after start, so only this ad's load sees it, and that load reports
		// only onError.
		new InmobAd(activity, events);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("onError"), events.list);
	}
}
