package com.startapp.android.eula.json;

import com.startapp.android.eula.model.JsonReadable;
import com.startapp.android.eula.model.JsonWritable;
import com.startapp.android.eula.net.EulaException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless single-instance enum shared by all callers.
 */
public enum JsonConverter {
    INSTANCE;

    /**
     * Converts a String into Model object
     *
     * @param s the JSON string
     * @param c the model class to instantiate and fill
     * @return Model object, or null if the string is null or empty
     * @throws EulaException
     */
    public final JsonReadable parseModel(String s, Class c) throws EulaException {
        JsonReadable ret = null;
        // A null or empty string returns null without parsing. Any other text that is not a JSON
        // object throws EulaException.
        if (s != null && s.length() != 0) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(s);
            } catch (JSONException e) {
                String message = "Could not read String=[" + s + "] " + e.getMessage();

                throw new EulaException(message, e);
            }

            try {
                // If c cannot be instantiated, ret stays null and null is returned with no
                // exception.
                ret = (JsonReadable) c.newInstance();
            } catch (InstantiationException e1) {
                // SHOULDN'T HAPPEN
            } catch (IllegalAccessException e1) {
                // SHOULDN'T HAPPEN
            }

            if (ret != null) {
                try {
                    ret.fromJson(jsonObject);
                } catch (Throwable e) {
                    String message = "Could not read String=[" + s + "] " + e.getMessage();

                    throw new EulaException(message, e);
                }
            }
        }
        return ret;
    }

    /**
     * Converts Model object into String
     *
     * @param jsoner the Model object
     * @return String of JSON
     * @throws EulaException
     */
    public final String serializeModel(JsonWritable jsoner) throws EulaException {
        String string;

        try {
            string = jsoner.toJson().toString();
        } catch (Throwable e) {
            String message = "Could not read JSON, object=[" + jsoner.toString()
                    + "] " + e.getMessage();

            throw new EulaException(message, e);
        }

        return string;
    }
}
