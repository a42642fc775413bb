/* Stand-in for the Lanmei video SDK (not rebuilt): lets the project's code run; callbacks come later on the main looper. */
package com.lm.listener;

import java.io.Serializable;

public interface OnPlayListenner extends Serializable {

	void onVideoDetailClose();

	void onPlayFinish();

	void onPlayFail(String reason);

	void onDownloadAction();
}
