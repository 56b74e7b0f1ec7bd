/*
 * Represents JSON null, tagged as data type 7, and always writes the bare word null.
 */
package com.valritor.polysyllable;

/**
 * JSON null.
 */
class c_JSONNull extends c_JSONDataItem{
	public final c_JSONNull m_JSONNull_new(){
		super.m_JSONDataItem_new();
		m_dataType=7;
		return this;
	}
	@Override
	public final String p_ToJSONString(){
		return "null";
	}
}
