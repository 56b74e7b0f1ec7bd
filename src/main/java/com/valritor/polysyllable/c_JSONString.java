/*
 * Holds a string tagged as data type 5. p_ToString gives the raw text, while p_ToJSONString
 * escapes it through c_JSONData and wraps it in quotes.
 */
package com.valritor.polysyllable;

/**
 * JSON string; m_value holds the text without escapes.
 */
class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		super.m_JSONDataItem_new();
		m_dataType=5;
		m_value=t_value;
		return this;
	}
	@Override
	public final String p_ToString(){
		return m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return "\""+c_JSONData.m_EscapeJSON(m_value)+"\"";
	}
}
