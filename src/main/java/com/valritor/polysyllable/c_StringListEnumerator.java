/*
 * Enumerates a string list by passing the list to the generic list enumerator, adding no behaviour
 * of its own.
 */
package com.valritor.polysyllable;

class c_StringListEnumerator extends c_ListEnumerator4 {
	public final c_StringListEnumerator m_StringListEnumerator_new(c_IList10 t_list){
		super.m_ListEnumerator_new(t_list);
		return this;
	}
	public final c_StringListEnumerator m_StringListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
}
