/*
 * Wraps an int tagged as data type 4; p_ToInt returns it unchanged and p_ToJSONString writes it in
 * decimal.
 */
package com.valritor.polysyllable;

/**
 * JSON integer value.
 */
class c_JSONInteger extends c_JSONDataItem{
	int m_value=0;
	public final c_JSONInteger m_JSONInteger_new(int t_value){
		super.m_JSONDataItem_new();
		m_dataType=4;
		m_value=t_value;
		return this;
	}
	@Override
	public final int p_ToInt(){
		return m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
