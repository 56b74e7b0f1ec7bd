package com.valritor.polysyllable;

/**
 * Small helpers for numbers, angles, text and opening links.
 */
class bb_utilities extends Object{
	/**
	 * Wraps into min..max, both included: with 0..4, 5 gives 0 and -1 gives 4.
	 */
	public static int g_wrapNumber(int t_value,int t_min,int t_max){
		int t_range=t_max-t_min+1;
		// Java's % keeps the sign of the dividend, so a negative offset is moved up by one range.
		int t_offset=(t_value-t_min)%t_range;
		if(t_offset<0){
			t_offset+=t_range;
		}
		return t_min+t_offset;
	}
	/**
	 * Replaces %1, %2, ... with the first, second, ... argument.
	 */
	public static String g_formatString(String t_text,String[] t_args){
		// The highest number goes first, so %1 is not replaced inside %10.
		for(int t_i=bb_std_lang.length(t_args);t_i>=1;t_i=t_i-1){
			t_text=t_text.replace("%"+String.valueOf(t_i),t_args[t_i-1]);
		}
		return t_text;
	}
	/**
	 * Minutes and two-digit seconds: 4 and 7 give "4:07".
	 */
	public static String g_formatTime(int t_minutes,int t_seconds){
		// Seconds of 60 or more are not carried into minutes.
		String t_sec=String.valueOf(t_seconds);
		if(t_seconds<10){
			t_sec="0"+t_sec;
		}
		return String.valueOf(t_minutes)+":"+t_sec;
	}
	public static int g_round(float t_value){
		// Halves round up: 2.5 gives 3 and -2.5 gives -2.
		return Math.round(t_value);
	}
	/**
	 * Brings an angle into -180 (excluded) to 180 degrees, so its absolute value is the distance
	 * from 0: 350 gives -10.
	 */
	public static float g_normalizeAngle(float t_angle){
		// Float % keeps the sign, so -190 stays -190 here and becomes 170 below.
		t_angle=t_angle%360.0f;
		if(t_angle>180.0f){
			t_angle-=360.0f;
		}else{
			if(t_angle<=-180.0f){
				t_angle+=360.0f;
			}
		}
		return t_angle;
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		// The sum is computed in float before being widened for sqrt.
		return (float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
	}
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
}
