/*
 * Shared helpers for the marketing flow. init records run timestamps, loads data off the UI thread
 * through WebService, then arms a repeating alarm that broadcasts to RewardNotification. It may
 * also offer a new-version download dialog. init keeps the context and callback it receives in
 * static fields, which closeGame and OpenWebList read later, so init must run before either. The
 * other methods are independent lookups: connectivity, resource ids, installed packages and MD5
 * hashing.
 */
package com.dalroza.marketing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class Utils {

	/**
	 * Callback and context saved by init; both are null until init runs, and closeGame and
	 * OpenWebList depend on them.
	 */
	static IUtils iUtils;
	static Context ctx = null;
	static AlertDialog newVersionAlert;
	

	public static interface IUtils {
		public void setPref(String tag);
		public boolean existsPref(String tag);
		public void onClose();
	}
	
	/**
	 * True if either the Wi-Fi or the mobile network reports connected; other network types are
	 * not checked, and missing network info counts as not connected.
	 */
	public static boolean checkInternetConnection(Context context) {

		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET
		if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
			return true;
		} else {
			NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobile != null && mobile.isConnected()) {
				return true;

			}
		}

		return false;
	}
	
	public static void init(final Context context, final IUtils utils, String packageId, final Activity activity, final boolean showAdNow) {
		storeFirstRun(context); 
		WebService.initDataLoaded = false;
		iUtils = utils;
		ctx = context;
		// WebService.init runs in doInBackground, off the UI thread; onPostExecute then runs on
		// the UI thread, so the alarm and dialog follow the load.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				WebService.init(context);
				return null;
			}

			protected void onPostExecute(Void result) {
				initNotificationAlarm(context, showAdNow);
				// newVersion and urlNewVersion are static WebService fields, read only after
				// WebService.init has returned.
				if (WebService.newVersion) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// mostrar alerta
							newVersionAlert = new AlertDialog.Builder(context)
									.create();
							newVersionAlert.setIcon(context
									.getApplicationInfo().icon);
							newVersionAlert
									.setTitle("A new version is available!");
							newVersionAlert
									.setMessage("Do you want to download it?");
							// YES opens urlNewVersion with ACTION_VIEW, then tells the callback to
							// close.
							newVersionAlert.setButton("YES",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											Intent i = new Intent(
													Intent.ACTION_VIEW);
											i.setData(Uri
													.parse(WebService.urlNewVersion));
											context.startActivity(i);
											utils.onClose();
										}
									});
							newVersionAlert.setButton2("no",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											newVersionAlert.dismiss();
										}
									});
							newVersionAlert.show();
						}
					});
				}
				super.onPostExecute(result);
			}
		}.execute();
	}
	
	/**
	 * FIRST_RUN is written once and then kept; LAST_RUN is overwritten on every call. Both hold
	 * epoch milliseconds, and JSONParser sends both.
	 */
	private static void storeFirstRun(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor e = sp.edit();

		if (!sp.contains("FIRST_RUN")) {
			e.putLong("FIRST_RUN", System.currentTimeMillis());
		}

		e.putLong("LAST_RUN", System.currentTimeMillis());

		e.commit();
	}
	
	/**
	 * Opens urlToRedirect when redirectOnClose is set, clears initDataLoaded, then calls onClose
	 * on the callback saved by init.
	 */
	public static void closeGame(){
		if(WebService.redirectOnClose){
			OpenWebList(WebService.urlToRedirect);
		}
		WebService.initDataLoaded = false; 
		iUtils.onClose();
	}
	
	/**
	 * Looks up a string resource by name in this package; returns null when the identifier is 0,
	 * meaning no such resource.
	 */
	public static String getString(Context ctx,String id) {
		Resources res = ctx.getResources();
		int resID = res.getIdentifier(id, "string", ctx.getPackageName());
		return resID != 0 ? res.getString(resID) : null;
	}
	
	/**
	 * Same lookup for drawables, but returns -1 instead of 0 when the resource is missing.
	 */
	public static int getId(Context ctx,String name)
	{

		Resources res = ctx.getResources();
		int resId=res.getIdentifier(name, "drawable", ctx.getPackageName());
		if(resId==0)
		{
			return -1;
		}
		return resId;
	}

	/**
	 * Uses request code 0 with FLAG_UPDATE_CURRENT, so repeated calls reuse one PendingIntent and
	 * replace the same alarm instead of stacking new ones.
	 */
	public static void initNotificationAlarm(Context context, boolean showAdNow) {
		Intent serviceIntent = new Intent(context, RewardNotification.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		// First trigger is about 5 minutes out, so a call at 10:00 fires near 10:05 and then
		// roughly every 30 minutes; RTC_WAKEUP wakes the device, and inexact timing lets the
		// system batch the alarm.
		cal.add(Calendar.MINUTE, 5); 
		am.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
				AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);
		if (showAdNow) {
			showNotification(context);
		}
	}

	/**
	 * Sends the same broadcast the alarm uses, so RewardNotification starts ServiceCool at once.
	 */
	private static void showNotification(Context context) {
		Intent serviceIntent = new Intent(context, RewardNotification.class);
		context.sendBroadcast(serviceIntent); 
	}
	
	/**
	 * Uses the static context saved by init, not a caller's context.
	 */
	private static void OpenWebList(String link){
		Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW);
		openBrowserIntent.setData(Uri.parse(link));
		ctx.startActivity(openBrowserIntent);
	}
	
	/**
	 * The argument is a package name; the package counts as installed when getPackageInfo does not
	 * throw NameNotFoundException.
	 */
	public static boolean isAppInstalled(Context ctx, String uri) {
		PackageManager pm = ctx.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}

		return installed;
	}
	
	/**
	 * Returns 32 lowercase hex digits of the MD5 of the string's default-charset bytes, or an
	 * empty string when anything throws, including a null input.
	 */
	public static String MD5_Hash(String s) {
		String hash = "";
		try {
		    MessageDigest m = null;

			try {
				m = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		    m.update(s.getBytes());
		    hash = String.format("%032x", new BigInteger(1,m.digest()));
		}
		catch (Exception e) { 
		}
		return hash;
		}
	
	/**
	 * Returns an empty string instead of throwing when the context cannot give its package name.
	 */
	public static String getPackageName(Context context) {
    	String name = "";
    	try {
    		name = context.getPackageName();
    	} catch (Exception e) {
    		
    	}
    	return name;
    }

}
