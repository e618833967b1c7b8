/*
 * Static holder for settings that the server drives. init stores the context, loads UserData and
 * fetches initData.php. getInitData copies each known key from the reply, keeping the current
 * value when a key is absent, and marks the data loaded. sendInstallMessage reports campaign
 * parameters to install.php and discards the reply.
 */
package com.dalroza.marketing;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class WebService {
	public static boolean initDataLoaded, newVersion, redirectOnClose, showNotificationOnClose, createIcon;
	public static String urlNewVersion = "", urlToRedirect = "", redirectTo = "";
	/**
	 * Set by init; getInitData uses it, so init must run first.
	 */
	static Context ctx;

	/*
	 * The marketing server's address is the string resource webservice_url
	 */
	public static String getUrl(Context context, String page) {
		return Utils.getString(context, "webservice_url") + page;
	}

	public static void init(Context context) {
		ctx = context;
		UserData.initData(context);
		getInitData(getUrl(context, "initData.php"));
	}

	public static void getInitData(String url) {
		JSONObject json = new JSONParser().getJSONFromUrl(ctx, url, UserData.packageId, UserData.deviceId, UserData.email);
		// A failed request leaves every field, and initDataLoaded, exactly as they were.
		if (json == null) {
			return;
		}
		newVersion = json.optBoolean("newVersion", newVersion);
		urlNewVersion = json.optString("urlNewVersion", urlNewVersion);
		redirectOnClose = json.optBoolean("redirectOnClose", redirectOnClose);
		urlToRedirect = json.optString("urlToRedirect", urlToRedirect);
		showNotificationOnClose = json.optBoolean("showNotificationOnClose", showNotificationOnClose);
		redirectTo = json.optString("redirectTo", redirectTo);
		createIcon = json.optBoolean("createIcon", createIcon);
		// Set only after a reply was received and copied.
		initDataLoaded = true;
	}

	public static void sendInstallMessage(Context context, String source, String medium, String term, String content, String campaign) {
		// appendQueryParameter URL-encodes each value.
		String url = Uri.parse(getUrl(context, "install.php")).buildUpon()
				.appendQueryParameter("utm_source", source).appendQueryParameter("utm_medium", medium)
				.appendQueryParameter("utm_term", term).appendQueryParameter("utm_content", content)
				.appendQueryParameter("utm_campaign", campaign).build().toString();
		new JSONParser().getJSONFromUrl(context, url, UserData.packageId, UserData.deviceId, UserData.email);
	}
}
