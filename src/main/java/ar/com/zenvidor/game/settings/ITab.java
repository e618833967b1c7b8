/*
 * Contract for a tab that refreshes its contents through update().
 */
package ar.com.zenvidor.game.settings;

public interface ITab {

	public void update();
}
