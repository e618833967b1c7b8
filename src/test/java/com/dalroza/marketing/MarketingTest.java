/*
 * Robolectric tests for the marketing receivers, service and helpers, run against a local
 * HttpServer on the port of WebService's base URL. The server records every request URI in asked.
 * It answers from replies, keyed by the last path segment, and gives an empty 200 for any other
 * page, so each test sets only the pages it needs. The tests cover the boot alarm, a notification
 * built from server JSON, referral values forwarded to install.php, init defaults, MD5 formatting,
 * connectivity checks and closing the game.
 */
package com.dalroza.marketing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

/* Receivers and WebService against a stand-in marketing server on the port of the webservice_url setting */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MarketingTest {
	Context ctx = RuntimeEnvironment.getApplication();
	Map<String, String> replies = new HashMap<String, String>(); // page -> JSON; other pages answer nothing
	/**
	 * Written from the server's handler thread and read by the test thread, hence a copy-on-write
	 * list.
	 */
	List<String> asked = new CopyOnWriteArrayList<String>();
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Binds to the same port that WebService.getUrl builds its URLs with, so the code under
		// test reaches this server.
		server = HttpServer.create(new InetSocketAddress("localhost", Uri.parse(WebService.getUrl(ctx, "")).getPort()), 0);
		server.createContext("/", ex -> {
			asked.add(ex.getRequestURI().toString());
			String page = ex.getRequestURI().getPath();
			byte[] body = replies.getOrDefault(page.substring(page.lastIndexOf('/') + 1), "").getBytes("UTF-8");
			// A length of -1 tells HttpServer there is no body, which is the case when the page
			// has no reply.
			ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void bootSchedulesTheRewardNotificationAlarm() {
		new BootReceiverCool().onReceive(ctx, new Intent(Intent.ACTION_BOOT_COMPLETED));
		ScheduledAlarm alarm = shadowOf(ctx.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.interval);
		assertEquals(RewardNotification.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void rewardNotificationPostsTheAdTheServerDescribes() throws Exception {
		// Keys are unquoted; the notification is later found by notiId 7, and its market link is
		// built from packageToDownload.
		replies.put("notification.php", "{active:true,adTittle:'New game',adBody:'Play it now',packageToDownload:'com.example.game',notiId:7}");
		new RewardNotification().onReceive(ctx, new Intent());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		ServiceCool service = Robolectric.buildService(ServiceCool.class, started).create().startCommand(0, 1).get();
		// The service stops itself only later, so the test polls every 50 ms for up to 10 s (200
		// tries) before checking.
		for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(50);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
		Notification n = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(7);
		assertEquals("New game", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Play it now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("market://details?id=com.example.game", shadowOf(n.contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void referralSendsTheReferrersUtmValues() {
		// The referrer arrives URL-encoded (%3D for =, %26 for &), and the request must carry it
		// decoded as install.php's query string.
		new ReferralReceiver().onReceive(ctx, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer",
				"utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3Dzombie%26utm_content%3Dad1%26utm_campaign%3Dwinter"));
		assertTrue(asked.toString(), asked.get(asked.size() - 1).endsWith(
				"install.php?utm_source=google&utm_medium=cpc&utm_term=zombie&utm_content=ad1&utm_campaign=winter"));
	}

	@Test
	public void initKeepsTheDefaultsUntilTheServerAnswers() {
		// With no initData.php reply, init must leave every flag false and redirectTo empty.
		WebService.init(ctx);
		assertFalse(WebService.initDataLoaded || WebService.newVersion || WebService.redirectOnClose);
		assertEquals("", WebService.redirectTo);
		replies.put("initData.php", "{newVersion:true,urlNewVersion:'market://details?id=com.example.v2',redirectTo:'http://localhost/more'}");
		WebService.init(ctx);
		assertTrue(WebService.initDataLoaded && WebService.newVersion);
		assertEquals("http://localhost/more", WebService.redirectTo);
		// The device id must stay the same across separate factory instances.
		assertEquals(new DeviceUuidFactory(ctx).getDeviceUuid(), new DeviceUuidFactory(ctx).getDeviceUuid());
	}

	@Test
	public void md5HashesKeepLeadingZerosAndEveryByte() throws Exception {
		// This digest begins with eight zero hex digits, so it checks that the hash is padded to
		// 32 characters.
		assertEquals("0000000018e6137ac2caab16074784a6", Utils.MD5_Hash("jk8ssl"));
		String text = "ñandú";
		// The expected value is the digest of the same default-charset bytes, formatted as 32
		// zero-padded hex digits; the non-ASCII text yields bytes above 0x7F.
		assertEquals(String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes()))), Utils.MD5_Hash(text));
	}

	@Test
	public void connectionChecksAnswerOnDevicesWithoutMobileRadioOrWifi() {
		ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
		// Wi-Fi is connected and the mobile entry is null, as on a device with no mobile radio;
		// both Utils classes must return true despite the null.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertTrue(Utils.checkInternetConnection(ctx));
		assertTrue(com.dallevel.marketing.Utils.checkInternetConnection(ctx));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(Utils.checkInternetConnection(ctx));
		assertFalse(com.dallevel.marketing.Utils.checkInternetConnection(ctx));
	}

	@Test
	public void closingTheGameBeforeTheInitDataArrivesClosesIt() {
		boolean[] closed = {false};
		Utils.init(ctx, new Utils.IUtils() {
			public void setPref(String tag) {}
			public boolean existsPref(String tag) { return false; }
			public void onClose() { closed[0] = true; }
		}, ctx.getPackageName(), null, false);
		// closeGame runs before any init data has loaded, and it must still call the listener's
		// onClose.
		Utils.closeGame();
		assertTrue(closed[0]);
	}
}
