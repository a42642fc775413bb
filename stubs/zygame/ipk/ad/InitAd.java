/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.ad;

public abstract class InitAd {

	public abstract void onInit();
}
