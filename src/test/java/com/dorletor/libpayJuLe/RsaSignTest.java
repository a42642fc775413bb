/*
 * Tests two helpers that PaySDK relies on. RsaSign.doCheck must accept a signature from
 * RsaSign.sign only with the matching content, signature and public key, using a freshly generated
 * RSA key pair. ResultOrder must read every field of a result JSON and still build an object from
 * text that is not JSON.
 */
package com.dorletor.libpayJuLe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules PaySDK's checks rest on: RsaSign and ResultOrder. */
@RunWith(RobolectricTestRunner.class)
public class RsaSignTest {

	@Test
	public void signatureChecksOutOnlyForItsContentSignatureAndKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// A 1024-bit pair is enough here, since the test only compares matching keys against
		// mismatching ones.
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		// Both keys reach sign and doCheck as Base64 text made by PaySDKTest.base64.
		String publicKey = PaySDKTest.base64(keys.getPublic());
		String privateKey = PaySDKTest.base64(keys.getPrivate());

		String sign = RsaSign.sign("{\"amount\":\"600\"}", privateKey);
		assertTrue(RsaSign.doCheck("{\"amount\":\"600\"}", sign, publicKey));
		// Changing only the amount, from 600 to 1, must make the same signature fail.
		assertFalse(RsaSign.doCheck("{\"amount\":\"1\"}", sign, publicKey));
		assertFalse(RsaSign.doCheck("{\"amount\":\"600\"}", RsaSign.sign("{}", privateKey), publicKey));
		// A key string that is not a key makes doCheck return false and sign return null instead
		// of throwing, and a null signature also just fails.
		assertFalse(RsaSign.doCheck("{\"amount\":\"600\"}", sign, "garbage"));
		assertFalse(RsaSign.doCheck("{\"amount\":\"600\"}", null, publicKey));
		assertNull(RsaSign.sign("{\"amount\":\"600\"}", "garbage"));
	}

	@Test
	public void resultOrderReadsEachValueAndSurvivesBadJson() {
		ResultOrder result = new ResultOrder(
				"{\"joloOrderID\":\"J1\",\"realAmount\":\"600\",\"resultCode\":200,\"resultMsg\":\"ok\"}");
		assertEquals("J1", result.getJoloOrderID());
		assertEquals("600", result.getRealAmount());
		assertEquals(200, result.getResultCode());
		assertEquals("ok", result.getResultMsg());

		// Text that is not JSON still gives an object: the amount reads as empty text and the
		// result code as 0.
		ResultOrder bad = new ResultOrder("not json");
		assertEquals("", bad.getRealAmount());
		assertEquals(0, bad.getResultCode());
	}
}
