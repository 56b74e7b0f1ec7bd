/*
 * Holds input receivers; p_GetLast returns the one added most recently, at the end of the list.
 */
package com.valritor.polysyllable;

/**
 * Growable array list of input receivers; the last one gets the input.
 */
class c_ArrayList4 extends c_ICollection4{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList4 m_ArrayList_new(){
		super.m_ICollection_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_IUserInputReceiver p_GetLast(){
		// Reads slot m_size-1, so the list must hold at least one receiver; with none, index -1 is
		// read.
		return bb_std_lang.as(c_IUserInputReceiver.class,m_elements[m_size-1]);
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	@Override
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
