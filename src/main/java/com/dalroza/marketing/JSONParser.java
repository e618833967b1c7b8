/*
 * Posts an app's package id, device id and a Gson-built JSON snapshot of run times, app version
 * and country to a URL, then reads the reply and parses it into a JSONObject. Errors at each stage
 * are logged and swallowed. A network error leaves the stream null, the read then fails, the
 * string stays empty, and the caller gets null. The snapshot reads the FIRST_RUN and LAST_RUN
 * preferences written by Utils and the country set by UserData.initData, so those must run first
 * for the snapshot to carry them.
 */
package com.dalroza.marketing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

	/*
	 * Posts the package, device and init data to the given url and parses the JSON reply
	 */
	public JSONObject getJSONFromUrl(Context context, String url, String appId,
			String deviceId, String email) {

		// Stays empty when the response is never read, which makes the parse below throw and the
		// method return null.
		String json = "";
		InputStream is = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is
			// established.
			int timeoutConnection = 4000;
			// Waits up to 4 seconds to connect and up to 6 seconds between reads; a timeout
			// surfaces as an IOException caught below.
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT) in milliseconds
			// which is the timeout for waiting for data.
			int timeoutSocket = 6000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(url);
			httpPost.setParams(httpParameters);
			// The capacity of 2 is only an initial size; three pairs are added.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("packageId", appId));
			nameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
			nameValuePairs
					.add(new BasicNameValuePair("jSon", getJsonToSendToInitDate(context)));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			is = httpResponse.getEntity().getContent();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("getJsonFromUrl ", " " + e.toString());
		}

		// Runs even when the request failed; with a null stream, the reader constructor throws,
		// and the exception is caught here.
		try {
			// Decodes each byte as one ISO-8859-1 character, using an 8-character buffer.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Rejoins lines with \n, leaving a trailing newline that JSONObject skips as
			// whitespace.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			json = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		}

		// try parse the string to a JSON object
		JSONObject jObj = null;
		try {
			jObj = new JSONObject(json);
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		} catch (Exception e) {
			Log.e("exp ", "Error parsing data " + e.toString());
		}
		// return JSON object
		return jObj;
	}

	/**
	 * Builds the init payload, setting the run times only when they are stored, so missing keys
	 * are left unset on the object.
	 */
	private String getJsonToSendToInitDate(Context context) {
		
		jSonToSendToInitData jsonSend = new jSonToSendToInitData();

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		if(sp.contains("FIRST_RUN")){
			jsonSend.setFirstRun(sp.getLong("FIRST_RUN", 0));
		}
		
		if(sp.contains("LAST_RUN")){
			jsonSend.setLastRun(sp.getLong("LAST_RUN", 0));
		}
		
		try {
		    // If looking up this app's own package throws NameNotFoundException, the literal
		    // "error" is sent as the version.
		    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		    jsonSend.setAppVersion(pInfo.versionName);
		} catch (NameNotFoundException e) {
			jsonSend.setAppVersion("error");
			e.printStackTrace();
		}
		
		// Gson omits null fields by default, so the country key is dropped when UserData.initData
		// has not filled it.
		jsonSend.setCountry(UserData.countryId);
		
		Gson gson = new Gson();

		String json = gson.toJson(jsonSend);
		
		return json;
	}
}
