package com.pad.android.xappad;

// Stand-in for LeadBolt's ad SDK AdController (the SDK can't be had): no ads, the opt-in closes at once.

import android.app.Activity;
import android.content.Context;

import com.pad.android.listener.AdNotificationListener;
import com.pad.android.listener.AdOptinListener;

public class AdController
{
	public AdController(Context context, String sectionId)
	{
	}

	public AdController(Context context, String sectionId, AdNotificationListener listener)
	{
	}

	public void loadNotification()
	{
	}

	public void loadOptin(Activity activity, String sectionId, AdOptinListener listener)
	{
		listener.onAdOptin();
	}
}
