/* Stand-in for InMobi's click internals (not rebuilt): just what the click-ping threads c$1..c$3 use, no network. */
package com.inmobi.commons.core.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The error reporter: keeps each error event. */
public class c {

	private static final c mInstance = new c();

	public final List<b> mEvents = Collections.synchronizedList(new ArrayList<b>());

	public static c a() {
		return mInstance;
	}

	public void a(b event) {
		mEvents.add(event);
	}
}
