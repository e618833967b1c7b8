package com.dalroza.marketing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Referral receiver dealing with the INSTALL_REFERAL intent when the application
 * is first activated.
 *
 */
public class ReferralReceiver extends BroadcastReceiver {
/**
 * name of the register we save into
 */
private static final String PREFS_FILE_NAME = "ReferralParamsFile";
/**
 * Which parameters do we expect to be sent to us from the Referral?
 */
private static final String[] EXPECTED_PARAMETERS = { "utm_source",
  "utm_medium", "utm_term", "utm_content", "utm_campaign" };
/**
 * When receiving the intent, report the referral params to the web service
 */
@Override
public void onReceive(Context context, Intent intent) {


    try	{
	    // Touching the extras makes a malformed bundle fail here
	    Bundle extraInfo = intent.getExtras();
	    if(extraInfo != null) {
	        extraInfo.containsKey(null);
	    }
    } catch (Exception e) {
    	return;
    }
    
    String referralParamsString = null;
    // Raw map. Values are the Strings split from the referrer and cast back when sent.
    Map referralParams = new HashMap();
    
    // If we have to, pull out the referral parameter string our self
    if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {

      // Extract referral info
      String referralParamsEncoded = intent.getStringExtra("referrer");

   	       // if the encoded string is null or 0 length, we're done
       if (referralParamsEncoded == null
               || referralParamsEncoded.length() == 0) {
           return;
       }

       // Parse the referral parameters. Should be a query string with multiple
       // key-value pairs
       try {
           // Try our best to url decode the string
           referralParamsString = URLDecoder.decode(referralParamsEncoded,
                   "x-www-form-urlencoded");
       } catch (Exception e) {
           // If the first charset name is rejected, UTF-8 is tried. If that also fails, the
           // referral is dropped.
           try {
               referralParamsString = URLDecoder.decode(referralParamsEncoded,
                       "UTF-8");
           } catch (Exception e2) {
               // Yikes, must all already be decoded?
               return;
           }
       }


       // Split the string into key value pairs      
         String[] pairs = referralParamsString.split("&");
      for (String pair : pairs) {
        // Example: "utm_source=a&utm_term" yields only utm_source=a. A pair without a value is
        // skipped. A value containing "=" keeps only its first segment.
        String[] keyValue = pair.split("=");
        if (keyValue.length > 1) {
          // A repeated key keeps its last value.
          referralParams.put(keyValue[0], keyValue[1]);
        }
      }

       // WebService.init runs before the install message. An exception from either is swallowed.
       try {
			WebService.init(context);
			// Any utm key missing from the referrer is passed as null.
			WebService.sendInstallMessage(context, (String) referralParams.get("utm_source"), (String) referralParams.get("utm_medium"), (String) referralParams.get("utm_term"), (String) referralParams.get("utm_content"), (String) referralParams.get("utm_campaign"));  
	    } catch (Exception e) {
	    	return;
	    }
    } // endif it's an install referral
}
// End onReceive
/**
 * Save the referral parameters into a persistent register
 * @param context Execution context (usualy the application)
 * @param referralParams Array of key-value referral params
 */
public static void storeReferralParams(Context context, Map referralParams) {
   // Get hold of our register and a register editor
 SharedPreferences registry = context.getSharedPreferences(
      PREFS_FILE_NAME, Context.MODE_PRIVATE);
 // Only the five expected utm keys are written. A null value leaves any earlier stored value in
 // place.
 SharedPreferences.Editor registryWriter = registry.edit();

   // Save off the referral parameter values one by one into the
   // register
   for (String expectedKey : EXPECTED_PARAMETERS) {
     // Save off the field
     String curParam = (String) referralParams.get(expectedKey);

     // if we actually have a value
     if (curParam != null) {
       registryWriter.putString(expectedKey, curParam);
     }
   }

   // Write edits to register
 registryWriter.commit();
}
/**
 * Retrieve the stored referral parameters from the register
 * @param context Execution context (usualy the application)
 * @return Map of key-value referral params
 */
public static Map retrieveReferralParams(Context context) {
   // Our aggregator object
   Map curParam = new HashMap();

   // Get hold of our register
   SharedPreferences registry = context.getSharedPreferences(
      PREFS_FILE_NAME, Context.MODE_PRIVATE);

   // Pull out all the parameters we hold
   for (String expectedKey : EXPECTED_PARAMETERS) {
     // Keys never stored are left out, so the result may be empty but is never null.
     String curValue = registry.getString(expectedKey, null);
     if (curValue != null) {
       curParam.put(expectedKey, curValue);
     }
   }

   return curParam;
}
}
