/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.ad;

public interface AdListener {

	void onShow();

	void onError(String msg);

	void onDownload();

	void onDismissed();

	void onDataResuest();

	void onClick();

	void onActive();
}
