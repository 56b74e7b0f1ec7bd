package com.valritor.polysyllable;

import java.util.Calendar;

/**
 * Platform-neutral part of the runtime: the single game object, its delegate and update rate.
 */
abstract class BBGame{
	static BBGame _game;
	BBGameDelegate _delegate;
	/**
	 * 0 leaves the rate to the platform; BBAndroidGame then ticks at 60.
	 */
	int _updateRate;
	
	BBGame(){
		// The latest game constructed replaces the static one, which BBAndroidGame.AndroidGame
		// casts back.
		_game=this;
	}
	
	static BBGame Game(){
		return _game;
	}
	
	BBGameDelegate Delegate(){
		return _delegate;
	}
	
	void SetDelegate( BBGameDelegate delegate ){
		_delegate=delegate;
	}
	
	void SetUpdateRate( int hertz ){
		_updateRate=hertz;
	}
	
	/**
	 * Fills year, month (1-12), day, hours, minutes, seconds and milliseconds of local time.
	 */
	void GetDate( int[] date ){
		// All fields come from one Calendar read, so they describe the same instant.
		Calendar c=Calendar.getInstance();
		date[0]=c.get( Calendar.YEAR );
		// Calendar months start at 0.
		date[1]=c.get( Calendar.MONTH )+1;
		date[2]=c.get( Calendar.DAY_OF_MONTH );
		date[3]=c.get( Calendar.HOUR_OF_DAY );
		date[4]=c.get( Calendar.MINUTE );
		date[5]=c.get( Calendar.SECOND );
		date[6]=c.get( Calendar.MILLISECOND );
	}
	
	BBDisplayMode GetDesktopMode(){
		return new BBDisplayMode( GetDeviceWidth(),GetDeviceHeight() );
	}
	
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{ GetDesktopMode() };
	}
	
	abstract void Die( RuntimeException ex );
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract String LoadState();
	abstract int SaveState( String state );
	abstract String LoadString( String path );
	abstract int Millisecs();
	abstract void OpenUrl( String url );
}
