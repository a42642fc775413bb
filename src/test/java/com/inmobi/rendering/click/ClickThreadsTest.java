/*
 * Starts each click-ping thread, c$1, c$2 and c$3, against a click manager and checks what the
 * manager records. With pinging on, each thread adds one request, in start order. With the config
 * store's pinging-off flag set, no thread adds one. With a null manager, each thread files one
 * error event with the reporter.
 */
package com.inmobi.rendering.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.inmobi.commons.core.configs.b;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/** InMobi's click-ping threads, started as InMobi's click manager would. */
public class ClickThreadsTest {

	/**
	 * Joining right after the start runs the threads one at a time, so requests reach the
	 * manager's list in start order before any assert reads it.
	 */
	private static void run(Thread thread) throws InterruptedException {
		thread.start();
		thread.join();
	}

	@Test
	public void eachThreadHandsOneRequestToTheManager() throws Exception {
		b.a().mClickPingingOff = false;
		// With the retry limit set to 4, every request is expected to carry 5, one above it.
		c.j.a = 4;
		c manager = new c();
		Map<String, String> extras = Collections.singletonMap("k", "v");
		run(new c$1(manager, "http://click/1", true));
		run(new c$2(manager, "http://click/2", extras));
		run(new c$3(manager, "http://click/3", true));

		assertEquals(3, manager.mRequests.size());
		for (int i = 0; i < 3; i++) {
			a_2 request = manager.mRequests.get(i);
			assertEquals("http://click/" + (i + 1), request.b);
			// Only the first request, from c$1, has e false; the ones from c$2 and c$3 have it
			// set.
			assertEquals(i > 0, request.e);
			assertEquals(5, request.f);
		}
		assertTrue(manager.mRequests.get(0).c);
		assertSame(extras, manager.mRequests.get(1).d);
	}

	@Test
	public void nothingReachesTheManagerWithPingingOff() throws Exception {
		b.a().mClickPingingOff = true;
		c manager = new c();
		run(new c$1(manager, "http://click/1", true));
		run(new c$2(manager, "http://click/2", null));
		run(new c$3(manager, "http://click/3", true));
		// The flag lives in the store's shared singleton, so it is cleared before the assert; a
		// failing assert then cannot leave pinging off for later tests.
		b.a().mClickPingingOff = false;
		assertTrue(manager.mRequests.isEmpty());
	}

	@Test
	public void eachThreadReportsAFailureAsAnErrorEvent() throws Exception {
		b.a().mClickPingingOff = false;
		// The reporter is a process-wide singleton whose list keeps events from earlier tests, so
		// the check counts from this baseline.
		int events = com.inmobi.commons.core.d.c.a().mEvents.size();
		run(new c$1(null, "http://click/1", true));
		run(new c$2(null, "http://click/2", null));
		run(new c$3(null, "http://click/3", true));
		// Three new events, one per thread, and the first of them must hold the exception.
		assertEquals(events + 3, com.inmobi.commons.core.d.c.a().mEvents.size());
		assertFalse(com.inmobi.commons.core.d.c.a().mEvents.get(events).mException == null);
	}
}
