package com.valritor.polysyllable;

/**
 * Base of every JSON value. m_dataType: -1 error, 1 object, 2 array, 3 float, 4 integer, 5 string,
 * 6 bool, 7 null.
 */
abstract class c_JSONDataItem{
	/**
	 * The base type defaults to 7 (null).
	 */
	int m_dataType=7;
	public final c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	/**
	 * The base gives 0 for items that have no number value.
	 */
	public int p_ToInt(){
		return 0;
	}
	public boolean p_ToBool(){
		return false;
	}
	/**
	 * Strings give their plain value; other items give their JSON text.
	 */
	public String p_ToString(){
		return p_ToJSONString();
	}
	public abstract String p_ToJSONString();
}
