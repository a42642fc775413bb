/* Stand-in for the Lanmei video SDK (not rebuilt): lets the project's code run; callbacks come later on the main looper. */
package com.lm.listener;

public interface OnReadyListenner {

	void onIsReady();

	void onNotReady(String reason);
}
