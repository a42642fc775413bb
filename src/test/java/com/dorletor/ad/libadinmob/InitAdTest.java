/*
 * Checks that InitAd.onInit takes the InMobi account from the manifest and turns on debug logging
 * once INMOB_DEBUG is true.
 */
package com.dorletor.ad.libadinmob;

import static org.junit.Assert.assertEquals;

import com.dorletor.TestGame;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitAdTest {

	@Test
	public void initialisesInMobiWithTheManifestKeyAndDebugOnlyForTrue() {
		// The level is static, so it is reset before start.
		InMobiSdk.mLogLevel = InMobiSdk.LogLevel.NONE;
		TestGame.start();
		assertEquals("keng6-inmobi-account", InMobiSdk.mAccountId);
		assertEquals(InMobiSdk.LogLevel.NONE, InMobiSdk.mLogLevel);

		TestGame.setMetaData("INMOB_DEBUG", "true");
		// Run again because onInit reads meta-data only when called.
		new InitAd().onInit();
		assertEquals(InMobiSdk.LogLevel.DEBUG, InMobiSdk.mLogLevel);
	}
}
