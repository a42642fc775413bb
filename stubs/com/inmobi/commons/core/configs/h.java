/* Stand-in for InMobi's click internals (not rebuilt): just what the click-ping threads c$1..c$3 use, no network. */
package com.inmobi.commons.core.configs;

/** Click config; f set means click pinging is off. */
public class h {

	public boolean f;
}
