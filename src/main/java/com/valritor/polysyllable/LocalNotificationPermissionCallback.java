package com.valritor.polysyllable;

/**
 * Told when the user grants the notification permission asked for by LocalNotificationManager.
 */
abstract class LocalNotificationPermissionCallback{
	/**
	 * Runs on the main thread, and only on a grant; a denial calls nothing.
	 */
	public abstract void onGranted();
}
