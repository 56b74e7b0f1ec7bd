package com.valritor.polysyllable;

/**
 * JSON object: named items kept in a string map, so keys are written in sorted order.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values=new c_StringMap().m_StringMap_new();
	public final c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		m_dataType=1;
		return this;
	}
	/**
	 * Replaces any item already stored under the name.
	 */
	public final void p_AddItem(String t_name,c_JSONDataItem t_dataItem){
		m_values.p_Set(t_name,t_dataItem);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,new c_JSONBool().m_JSONBool_new(t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,new c_JSONInteger().m_JSONInteger_new(t_value));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,new c_JSONString().m_JSONString_new(t_value));
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	/**
	 * Returns null when the name is absent.
	 */
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	/**
	 * The typed getters return the default only when the name is absent; an item of another type
	 * is converted (a number read as a string gives its JSON text, a non-number read as int gives 0).
	 */
	public final String p_GetItem2(String t_name,String t_defaultValue){
		c_JSONDataItem t_item=p_GetItem(t_name);
		if(t_item!=null){
			return t_item.p_ToString();
		}
		return t_defaultValue;
	}
	public final int p_GetItem3(String t_name,int t_defaultValue){
		c_JSONDataItem t_item=p_GetItem(t_name);
		if(t_item!=null){
			return t_item.p_ToInt();
		}
		return t_defaultValue;
	}
	public final boolean p_GetItem5(String t_name,boolean t_defaultValue){
		c_JSONDataItem t_item=p_GetItem(t_name);
		if(t_item!=null){
			return t_item.p_ToBool();
		}
		return t_defaultValue;
	}
	@Override
	public final String p_ToJSONString(){
		c_StringBuilder t_retString=new c_StringBuilder().m_StringBuilder_new(16);
		boolean t_first=true;
		t_retString.p_AddString("{");
		// m_tabCount is one static depth shared by every item. It stays raised while the items,
		// including nested objects, are written, and is lowered before the closing new line.
		c_JSONData.m_tabCount+=1;
		c_NodeEnumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node t_v=t_.p_NextObject();
			// A comma goes before every item except the first, so there is no trailing comma.
			if(!t_first){
				t_retString.p_AddString(",");
			}
			t_first=false;
			c_JSONData.m_AddNewLine(t_retString);
			// Keys are escaped the same way as string values. Each value writes itself at the
			// current depth.
			t_retString.p_AddString("\""+c_JSONData.m_EscapeJSON(t_v.m_key)+"\":"+t_v.m_value.p_ToJSONString());
		}
		c_JSONData.m_tabCount-=1;
		// An empty object writes {} with no new line between the braces.
		if(!t_first){
			c_JSONData.m_AddNewLine(t_retString);
		}
		t_retString.p_AddString("}");
		return t_retString.p_ToString();
	}
}
