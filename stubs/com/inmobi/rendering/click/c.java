/* Stand-in for InMobi's click internals (not rebuilt): just what the click-ping threads c$1..c$3 use, no network. */
package com.inmobi.rendering.click;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The click manager: keeps the click requests handed to it. */
public class c {

	/** The click settings; j.a is the click retry limit. */
	public static final class j {
		public static int a = 3;
	}

	public final List<a_2> mRequests = Collections.synchronizedList(new ArrayList<a_2>());

	static void access$6600(c manager, a_2 request) {
		manager.mRequests.add(request);
	}
}
