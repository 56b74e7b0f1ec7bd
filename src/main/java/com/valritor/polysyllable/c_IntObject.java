package com.valritor.polysyllable;

/**
 * Int wrapper for object collections and JSON tokens.
 */
class c_IntObject{
	int m_value=0;
	public final c_IntObject m_IntObject_new(int t_value){
		this.m_value=t_value;
		return this;
	}
	/**
	 * Decimal text, for example -12 gives "-12".
	 */
	public final String p_ToString(){
		return String.valueOf(this.m_value);
	}
}
