/*
 * Gathers device identity into static fields shared across the package. initData fills the SIM
 * country, the package name and an MD5-hashed device id. getImeiNoMd5 walks a fallback chain from
 * the telephony id to the system serial, then to the Wi-Fi MAC or a generated UUID. setImeiInMd5
 * hashes that result into deviceId. Both writers swallow exceptions, so a failure part-way leaves
 * earlier fields set and later ones as they were.
 */
package com.dalroza.marketing;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UserData {
	public static String email, packageId, countryId, deviceId;

	public static void initData(Context context) {
		try {
			countryId = ((TelephonyManager) context.getSystemService(
					Context.TELEPHONY_SERVICE)).getSimCountryIso();
			packageId = context.getApplicationContext().getPackageName();
			// MD5_Hash returns an empty string when hashing throws, for example on a null device
			// id, and that empty result triggers the ANDROID_ID fallback below.
			deviceId  = Utils.MD5_Hash(((TelephonyManager) context.getSystemService(
					Context.TELEPHONY_SERVICE)).getDeviceId());
			if(deviceId == "" || deviceId.equals("")){
				deviceId = Utils.MD5_Hash(Secure.getString(
						context.getContentResolver(), Secure.ANDROID_ID));
			}
			System.out.println("deviceId: " + deviceId);
			email = "noEmail";
		} catch (Exception e) {

		}
	
	}
	
	public static String getImeiNoMd5(Context context) {
		String id = "invalid";
		try {
			// First attempt to get IMEI
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
				.getDeviceId();
			// If not found, atempt to get Pool Serial No
			if((id == null) || (id.equals(""))){
				String serialnum = null;
				// Reads the serial through reflection on the SystemProperties class; invoke passes
				// the Class object as the receiver, which a static method ignores.
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class);
				serialnum = (String) get.invoke(c, "ro.serialno");
				id = serialnum;
				// If id not found attempt to get wifi mac address
				if((id == null) || (id.equals(""))){
					// Reads the MAC only when this package holds ACCESS_WIFI_STATE; otherwise it
					// uses a UUID from DeviceUuidFactory.
					int permWifi = context.getPackageManager().checkPermission(permission.ACCESS_WIFI_STATE, Utils.getPackageName(context));
					if (permWifi == PackageManager.PERMISSION_GRANTED) {
						WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
						System.out.println("WIFI " + wm.isWifiEnabled());
						id = wm.getConnectionInfo().getMacAddress();
					} else {
						// No wifi permission, generate new UUID
						id = new DeviceUuidFactory(context).getDeviceUuid().toString();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any exception anywhere in the chain yields the sentinel "invalid", which
			// setImeiInMd5 treats as failure.
			id = "invalid";
		}
		return id;
	}

	/**
	 * Returns true only after hashing a usable id; a null, empty or "invalid" id returns false and
	 * leaves deviceId unchanged.
	 */
	public static boolean setImeiInMd5(Context context) {
		boolean result = true;
		try {
			String imei = getImeiNoMd5(context);
			if (imei != null && !imei.equals("")) {
				if(imei.equals("invalid")) return false;
				MessageDigest m = MessageDigest.getInstance("MD5");
				m.update(imei.getBytes());
				// %032x pads the unsigned digest to 32 hex digits, so a first byte of 0x0f still
				// prints as "0f"; this matches Utils.MD5_Hash.
				deviceId = String.format("%032x", new BigInteger(1,m.digest()));
				return result;
			}
		} catch (NoSuchAlgorithmException e) {
			Log.e("AirpushSDK", "Error occured while converting IMEI to md5."
					+ e.getMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
}
