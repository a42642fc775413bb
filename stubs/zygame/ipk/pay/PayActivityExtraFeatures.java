/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.pay;

import android.content.Intent;

public interface PayActivityExtraFeatures {

	void result(int requestCode, int resultCode, Intent data);
}
