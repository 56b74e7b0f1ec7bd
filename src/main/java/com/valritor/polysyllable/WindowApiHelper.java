/*
 * Wraps two window calls for callers, reading a game view's root window insets and writing a
 * layout's display cutout mode field.
 */
package com.valritor.polysyllable;

import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Helper to avoid class verification error.
 */
public final class WindowApiHelper {
    

	public static WindowInsets rootInsets(BBAndroidGame.GameView gameView ) { return gameView.getRootWindowInsets(); }

	public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
		layoutParams.layoutInDisplayCutoutMode = mode;
	}
}
