/*
 * Collects strings in an array that doubles when full, then joins the added strings with no
 * separator.
 */
package com.valritor.polysyllable;

class c_StringBuilder {
	String[] m_retStrings = bb_std_lang.emptyStringArray;
	int m_index = 0;

	public final c_StringBuilder m_StringBuilder_new(int t_initialSize){
		if(t_initialSize<1){
			t_initialSize=1;
		}
		this.m_retStrings=bb_std_lang.stringArray(t_initialSize);
		return this;
	}
	public final void p_AddString(String t_str){
		if(this.m_index==bb_std_lang.length(this.m_retStrings)){
			this.m_retStrings=bb_std_lang.resize(this.m_retStrings,bb_std_lang.length(this.m_retStrings)*2);
		}
		this.m_retStrings[this.m_index]=t_str;
		this.m_index+=1;
	}
	public final String p_ToString(){
		// With zero or one strings added, slot 0 is returned as it is, without joining.
		if(this.m_index<2){
			return this.m_retStrings[0];
		}
		return bb_std_lang.join("",(String[])bb_std_lang.sliceArray(this.m_retStrings,0,this.m_index));
	}
}
