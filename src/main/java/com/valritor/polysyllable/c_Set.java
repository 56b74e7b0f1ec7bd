/*
 * A string set backed by a map whose keys are the members, each stored with a null value.
 */
package com.valritor.polysyllable;

class c_Set{
	c_Map3 m_map;
	public c_Set(){
		m_map=null;
	}

	public final boolean p_Contains(String t_value){
		return m_map.p_Contains(t_value);
	}

	public final int p_Insert(String t_value){
		// Inserting an existing value just overwrites its null entry. The method always returns 0.
		m_map.p_Insert2(t_value,null);
		return 0;
	}

	public final c_Set m_Set_new(c_Map3 t_map){
		m_map=t_map;
		return this;
	}

	public final c_Set m_Set_new2(){
		return this;
	}
}
