/*
 * Robolectric tests that run the game's Android entry points inside the JVM. The splash screen
 * hands off to the game activity. The game activity acts as MainClass's handler for toasts,
 * vibration and a two-dialog exit flow. The boot receiver schedules its alarm only once the opt-in
 * preference is set. Each step that shows a toast or dialog is followed by idle() before its
 * result is read.
 */
package com.dallevel.coliseumZombie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dalroza.marketing.RewardNotification;

@RunWith(RobolectricTestRunner.class)
public class AndroidAppTest
{
	static { GdxNativesLoader.disableNativesLoading = true; }

	@Test
	public void splashStartsTheGameOnceTheOptinCloses()
	{
		// AdController.loadOptin calls its listener at once, so setup() alone takes the splash
		// through its opt-in and on to starting the game.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(splash.isFinishing());
		assertEquals(PuzzleLandscape.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gameActivityRunsMainClassWithItsHandler()
	{
		PuzzleLandscape game = Robolectric.buildActivity(PuzzleLandscape.class).setup().get();
		assertSame(MainClass.instance, game.getApplicationListener());
		assertSame(game, MainClass.instance.activityHandler);

		game.showToast("Progress saved");
		idle();
		assertEquals("Progress saved", ShadowToast.getTextOfLatestToast());

		game.vibrate(300);
		assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// salida: "Rate it!" -> Exit -> "Free games" -> No cierra el juego
		game.onExit();
		idle();
		AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you want to rate the game?", shadowOf(rate).getMessage());
		// The negative button on the rate prompt opens the second prompt instead of closing; only
		// the negative answer there finishes the activity.
		rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you want to try a new game?", shadowOf(exit).getMessage());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void bootReceiverLeadBoltSchedulesTheAdAlarmOnceOptedIn()
	{
		Context ctx = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// Checks that the receiver is registered for BOOT_COMPLETED, not just that it works when
		// called directly.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(boot).stream().anyMatch(r -> r instanceof BootReceiverLeadBolt));
		new BootReceiverLeadBolt().onReceive(ctx, boot);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		// Without the opt-in preference the receiver schedules nothing.
		assertNull(shadowOf(am).getNextScheduledAlarm());

		ctx.getSharedPreferences("Preference", Context.MODE_PRIVATE).edit().putString("SD_APP_OPTIN", "1").commit();
		new BootReceiverLeadBolt().onReceive(ctx, boot);
		assertEquals(RewardNotification.class.getName(), shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
	}

	static void idle()
	{
		// Runs the tasks queued on the main looper so far; without it, anything posted there would
		// not yet have happened when the assertions run.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
