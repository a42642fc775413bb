/*
 * Checks that the Lanmei video's show returns false with an empty MD_KEY, and that with a key set
 * it succeeds and passes one reward to VideoAdService.
 */
package com.dorletor.ad.libadlanmei;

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

/** The Lanmei rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class VideoSDKTest {

	@Test
	public void playsOnlyWhenReadyAndHandsTheRewardOn() {
		AppActivity activity = TestGame.start();
		TestGame.setMetaData("MD_KEY", "");
		assertFalse(new VideoSDK(activity, new TestGame.Events()).show());

		TestGame.setMetaData("MD_KEY", "keng6-lanmei-key");
		// A new VideoSDK is built after MD_KEY changes; show succeeds without idling first.
		VideoSDK video = new VideoSDK(activity, new TestGame.Events());
		// The counter is read after construction, so only the reward from show is counted.
		int rewards = VideoAdService.mRewards;
		assertTrue(video.show());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(rewards + 1, VideoAdService.mRewards);
	}
}
