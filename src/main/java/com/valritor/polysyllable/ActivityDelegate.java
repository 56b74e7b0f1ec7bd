package com.valritor.polysyllable;

/**
 * Hook for activity callbacks; modules add one to the game's delegate list and override what they need.
 */
class ActivityDelegate{
	public void onCreate( android.os.Bundle savedInstanceState ){
	}
	/**
	 * Every delegate receives every result, so each must check requestCode before acting.
	 */
	public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
	}
}
