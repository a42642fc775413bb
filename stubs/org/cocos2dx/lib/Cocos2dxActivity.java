/* Stand-in for the Cocos2d-x engine's Activity (not rebuilt): a plain Activity, no GL view, no native library. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
