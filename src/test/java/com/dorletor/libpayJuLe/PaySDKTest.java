/*
 * Runs JuLe login, pay and logout through GameAgent.execTask with fresh RSA keys. One pair plays
 * JuLe, with its public key stored as JULE_PUBLICKEY. The other plays the game, with its private
 * key stored as JULE_CP_PRIVATE_KEY_PKCS8. JuLe's screens are answered with receiveResult, and
 * each test checks what starts next, what is signed and whether payResult reaches GameJNI.
 */
package com.dorletor.libpayJuLe;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorletor.TestGame;
import com.dorletor.agent.GameAgent;
import com.dorletor.agent.GameJNI;
import com.dorletor.keng6.AppActivity;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** JuLe login, pay and logout as the game drives them through GameAgent; JuLe's screens answered by the test. */
@RunWith(RobolectricTestRunner.class)
public class PaySDKTest {

	/**
	 * The account text JuLe signs at login, sent as signature_string.
	 */
	private static final String ACCOUNT = "{\"user_id\":\"u7\",\"user_name\":\"keng\"}";
	private AppActivity activity;
	private KeyPair jule;
	private KeyPair game;

	@Before
	public void setUp() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		jule = generator.generateKeyPair();
		game = generator.generateKeyPair();
		// Stored before start so the keys are in place from startup.
		TestGame.setMetaData("JULE_PUBLICKEY", base64(jule.getPublic()));
		TestGame.setMetaData("JULE_CP_PRIVATE_KEY_PKCS8", base64(game.getPrivate()));
		activity = TestGame.start();
		// Discards the splash from startup so that task reads only JuLe screens.
		shadowOf(activity).getNextStartedActivity();
		// GameJNI's record is static; clearing it lets assertNull catch any payResult.
		GameJNI.mLastFunc = null;
	}

	@Test
	public void payAsksLoginThenStartsASignedOrder() throws Exception {
		IntentForResult login = task("pay");
		// Pay before login opens the login screen, request code 102.
		assertEquals(102, login.requestCode);
		answerLogin(login, sign(jule, ACCOUNT));

		IntentForResult pay = task("pay");
		// After a verified login, pay opens the pay screen, request code 103, with the order and
		// its signature as extras.
		assertEquals(103, pay.requestCode);
		String order = pay.intent.getStringExtra("order");
		JSONObject json = new JSONObject(order);
		assertEquals("600", json.getString("amount"));
		assertEquals("钻石礼包", json.getString("productName"));
		// usercode and session come from the login answer's user_id and user_session.
		assertEquals("u7", json.getString("usercode"));
		assertEquals("s9", json.getString("session"));
		Signature check = Signature.getInstance("SHA1withRSA");
		check.initVerify(game.getPublic());
		check.update(order.getBytes(UTF_8));
		// The sign extra must verify against the exact order string with the game's public key.
		assertTrue(check.verify(Base64.getDecoder().decode(pay.intent.getStringExtra("sign"))));
	}

	@Test
	public void loginWithABadSignatureIsAskedAgain() throws Exception {
		// The signed text differs from the signature_string sent, so the check fails and the next
		// pay asks for login again.
		answerLogin(task("pay"), sign(jule, "{\"user_id\":\"someone else\"}"));
		assertEquals(102, task("pay").requestCode);
	}

	@Test
	public void cancelledAndUncheckedPayAnswersReachNoGame() throws Exception {
		answerLogin(task("pay"), sign(jule, ACCOUNT));
		IntentForResult cancelled = task("pay");
		shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, new Intent());
		IntentForResult forged = task("pay");
		shadowOf(activity).receiveResult(forged.intent, Activity.RESULT_OK, new Intent()
				.putExtra("pay_resp_order", "{\"resultCode\":200,\"realAmount\":\"600\"}")
				.putExtra("pay_resp_sign", "bm90IGEgc2lnbmF0dXJl"));
		// Neither a cancelled result nor an OK result with an unverifiable pay_resp_sign may call
		// payResult.
		assertNull(GameJNI.mLastFunc);
	}

	@Test
	public void logoutAnsweredClosesTheGame() {
		IntentForResult logout = task("exit");
		assertEquals(109, logout.requestCode);
		shadowOf(activity).receiveResult(logout.intent, Activity.RESULT_OK, new Intent());
		// An OK answer to the logout screen, request code 109, finishes the game Activity.
		assertTrue(activity.isFinishing());
	}

	private IntentForResult task(String func) {
		GameAgent.execTask("{\"group\":\"pay\",\"func\":\"" + func + "\",\"param\":{\"id\":1}}");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private void answerLogin(IntentForResult login, String signature) {
		shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
				.putExtra("user_id", "u7").putExtra("user_name", "keng").putExtra("user_session", "s9")
				.putExtra("signature_string", ACCOUNT).putExtra("game_signature", signature));
	}

	private static String sign(KeyPair keys, String content) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(keys.getPrivate());
		signature.update(content.getBytes(UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	/**
	 * getEncoded gives PKCS#8 for RSA private keys and X.509 for public ones, the forms the
	 * manifest keys take.
	 */
	static String base64(Key key) {
		return Base64.getEncoder().encodeToString(key.getEncoded());
	}
}
