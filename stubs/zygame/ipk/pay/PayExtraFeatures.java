/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.pay;

public interface PayExtraFeatures {

	Boolean exit();

	Boolean login();

	Boolean openMoreGame();
}
