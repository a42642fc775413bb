/*
 * Checks the InMobi rewarded video through VideoAdService's static counters. A failed load adds
 * one error. Once a key is back, show first refuses while loading, then shows and adds one reward.
 */
package com.dorletor.ad.libadinmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorletor.TestGame;
import com.dorletor.keng6.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zygame.ipk.service.VideoAdService;

/** The InMobi rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class VideoSDKTest {

	@Test
	public void failedLoadIsReportedAndShowLoadsUntilReadyThenRewards() {
		AppActivity activity = TestGame.start();
		TestGame.setMetaData("INMOB_KEY", "");
		new InitAd().onInit();
		// The counters are static and outlive tests, so only the change is asserted.
		int errors = VideoAdService.mErrors;
		int rewards = VideoAdService.mRewards;
		VideoSDK video = new VideoSDK(activity, new TestGame.Events());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(errors + 1, VideoAdService.mErrors);

		TestGame.setMetaData("INMOB_KEY", "keng6-inmobi-account");
		// onInit runs again so the reused video's next load uses the restored key.
		new InitAd().onInit();
		assertFalse(video.show());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(video.show());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(rewards + 1, VideoAdService.mRewards);
	}
}
