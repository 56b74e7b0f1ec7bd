/*
 * Loads persisted app state as a JSON object at startup and writes the whole object back on
 * commit.
 */
package com.valritor.polysyllable;

class c_SharedPreferences extends c_JSONObject{
	public c_SharedPreferences(){
	}

	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		return this;
	}

	public static c_SharedPreferences m_init(){
		String t_info=bb_app.g_LoadState();
		c_SharedPreferences t_o=(new c_SharedPreferences().m_SharedPreferences_new());
		// An empty saved state leaves a fresh, empty object. Otherwise the parsed object's values
		// replace this one's.
		if(t_info.length()>0){
			t_o.m_values=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_info)).m_values;
		}
		return t_o;
	}

	public final void p_commit(boolean t_updateVersion){
		if(t_updateVersion){
			// A missing "ver" counts as 0, so the first versioned commit stores 1.
			p_AddPrim2("ver",p_GetItem3("ver",0)+1);
		}
		bb_app.g_SaveState(p_ToJSONString());
	}
}
