/*
 * Map whose string keys are compared with String.compareTo; backs c_StringSet.
 */
package com.valritor.polysyllable;

class c_StringMap3 extends c_Map3 {
	public final c_StringMap3 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
