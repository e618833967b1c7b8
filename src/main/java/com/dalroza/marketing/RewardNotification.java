/*
 * Starts ServiceCool on every broadcast it receives, including the alarm and the direct broadcasts
 * that Utils sends.
 */
package com.dalroza.marketing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RewardNotification extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, ServiceCool.class)); 
	}
}
