/*
 * Holds one boolean under data type 6 and writes it as the JSON literal true or false.
 */
package com.valritor.polysyllable;

/**
 * JSON true or false.
 */
class c_JSONBool extends c_JSONDataItem{
	boolean m_value=false;
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		super.m_JSONDataItem_new();
		m_dataType=6;
		m_value=t_value;
		return this;
	}
	@Override
	public final boolean p_ToBool(){
		return m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return m_value ? "true" : "false";
	}
}
