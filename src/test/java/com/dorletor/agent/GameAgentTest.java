/*
 * Drives GameAgent's static entry points as the engine does, with JSON naming a func plus an
 * optional group and param. String and boolean tasks answer at once from meta-data, package info,
 * locale and assets. execTask instead posts its work to the main looper, so each task is followed
 * by idling before checking. Meta-data set before TestGame.start decides which ad plug-ins are
 * built.
 */
package com.dorletor.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.dorletor.TestGame;
import com.dorletor.ad.libadinmob.AdActivity;
import com.dorletor.keng6.AppActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zygame.ipk.service.VideoAdService;

/** What the game engine calls on GameAgent, with the handlers the start joins to it. */
@RunWith(RobolectricTestRunner.class)
public class GameAgentTest {

	private static String string(String func) {
		// Every string query carries param.key UMENG_CHANNEL; getOnlneData is expected to answer
		// with that key's value.
		return GameAgent.execStringTask("{\"func\":\"" + func + "\",\"param\":{\"key\":\"UMENG_CHANNEL\"}}");
	}

	private static boolean bool(String json) {
		return GameAgent.execBooleanTask(json);
	}

	private static void task(String json) {
		GameAgent.execTask(json);
		idle();
	}

	private static void idle() {
		// Runs posted work that falls due within 50 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	@Test
	public void stringTasksAnswerFromManifestAndFramework() {
		TestGame.start();
		assertEquals("keng6", string("getChannel"));
		assertEquals("1.6.0", string("getVersionName"));
		assertEquals("com.dorletor.keng6", string("getPkgName"));
		assertEquals("keng6", string("getOnlneData"));
		assertEquals("JuLe", string("getPayChannel"));
		// Unknown funcs and text that is not JSON both give null, not an exception.
		assertNull(string("noSuchFunc"));
		assertNull(GameAgent.execStringTask("not json"));
		TestGame.setMetaData("UNSHARE", "true");
		// With UNSHARE set to true, getPkgName adds a suffix: com.dorletor.keng6 becomes
		// com.dorletor.keng6.unshare.
		assertEquals("com.dorletor.keng6.unshare", string("getPkgName"));
	}

	@Test
	public void booleanTasksFollowLocaleSettingsAndPackages() throws Exception {
		TestGame.start();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		// isCN follows the default Locale at call time: simplified Chinese gives true, English
		// gives false.
		assertTrue(bool("{\"func\":\"isCN\"}"));
		Locale.setDefault(Locale.ENGLISH);
		assertFalse(bool("{\"func\":\"isCN\"}"));

		String isOpen = "{\"func\":\"isOpen\",\"param\":{\"key\":\"banner\"}}";
		// isOpen reads the meta-data key named in param.key, and isAudit reads isReview; both are
		// false while unset.
		assertFalse(bool(isOpen));
		assertFalse(bool("{\"func\":\"isAudit\"}"));
		TestGame.setMetaData("banner", "true");
		TestGame.setMetaData("isReview", "true");
		assertTrue(bool(isOpen));
		assertTrue(bool("{\"func\":\"isAudit\"}"));

		// checkApp is true only when every listed package is installed; one missing package makes
		// it false.
		assertTrue(bool("{\"func\":\"checkApp\",\"packageName\":{\"a\":\"com.dorletor.keng6\"}}"));
		assertFalse(bool("{\"func\":\"checkApp\",\"packageName\":{\"a\":\"com.dorletor.keng6\",\"b\":\"com.not.installed\"}}"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// initShareIcon needs mounted external storage and copies the asset res/icon.png to
		// <package>/icon.png there.
		File icon = new File(Environment.getExternalStorageDirectory(), "com.dorletor.keng6/icon.png");
		assertTrue(bool("{\"func\":\"initShareIcon\"}"));
		assertArrayEquals(RuntimeEnvironment.getApplication().getAssets().open("res/icon.png").readAllBytes(),
				Files.readAllBytes(icon.toPath()));
		// Overwriting the copy shows that a second call keeps an existing icon.
		Files.write(icon.toPath(), new byte[] { 1 });
		assertTrue(bool("{\"func\":\"initShareIcon\"}"));
		assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(icon.toPath()));
	}

	@Test
	public void tasksRunAfterTheirPostAndReachTheChosenPlugins() {
		AppActivity activity = TestGame.start();
		task("{\"group\":\"common\",\"func\":\"showToast\"}");
		// A showToast without param shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		GameAgent.execTask("{\"group\":\"common\",\"func\":\"showToast\",\"param\":{\"text\":\"hi\"}}");
		// execTask only posts, so the toast appears only after idling.
		assertNull(ShadowToast.getTextOfLatestToast());
		idle();
		assertEquals("hi", ShadowToast.getTextOfLatestToast());

		shadowOf(activity).getNextStartedActivity();
		int rewards = VideoAdService.mRewards;
		task("{\"group\":\"ad\",\"func\":\"showInterstitial\",\"param\":{}}");
		task("{\"group\":\"ad\",\"func\":\"showVideo\",\"param\":{}}");
		// By default the interstitial opens AdActivity and the video adds one reward.
		assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(rewards + 1, VideoAdService.mRewards);
	}

	@Test
	public void manifestSwitchesTheAdPlugins() {
		// Set before start because AdTaskHandler reads these keys only while it is being built.
		TestGame.setMetaData("INTERSTITIAL_AD", "InmobAd");
		TestGame.setMetaData("VIDEO_AD", "lanmei");
		AppActivity activity = TestGame.start();
		shadowOf(activity).getNextStartedActivity();
		int rewards = VideoAdService.mRewards;
		task("{\"group\":\"ad\",\"func\":\"showInterstitial\",\"param\":{}}");
		task("{\"group\":\"ad\",\"func\":\"showVideo\",\"param\":{}}");
		// InmobAd opens no Activity; the two log lines confirm which plug-ins ran.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(logged("Inmob onAdDisplayed"));
		assertTrue(logged("Lmjoy ready!"));
		assertEquals(rewards + 1, VideoAdService.mRewards);
	}

	@Test
	public void ticklingReachesTheGameOnlyForUemngSync() {
		TestGame.start();
		// GameJNI keeps its last call in statics; clearing it gives the null check meaning.
		GameJNI.mLastFunc = null;
		GameAgent.getInstance().tickling("other");
		assertNull(GameJNI.mLastFunc);
		GameAgent.getInstance().tickling("uemngSync");
		// Only uemngSync is forwarded, as umengFeedback with an empty JSON object.
		assertEquals("umengFeedback", GameJNI.mLastFunc);
		assertEquals("{}", GameJNI.mLastJson);
	}

	private static boolean logged(String msg) {
		return ShadowLog.getLogsForTag("KengSDK").stream().anyMatch(log -> msg.equals(log.msg));
	}
}
