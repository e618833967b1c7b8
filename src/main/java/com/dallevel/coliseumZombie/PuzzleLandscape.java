/*
 * Android activity that hosts the libGDX game and answers the game's platform requests. onCreate
 * starts MainClass with this activity as its handler and sets up Utils with the store link for
 * this package. Dialogs and toasts are posted to the UI thread, and the accepted reward is handed
 * back to the game thread. Preferences are boolean flags in a private file named "Preference".
 */
package com.dallevel.coliseumZombie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Toast;

import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dallevel.framework.IActivityHandler;
import com.dallevel.marketing.Utils;

public class PuzzleLandscape extends AndroidApplication implements IActivityHandler, Utils.IUtils
{
	/**
	 * The package name is appended at call time to build this app's store page link.
	 */
	static final String MARKET_URL = "market://details?id=";
	static final String MORE_GAMES_URL = "market://search?q=pub:dallevel";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initialize(new MainClass(".colZombie", this), false);

		Utils.init(this, this, MARKET_URL + getPackageName());
	}

	@Override
	public void hideBanner() {
		// Stand-in: el proyecto no tiene red de banners
	}

	@Override
	public void showBanner(boolean top) {
		// Stand-in: el proyecto no tiene red de banners
	}

	@Override
	public void showInterChar() {
		// Stand-in: el proyecto no tiene red de intersticiales
	}

	@Override
	public void showBribe()
	{
		// Dialogs must be created on the Android UI thread, but the game calls this method from
		// its own thread.
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog bribeAlert = new AlertDialog.Builder(PuzzleLandscape.this).create();
				bribeAlert.setTitle("Free reward!");
				bribeAlert.setMessage("Do you want 200 gold and 100 experience?");
				bribeAlert.setButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// postRunnable moves addBribe back onto the game's rendering thread, so
						// game state changes only there.
						postRunnable(new Runnable() {
							public void run() {
								MainClass.instance.addBribe();
							}
						});
					}
				});
				// A null listener means "No" just closes the dialog.
				bribeAlert.setButton2("No", (DialogInterface.OnClickListener) null);
				bribeAlert.show();
			}
		});
	}

	@Override
	public void showToast(final String message)
	{
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(PuzzleLandscape.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onExit()
	{
		Utils.CloseApp(this);
	}

	@Override
	public void onMoreGamesClick()
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_URL)));
	}

	@Override
	public void onRateClick()
	{
		// This is the same link that onCreate gives to Utils.init.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + getPackageName())));
	}

	@Override
	public void vibrate(long milliseconds)
	{
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
	}

	//Utils.IUtils
	@Override
	public void onClose()
	{
		finish();
	}

	@Override
	public void setPref(String pref)
	{
		// Only true is ever stored. commit writes synchronously before returning.
		getSharedPreferences("Preference", MODE_PRIVATE).edit().putBoolean(pref, true).commit();
	}

	@Override
	public boolean existsPref(String pref)
	{
		// This checks only whether the key is present; the stored value is never read.
		return getSharedPreferences("Preference", MODE_PRIVATE).contains(pref);
	}
}
