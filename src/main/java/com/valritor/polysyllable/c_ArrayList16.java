/*
 * Keeps letter tiles in the first m_size slots of an array that grows by about half when full.
 * p_Clear empties the list for refilling without shrinking the array.
 */
package com.valritor.polysyllable;

/**
 * Growable array list of letter tiles.
 */
class c_ArrayList16 extends c_ICollection16{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList16 m_ArrayList_new(){
		super.m_ICollection_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// A full list of 10 grows to 16 on the next add.
			int t_newCapacity=((t_oldCapacity*3)/2)+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
		}
	}
	@Override
	public final boolean p_Add13(c_LetterTile2 t_object){
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=t_object;
		m_size+=1;
		return true;
	}
	@Override
	public final void p_Clear(){
		// Nulling the used slots drops the old tiles; the capacity is kept.
		for(int t_i=0;t_i<m_size;t_i+=1){
			m_elements[t_i]=null;
		}
		m_size=0;
	}
	/**
	 * Valid indexes run from 0 to p_Size()-1; nothing is checked here.
	 */
	public final c_LetterTile2 p_Get2(int t_index){
		return bb_std_lang.as(c_LetterTile2.class,m_elements[t_index]);
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	@Override
	public final Object[] p_ToArray(){
		// Returns only the m_size added tiles.
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
