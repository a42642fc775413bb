/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.vector;

import android.content.Intent;

public interface ActivityLifeCycle {

	void pause();

	void resume();

	void destroy();

	void activityResult(int requestCode, int resultCode, Intent data);

	void tickling(Object... ret);
}
