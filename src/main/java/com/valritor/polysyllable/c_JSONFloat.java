/*
 * Wraps a float tagged as data type 3. It reads as an int by truncation and is written with Java's
 * float text.
 */
package com.valritor.polysyllable;

/**
 * JSON number with a fraction or exponent.
 */
class c_JSONFloat extends c_JSONDataItem{
	float m_value=.0f;
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		super.m_JSONDataItem_new();
		m_dataType=3;
		m_value=t_value;
		return this;
	}
	@Override
	public final int p_ToInt(){
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return (int)m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
