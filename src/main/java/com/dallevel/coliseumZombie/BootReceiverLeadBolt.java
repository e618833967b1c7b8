/*
 * When its broadcast arrives, starts two ad controllers loading notifications. Then, if the user
 * has opted into ads, it schedules the hourly reward notification through Utils.initAdsOnReboot.
 */
package com.dallevel.coliseumZombie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevel.marketing.Utils;
import com.pad.android.xappad.AdController;

public class BootReceiverLeadBolt extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		AdController mycontroller = new AdController(context,"LEADBOLT_NOTIFICATION_SECTION_ID");
        mycontroller.loadNotification();
        
        AdController recurrent = new AdController(context, "LEADBOLT_OPTIN_SECTION_ID");
    	recurrent.loadNotification();
    	
    	if(Utils.showAds(context))
		{
    		Utils.initAdsOnReboot(context);
		}
	}

}
