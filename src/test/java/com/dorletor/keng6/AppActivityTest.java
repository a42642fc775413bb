/*
 * Starts AppActivity as Android would. It then checks that GameAgent exists, that it names JuLe as
 * its pay channel, and that it has opened the StartAdActivit splash first.
 */
package com.dorletor.keng6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorletor.TestGame;
import com.dorletor.ad.libadinmob.StartAdActivit;
import com.dorletor.agent.GameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: AppActivity as Android starts it (TestGame.start), then the engine's first questions. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startsTheGame() {
		AppActivity activity = TestGame.start();
		for (String func : new String[] { "getPayChannel", "getVersionName", "getChannel" }) {
			// Printed only for a reader; just getPayChannel is asserted.
			System.out.println(func + " = " + GameAgent.execStringTask("{\"func\":\"" + func + "\"}"));
		}
		assertNotNull(GameAgent.getInstance());
		assertEquals("JuLe", GameAgent.execStringTask("{\"func\":\"getPayChannel\"}"));
		// The splash is the first Activity started, before any engine task.
		Intent splash = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartAdActivit.class.getName(), splash.getComponent().getClassName());
	}
}
