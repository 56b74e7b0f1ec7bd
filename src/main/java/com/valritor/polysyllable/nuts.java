/*
 * Static bridge calls that act on the running game's activity and view: launching intents, reading
 * display density, clock, locale, launch data and cutout safe insets, and building a JSON-style
 * device description.
 */
package com.valritor.polysyllable;

import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Locale;

//*** Native bridge ***
//
class nuts{	
	static void startActivityWithIntent(String action, String[] keyValues){
		Intent intent = new Intent();
		intent.setAction(action);
		// keyValues holds alternating keys and values, so {"a","1","b","2"} adds extras a=1 and
		// b=2; its length must be even.
		for (int i = 0; i < keyValues.length; i+=2) {
			intent.putExtra(keyValues[i], keyValues[i+1]);
		}
		BBAndroidGame.AndroidGame().GetActivity().startActivity(intent);
	}
	
	static void launchEmail(String to,String subject,String text){
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ to });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		BBAndroidGame.AndroidGame().GetActivity().startActivity(emailIntent);
	}
	
	static float xDPI(){
	    DisplayMetrics metrics = new DisplayMetrics();
	    BBAndroidGame.AndroidGame().GetActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    return metrics.xdpi;
	}
		
	static float yDPI(){
	    DisplayMetrics metrics = new DisplayMetrics();
	    BBAndroidGame.AndroidGame().GetActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    return metrics.ydpi;		
	}
	
	static int nativeTimeMs(){
		// The cast keeps only the low 32 bits of epoch milliseconds, so the value wraps about
		// every 49.7 days and can be negative.
		return (int)System.currentTimeMillis();
	}
	
	static String getIntentData(){
		String st = BBAndroidGame.AndroidGame().GetActivity().getIntent().getDataString();
		// A missing data URI comes back as an empty string rather than null.
		return st==null ? "" : st;
	}
	
	static void keepScreenOn(final boolean on){
		// Posting to the view runs the change on the view's UI thread rather than the caller's
		// thread.
		BBAndroidGame.AndroidGame().GetGameView().post( new Runnable(){
			public void run(){
				BBAndroidGame.AndroidGame().GetGameView().setKeepScreenOn(on);
			}
		});
	}

	static String userLanguage() { return Locale.getDefault().getLanguage(); }   
	static String userCountry() { return Locale.getDefault().getCountry(); }

	static float[] getSafeAreaInsets() {
		// Order is top, bottom, left, right; all four stay zero below Android P, or when no insets
		// or no cutout exist.
		float[] safeArea = new float[4];
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowInsets windowInsets = WindowApiHelper.rootInsets( BBAndroidGame.AndroidGame().GetGameView() );

			if (windowInsets != null) {
				DisplayCutout displayCutout = windowInsets.getDisplayCutout();
				if (displayCutout != null) {
					safeArea[0] = displayCutout.getSafeInsetTop();
					safeArea[1] = displayCutout.getSafeInsetBottom();
					safeArea[2] = displayCutout.getSafeInsetLeft();
					safeArea[3] = displayCutout.getSafeInsetRight();
				}
			}
		}
	return safeArea;
	}

	static String androidDeviceInfo() {
		// Values go in unescaped: sdk as a bare number, the rest quoted, giving
		// {"sdk":28,"brand":"...",...}.
		String jstring ="{";
		jstring += "\"sdk\":" + Build.VERSION.SDK_INT;
		jstring += ",\"brand\":\"" + Build.BRAND + "\"";
		jstring += ",\"device\":\"" + Build.DEVICE + "\"";
		jstring += ",\"model\":\"" + Build.MODEL + "\"";
		jstring += ",\"ABI\":\"" + Build.CPU_ABI + "\"";
		jstring += ",\"ABI2\":\"" + Build.CPU_ABI2 + "\"";
		jstring += "}";
		return jstring;

	}

}
