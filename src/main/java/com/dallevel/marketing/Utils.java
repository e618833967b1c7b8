/*
 * Static helpers that run the app's ad, rating and exit flows. init must come first, because it
 * stores the context, the IUtils callbacks, the rate dialog and the base URL that the other
 * methods read. The exit path goes from CloseApp to the rate dialog, whose Exit button calls
 * OpenJSonUrl; every final choice ends with iUtils.onClose. Each ad feature is gated by showAds,
 * which reads a saved opt-in preference.
 */
package com.dallevel.marketing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.dallevel.coliseumZombie.R;
import com.dalroza.marketing.BootReceiverCool;
import com.dalroza.marketing.RewardNotification;
import com.dalroza.marketing.WebService;

public class Utils {
	
	private static AlertDialog rateAlert;
	private static Intent shortcutIntent; 
	private static Intent addIntent; 
	private static String iconText ; 
	private static String iconUrl ;
	private static Bitmap bmpicon;	
	/**
	 * Host callbacks: onClose ends the app, and setPref/existsPref store the one-time shortcut
	 * flag.
	 */
	private static IUtils iUtils;
	protected static Context ctx = null;

	public static boolean checkInternetConnection(Context ctx) 
	{ 
		ConnectivityManager con=(ConnectivityManager)ctx.getSystemService(Activity.CONNECTIVITY_SERVICE); 
	
		// Each network type counts only if its info is non-null and it is connected or connecting.
		// Either one is enough for a true result.
		boolean wifi=con.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!=null && con.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting(); 
		boolean internet=con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!=null && con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting(); 
	
		if (wifi==true|internet== true) 
		{ 
			return true; 
		}else{ 
		return false;	} 
	}
	
	public static boolean showAds(Context ctx)
	{
		SharedPreferences pefs = ctx.getSharedPreferences("Preference", Context.MODE_PRIVATE);
		// With no stored value the default "0" applies, so ads are off until another value is
		// saved under SD_APP_OPTIN.
		return !"0".equals(pefs.getString("SD_APP_OPTIN", "0"));  
	}
	
	public static void init(final Context ctx,final IUtils iUtils, final String gameUrl){
				
		Utils.iUtils = iUtils;
		Utils.ctx = ctx;
		
		// All links built later reuse this base, adding a Source parameter of APP or SC.
		iconUrl = "http://www.arcadepicks.example/games/index.php?appSource=" + ctx.getApplicationContext().getPackageName();
		
		rateAlert = new AlertDialog.Builder(ctx).create();
		rateAlert.setIcon(ctx.getResources().getIdentifier("icon", "drawable",ctx.getPackageName()));
		rateAlert.setTitle("Rate it!");
		rateAlert.setMessage("Do you want to rate the game?");
		rateAlert.setButton("Rate", new DialogInterface.OnClickListener() {

	         public void onClick(DialogInterface dialog, int which) {
    			Intent intent =  new Intent(Intent.ACTION_VIEW);
	        	// gameUrl is the store page the Rate button opens before the app closes.
	        	intent.setData(Uri.parse(gameUrl));
	        	ctx.startActivity(intent);	        	
	        	iUtils.onClose();
	         }
	      });  
				
		rateAlert.setButton2("Exit", new DialogInterface.OnClickListener()
		{
	         public void onClick(DialogInterface dialog, int which) {
	        	 Utils.OpenJSonUrl();
	         }
	     });
				
		if(Utils.showAds(ctx))
		{
			// Failures in the web-service setup are swallowed, so shortcut creation and the
			// broadcast below still run.
			try
			{
				WebService.init(ctx);
				WebService.getInitData(WebService.getUrl(ctx, "initData.php"));
			}
			catch(Exception e)
			{
				
			}
			
			createShortcut();	
			
			Intent broadcastIntent = new Intent(ctx,BootReceiverCool.class);
			ctx.sendBroadcast(broadcastIntent);
		}
	}
	
	public static String getString(Context ctx, String resourceName)
	{
		int resId = ctx.getResources().getIdentifier(resourceName, "string", ctx.getPackageName());
		// getIdentifier returns 0 when no string of that name exists, so callers get null and not
		// an exception.
		if( resId != 0)
		{
			return ctx.getResources().getString(resId);
		}
		
		return null;
	}
	
	public static void initAdsOnReboot(Context context)
	{
		if(Utils.showAds(context))
		{
			WebService.init(context);
			// One hour in milliseconds (3,600,000). The first alarm fires an hour from now and
			// then repeats hourly, waking the device.
			int newAlarmPeriod = 1000*60*60;
			Intent vIntent = new Intent(context, RewardNotification.class);
	    	// Request code 0 and no flags give the same PendingIntent on every call, so a repeat
	    	// call replaces the existing alarm and does not add a second one.
	    	PendingIntent vPendingIntent = PendingIntent.getBroadcast(context, 0, vIntent, 0);
	    	AlarmManager vAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	    	vAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+newAlarmPeriod, newAlarmPeriod, vPendingIntent);
	    	// Sends one notification broadcast right away, without waiting for the first alarm.
	    	context.sendBroadcast(vIntent);		
		}
	}
	
	private static void OpenWebList(boolean close)
	{
		Intent intent =  new Intent(Intent.ACTION_VIEW);
    	intent.setData(Uri.parse(iconUrl + "&Source=APP"));
    	ctx.startActivity(intent);
    	if(close)
    	{
			iUtils.onClose();
    	}
	}

	public static void CloseApp(Activity act)
	{
		// The dialog is shown on the UI thread, so this can be called from a game or render
		// thread.
		act.runOnUiThread(new Runnable() {
		     public void run() {
		    	 rateAlert.show();
		     }
		  });
	}
	
	public static void OpenJSonUrl()
	{
		// Both the server-supplied flag and the user's opt-in must be true before the reward
		// notification is sent.
		if(WebService.showNotificationOnClose && showAds(ctx))
		{
			Intent notificationIntent = new Intent(ctx,RewardNotification.class);
			ctx.sendBroadcast(notificationIntent);
		}
		
		AlertDialog exitAlert = new AlertDialog.Builder(ctx).create();
		exitAlert.setIcon(ctx.getResources().getIdentifier("icon", "drawable",ctx.getPackageName()));
		exitAlert.setTitle("Free games");
		exitAlert.setMessage("Do you want to try a new game?");
		exitAlert.setButton("Yes", new DialogInterface.OnClickListener() {
	  	  public void onClick(DialogInterface dialog, int which) {
	  		// A redirect supplied by the web service takes priority; without one, the app's own
	  		// games list opens.
	  		if(!"".equals(WebService.redirectTo))
	  		{
    			Intent intent =  new Intent(Intent.ACTION_VIEW);
    			intent.setData(Uri.parse(WebService.redirectTo));
            	ctx.startActivity(intent);	        	
            	iUtils.onClose();	  			
	  		}
	  		else
	  		{
	  			OpenWebList(true);
	  		}
	  	  }
	    }); 
		exitAlert.setButton2("No", new DialogInterface.OnClickListener() {
	  	  public void onClick(DialogInterface dialog, int which) {
	  		iUtils.onClose();
	  	  }
	    }); 
		 exitAlert.show();
	}
	
	private static void createShortcut()
	{
		if(Utils.showAds(ctx))
		{
			iconText = "Arcade Picks";
			bmpicon = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.ad);			
			
			try {
				 shortcutIntent = new Intent(Intent.ACTION_VIEW);
				 shortcutIntent.setData(Uri.parse(iconUrl + "&Source=SC"));
			    
			    addIntent = new Intent(); 
			    addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent); 
			    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);
				addIntent.putExtra("duplicate", false);
			    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bmpicon);
			    
			    makeShortcut(); 
			    
			} catch (Exception e1) { 
				// Fall back to a system icon if the bitmap icon fails
				try {
					 shortcutIntent = new Intent(Intent.ACTION_VIEW);
					 shortcutIntent.setData(Uri.parse(iconUrl + "&Source=SC"));
				    
				    addIntent = new Intent(); 
				    addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent); 
				    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);
					addIntent.putExtra("duplicate", false);
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, Intent.ShortcutIconResource.fromContext(ctx, android.R.drawable.ic_menu_search)); 
				    
					makeShortcut();
					
				} catch (Exception e) {
					return;
				}
				
			}
			try {
				// The flag is recorded even when makeShortcut did not broadcast, because of a
				// missing permission or createIcon being false, so later runs will not try again.
				iUtils.setPref("scCreated");
			} catch (Exception e) {

			}
		}
	}
	
	private static void makeShortcut()
	{
		// The shortcut is installed only when all three hold: it has not been made yet, the
		// launcher install permission is granted, and the web service enabled icon creation.
		if(!iUtils.existsPref("scCreated")
		   && ctx.getPackageManager().checkPermission("com.android.launcher.permission.INSTALL_SHORTCUT", ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED)
		{
			if(WebService.createIcon)
			{
				addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT"); 
				ctx.getApplicationContext().sendBroadcast(addIntent); 
				
				iUtils.setPref("scCreated");
			}
		}
	}
	
	public interface IUtils{
		public void onClose();
		public void setPref(String pref);
		public boolean existsPref(String pref);
	}
}
