/*
 * Sends a request model to a URL as a JSON POST body and turns the reply into a response model of
 * the given class. sendRequest serializes the model with JsonConverter, adds device and language
 * headers, runs HttpClient.execute, then parses any non-null reply with JsonConverter.
 */
package com.startapp.android.eula.json;

import android.content.Context;

import com.startapp.android.eula.model.RequestModel;
import com.startapp.android.eula.model.ResponseModel;
import com.startapp.android.eula.net.DeviceInfo;
import com.startapp.android.eula.net.EulaException;
import com.startapp.android.eula.net.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RequestSender {
    public static ResponseModel sendRequest(Context context, String url, RequestModel jsoner, Map headers, Class resultType) throws EulaException {
        String responseString = fetchResponse(context, url, jsoner, headers);

        // execute returns null for any status other than 200, so that case reaches the caller as
        // null rather than as an exception.
        if (responseString != null) {
            return (ResponseModel) JsonConverter.INSTANCE.parseModel(responseString, resultType);
        } else {
            return null;
        }
    }

    private static String fetchResponse(Context context, String url, RequestModel jsoner, Map headers) throws EulaException {
        // getBytes() uses the platform default charset, while the response is always read as
        // UTF-8.
        byte[] postBody = JsonConverter.INSTANCE.serializeModel(jsoner).getBytes();

        headers = addDefaultHeaders(context, headers);

        return HttpClient.execute(context, url, postBody, headers);
    }

    /**
     * When a map is passed in, it is modified in place, so the added headers stay in the caller's
     * map and replace any same-named entries.
     */
    private static Map addDefaultHeaders(Context context, Map headers) {
        if (headers == null) {
            headers = new HashMap();
        }
            
        String id = DeviceInfo.getDeviceId(context);
        try {
            // Percent-encodes the id for use as a header value; if encoding fails, the raw id is
            // kept.
            id = URLEncoder.encode(id, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // Nothing to do - shouldn't happen
        }

        headers.put("device-id", id);

        // Locale.toString gives forms such as "en_US", with an underscore.
        headers.put("Accept-Language", Locale.getDefault().toString());
        return headers;
    }
}
