/*
 * Wraps an Android Bundle with typed put and get calls. When a key is absent, the getters return
 * "", 0 or false instead of null. Booleans are stored as the strings "true" and "false", so
 * getString on a boolean key returns that text.
 */
package com.valritor.polysyllable;

import android.os.Bundle;

class NutsBundle{
	Bundle data=new Bundle();
	public void putString( String key,String value ){
		data.putString( key,value );
	}
	public String getString( String key ){
		if( data.containsKey( key ) ) return data.getString( key );
		return "";
	}
	public void putLong( String key,long value ){
		data.putLong( key,value );
	}
	public long getLong( String key ){
		if( data.containsKey( key ) ) return data.getLong( key );
		return 0;
	}
	public void putInt( String key,int value ){
		data.putInt( key,value );
	}
	/**
	 * Returns the stored int widened to long.
	 */
	public long getInt( String key ){
		if( data.containsKey( key ) ) return data.getInt( key );
		return 0;
	}
	public void putDouble( String key,double value ){
		data.putDouble( key,value );
	}
	public double getDouble( String key ){
		if( data.containsKey( key ) ) return data.getDouble( key );
		return 0;
	}
	public void putBoolean( String key,boolean value ){
		data.putString( key,value?"true":"false" );
	}
	public boolean getBoolean( String key ){
		if( data.containsKey( key ) ) return data.getString( key )=="true";
		return false;
	}
}
