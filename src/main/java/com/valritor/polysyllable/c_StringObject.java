/*
 * Wraps a string so it can be stored as an object; the number constructors use String.valueOf, so
 * 3 becomes "3" and 2.5f becomes "2.5".
 */
package com.valritor.polysyllable;

class c_StringObject {
	String m_value = "";

	public final c_StringObject m_StringObject_new(int t_value){
		this.m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_value){
		this.m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_value){
		this.m_value=t_value;
		return this;
	}
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
	public final String p_ToString(){
		return this.m_value;
	}
}
