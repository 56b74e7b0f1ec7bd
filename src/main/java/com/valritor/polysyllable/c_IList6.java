package com.valritor.polysyllable;

/**
 * Indexed list of c_Node2d. Enumeration goes through a c_ListEnumerator2 over this list.
 */
abstract class c_IList6 extends c_ICollection6{
	int m_modCount=0;
	public final c_IList6 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	@Override
	public c_IEnumerator2 p_Enumerator(){
		// Each call makes a new enumerator over this list.
		return (new c_ListEnumerator2()).m_ListEnumerator_new(this);
	}
	public abstract c_Node2d p_Get2(int t_index);
}
