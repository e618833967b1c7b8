/*
 * Public mutable holder of notification flags, message and ad texts, and an integer id.
 */
package com.dalroza.marketing;

public class NotificationData {
	public boolean showNotificationAlways, useAppIcon, openOnClose, active, executeInitData, openGame, sound, vibrate;
	public String messageToGame, packageToDownload, urlToRedirect, adTittle, adBody, adPreview;
	public int notiId;
}
