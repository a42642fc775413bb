/* Stand-in for InMobi's click internals (not rebuilt): just what the click-ping threads c$1..c$3 use, no network. */
package com.inmobi.rendering.click;

import java.util.Map;

/** A click request: url b, then the values its maker gave, kept as given. */
public class a_2 {

	public final String b;
	public final boolean c;
	public final Map d;
	public final boolean e;
	public final int f;

	public a_2(String url, boolean flag, boolean third, int retries) {
		this(url, flag, null, third, retries);
	}

	public a_2(String url, Map extras, boolean third, int retries) {
		this(url, false, extras, third, retries);
	}

	private a_2(String url, boolean flag, Map extras, boolean third, int retries) {
		b = url;
		c = flag;
		d = extras;
		e = third;
		f = retries;
	}
}
