/*
 * Stores tiles in the first m_size slots of a growing array and supports appending another tile
 * collection in one call. Removal by index keeps the order of the remaining tiles. No change
 * counter is kept.
 */
package com.valritor.polysyllable;

/**
 * Growable array list of tiles.
 */
class c_ArrayList17 extends c_ICollection17{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList17 m_ArrayList_new(){
		super.m_ICollection_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Capacity goes from 10 to 16 to 25, unless more is needed at once.
			int t_newCapacity=((t_oldCapacity*3)/2)+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
		}
	}
	@Override
	public final boolean p_Add14(c_Tile t_object){
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=t_object;
		m_size+=1;
		return true;
	}
	@Override
	public final boolean p_AddAll2(c_ICollection17 t_c){
		// An empty source returns false and leaves this list unchanged.
		if(t_c.p_IsEmpty()){
			return false;
		}
		// Taking a snapshot first means the count is fixed, so appending this list to itself
		// doubles it: [a,b] becomes [a,b,a,b].
		Object[] t_newItems=t_c.p_ToArray();
		int t_newItemCount=bb_std_lang.length(t_newItems);
		p_EnsureCapacity(m_size+t_newItemCount);
		for(int t_i=0;t_i<t_newItemCount;t_i+=1){
			m_elements[m_size]=t_newItems[t_i];
			m_size+=1;
		}
		return true;
	}
	@Override
	public final int p_FillArray(Object[] t_arr){
		// t_arr needs room for m_size tiles; the count copied is returned.
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return m_size;
	}
	@Override
	public final boolean p_IsEmpty(){
		return m_size==0;
	}
	public final c_Tile p_RemoveAt(int t_index){
		// Shifts later tiles left and nulls the freed last slot; the list must not be empty.
		c_Tile t_oldValue=bb_std_lang.as(c_Tile.class,m_elements[t_index]);
		for(int t_i=t_index;t_i<m_size-1;t_i+=1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_elements[m_size-1]=null;
		m_size-=1;
		return t_oldValue;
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
