/* Stand-in for InMobi's click internals (not rebuilt): just what the click-ping threads c$1..c$3 use, no network. */
package com.inmobi.commons.core.configs;

/** The config store: fills a config from its current setting. */
public class b {

	private static final b mInstance = new b();

	public boolean mClickPingingOff;

	public static b a() {
		return mInstance;
	}

	public void a(h config, Object listener) {
		config.f = mClickPingingOff;
	}
}
