/*
 * Backed by an array of 10 slots; only the size and a copy of the held elements are offered here.
 */
package com.valritor.polysyllable;

/**
 * Growable array list, used as the director's scene stack.
 */
class c_ArrayList3 extends c_ICollection3{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList3 m_ArrayList_new(){
		super.m_ICollection_new();
		m_elements=new Object[10];
		return this;
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	@Override
	public final Object[] p_ToArray(){
		// The copy has m_size entries in list order.
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
