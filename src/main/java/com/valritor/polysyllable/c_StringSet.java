/*
 * String set backed by a new c_StringMap3, which compares members with compareTo.
 */
package com.valritor.polysyllable;

class c_StringSet extends c_Set {
	public final c_StringSet m_StringSet_new(){
		super.m_Set_new(new c_StringMap3().m_StringMap_new());
		return this;
	}
}
