/*
 * On any broadcast it receives, reschedules the repeating notification alarm and asks Utils for an
 * immediate notification.
 */
package com.dalroza.marketing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiverCool extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Utils.initNotificationAlarm(context, true);
	}
}
