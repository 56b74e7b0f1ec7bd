/*
 * Items live in the c_List m_values; p_ToJSONString writes them comma-separated in brackets,
 * raising the shared c_JSONData.m_tabCount so nested values indent one level deeper.
 */
package com.valritor.polysyllable;

/**
 * JSON array: items in insertion order.
 */
class c_JSONArray extends c_JSONDataItem{
	c_List m_values=new c_List().m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		super.m_JSONDataItem_new();
		m_dataType=2;
		return this;
	}
	/**
	 * Wraps the int as a c_JSONInteger item.
	 */
	public final void p_AddPrim6(int t_value){
		m_values.p_AddLast(new c_JSONInteger().m_JSONInteger_new(t_value));
	}
	/**
	 * True when an item reads as this text (strings by value, other items by JSON text).
	 */
	public final boolean p_Contains(String t_value){
		c_Enumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			if(t_.p_NextObject().p_ToString().compareTo(t_value)==0){
				return true;
			}
		}
		return false;
	}
	public final boolean p_Contains3(int t_value){
		// Matches by decimal text, so 7 finds an item that reads as 7.
		return p_Contains(String.valueOf(t_value));
	}
	@Override
	public final String p_ToJSONString(){
		c_StringBuilder t_retString=new c_StringBuilder().m_StringBuilder_new(16);
		boolean t_first=true;
		t_retString.p_AddString("[");
		c_JSONData.m_tabCount+=1;
		c_Enumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_v=t_.p_NextObject();
			if(!t_first){
				t_retString.p_AddString(",");
			}
			t_first=false;
			// In readable mode at m_tabCount 0, [1,2] is written as [\n\t1,\n\t2\n].
			c_JSONData.m_AddNewLine(t_retString);
			t_retString.p_AddString(t_v.p_ToJSONString());
		}
		c_JSONData.m_tabCount-=1;
		// An empty array adds no newline, so it is always written as [].
		if(!t_first){
			c_JSONData.m_AddNewLine(t_retString);
		}
		t_retString.p_AddString("]");
		return t_retString.p_ToString();
	}
}
