/* Stand-in for InMobi's click internals (not rebuilt): just what the click-ping threads c$1..c$3 use, no network. */
package com.inmobi.commons.core.d;

/** An error event made from an Exception. */
public class b {

	public final Exception mException;

	public b(Exception exception) {
		mException = exception;
	}
}
