/*
 * Checks StartAd's splash. start opens StartAdActivit, a loaded ad shows with a visible close
 * control, and a click closes the splash. A failed load finishes the splash with a single onError.
 */
package com.dorletor.ad.libadinmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorletor.TestGame;
import com.dorletor.keng6.AppActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash: StartAd and its StartAdActivit. */
@RunWith(RobolectricTestRunner.class)
public class StartAdTest {

	private final TestGame.Events events = new TestGame.Events();

	@Test
	public void splashShowsTheLoadedAdAndAClickClosesIt() {
		StartAdActivit splash = openSplash();
		assertEquals(1002, StartAdActivit.ID);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.inmob_close).getVisibility());
		assertEquals(2, splash.getLayout().getChildCount());
		// The click goes to the layout's second child; the test expects onClick before
		// onDismissed.
		splash.getLayout().getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertEquals(Arrays.asList("onShow", "onDataResuest", "onClick", "onDismissed"), events.list);
	}

	@Test
	public void splashClosesWithOneErrorWhenTheAdFailsToLoad() {
		// Set before openSplash so the splash's own load sees it.
		TestGame.setMetaData("INMOB_KEY", "");
		StartAdActivit splash = openSplash();
		assertTrue(splash.isFinishing());
		// Three seconds of looper time run any delayed callbacks, proving the error is reported
		// once, not twice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(Collections.singletonList("onError"), events.list);
	}

	private StartAdActivit openSplash() {
		AppActivity activity = TestGame.start();
		// Discards the splash started at startup so only this start's Intent is read.
		shadowOf(activity).getNextStartedActivity();
		assertTrue(new StartAd().start(events));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartAdActivit.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(StartAdActivit.class, intent).setup().get();
	}
}
