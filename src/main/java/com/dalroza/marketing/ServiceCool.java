/*
 * Started service that fetches a notification from the marketing server on a background thread. If
 * the reply is marked active, it posts the reply as a system notification, and then the service
 * stops itself. The request carries the package id, device id and email from UserData, and Gson
 * maps the reply onto NotificationData. The notification's tap target is a launch of this app, a
 * store page or a web address.
 */
package com.dalroza.marketing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.dallevel.coliseumZombie.R;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ServiceCool extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Android forbids network access on the main thread, and onStartCommand runs there.
		new Thread(new Runnable() {
			public void run() {
				UserData.initData(ServiceCool.this);
				JSONObject json = new JSONParser().getJSONFromUrl(ServiceCool.this, WebService.getUrl(ServiceCool.this, "notification.php"),
						UserData.packageId, UserData.deviceId, UserData.email);
				if (json != null) {
					NotificationData data = new Gson().fromJson(json.toString(), NotificationData.class);
					if (data.active) {
						showNotification(data);
					}
				}
				// The service stops itself whether or not a notification was shown, including when
				// the reply is null.
				stopSelf();
			}
		}).start();
		// If the system kills the service, it is not recreated until it is started again.
		return START_NOT_STICKY;
	}

	private void showNotification(NotificationData data) {
		Intent intent;
		// The tap target is chosen in order of precedence: openGame first, then a non-empty
		// packageToDownload, then urlToRedirect.
		if (data.openGame) {
			intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		} else if (data.packageToDownload != null && !"".equals(data.packageToDownload)) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data.packageToDownload));
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.urlToRedirect));
		}
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.airpush_notify);
		views.setImageViewResource(R.id.imageView, data.useAppIcon ? getApplicationInfo().icon : R.drawable.iconnoti);
		views.setTextViewText(R.id.textView, data.adTittle + "\n" + data.adBody);
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Posting with the same notiId replaces the previous notification. The defaults combine
		// sound and vibration flags and are 0 when both are off, and auto-cancel removes the
		// notification when it is tapped.
		nm.notify(data.notiId, new Notification.Builder(this).setSmallIcon(R.drawable.push_icon)
				.setContentTitle(data.adTittle).setContentText(data.adBody).setContent(views)
				.setDefaults((data.sound ? Notification.DEFAULT_SOUND : 0) | (data.vibrate ? Notification.DEFAULT_VIBRATE : 0))
				.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true).build());
	}
}
