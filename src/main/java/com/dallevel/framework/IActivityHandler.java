/*
 * Requests the game sends to its host platform: banners, toasts, exiting, rating, vibration and
 * similar actions.
 */
package com.dallevel.framework;

public interface IActivityHandler
{
	public void hideBanner();
	public void showBanner(boolean top);
	public void showInterChar();
	public void showBribe(); 
	public void showToast(final String message);
	public void onExit();
	public void onMoreGamesClick();
	public void onRateClick();
	public void vibrate(long milliseconds);
   
}
