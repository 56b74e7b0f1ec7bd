/*
 * Boxes a single float value; the int constructor converts to float, and ToString uses
 * String.valueOf.
 */
package com.valritor.polysyllable;

class c_FloatObject{
	float m_value=.0f;
	public final String p_ToString(){
		return String.valueOf(this.m_value);
	}
	public final c_FloatObject m_FloatObject_new(int t_value){
		this.m_value=(float)(t_value);
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value){
		this.m_value=t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
	public final float p_ToFloat(){
		return this.m_value;
	}
}
