/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.ad;

public abstract class StartFullAd {

	public abstract Boolean start(AdListener listener);
}
