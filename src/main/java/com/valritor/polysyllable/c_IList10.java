/*
 * Subclasses supply p_Get2 and the size; p_RangeCheck reports an out-of-range index to
 * bb_assert.g_AssertError.
 */
package com.valritor.polysyllable;

/**
 * Indexed list of c_StringObject, with optional range checking of indices.
 */
abstract class c_IList10 extends c_ICollection10{
	int m_modCount=0;
	boolean m_rangeChecking=false;
	public final c_IList10 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_StringObject p_Get2(int t_index);
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		// With size 3, indices -1 and 3 fail; an empty list fails every index.
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
