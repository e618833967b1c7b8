package com.pad.android.listener;

// Stand-in for LeadBolt's ad SDK listener (the SDK can't be had).

public interface AdNotificationListener
{
	public void onAdNotificationPaused();
	public void onAdNotificationResumed();
}
