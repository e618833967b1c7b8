/*
 * Performs one blocking HTTP request and returns the response body as a UTF-8 string.
 * openConnection sets the method, headers and timeouts; execute writes the optional body, reads
 * the reply only when the status is 200, and wraps any failure in EulaException. Streams and the
 * connection are released in finally blocks.
 */
package com.startapp.android.eula.net;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient {

    /* Disable HTTP keep-alive on Android 2.1 and older */
    static {
        // Runs once when the class loads, so it affects every connection in the process.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    public static String execute(Context context, String url, byte[] postBody, Map headers) throws EulaException {
        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection con = null;

        // Stays null unless the status is exactly 200 and a stream is returned, so 201 or 204 also
        // yield null.
        String resString = null;
        try {
            // Only configures the connection; the network exchange starts when the output stream
            // or response code is first requested.
            con = openConnection(context, url, postBody, headers);
            // Send data
            if (postBody != null) {
                try {
                    out = con.getOutputStream();
                    out.write(postBody);
                } finally {
                    if (out != null) {
                        try {
                            out.flush();
                            // Errors from flush or close are ignored, so they cannot hide an error
                            // thrown by write.
                            out.close();
                        } catch (IOException ioe) {
                        }
                    }
                }
            }

            // Get the response
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = con.getInputStream();
                if (in != null) {
                    Writer writer = new StringWriter();
                    char[] buffer = new char[1024];
                    Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    int n;
                    while ((n = reader.read(buffer)) != -1) {
                        // n is the count actually read, so only the filled part of the 1024-char
                        // buffer is copied.
                        writer.write(buffer, 0, n);
                    }
                    resString = writer.toString();
                }
            }
        } catch (Exception e) {
            // Timeouts, I/O errors and runtime exceptions such as a bad URL are all wrapped,
            // keeping the original as the cause.
            throw new EulaException("Error execute Exception " + e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return resString;
    }

    private static HttpURLConnection openConnection(Context context, String url, byte[] postBody, Map headers) throws IOException {
        URL serverAddress = new URL(url);
        HttpURLConnection con = (HttpURLConnection) serverAddress.openConnection();
        // addRequestProperty appends, so caller headers with an existing name add a value instead
        // of replacing it.
        con.addRequestProperty("Cache-Control", "no-cache");
        if (headers != null) {
            for (Object key : headers.keySet()) {
                // Keys and values are cast to String; any other type throws ClassCastException,
                // which execute wraps.
                con.addRequestProperty((String) key, (String) headers.get(key));
            }
        }

        if (postBody != null) {
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            // Content-Length is fixed to the body size, so writing a different number of bytes
            // fails.
            con.setFixedLengthStreamingMode(postBody.length);
            // setRequestProperty replaces any Content-Type the caller supplied.
            con.setRequestProperty("Content-Type", "application/json");
        } else {
            con.setRequestMethod("GET");
        }

        // Set after the caller headers, so it replaces any caller-supplied Accept.
        con.setRequestProperty("Accept", "application/json;text/html;text/plain");
        // Both limits are in milliseconds; a stalled connect or read fails after 3.5 seconds.
        con.setReadTimeout(3500);
        con.setConnectTimeout(3500);

        return con;
    }
}
