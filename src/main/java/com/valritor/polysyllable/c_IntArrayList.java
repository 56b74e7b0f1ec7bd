/*
 * Only the first m_size slots of m_elements are live; an add that would overflow grows the array
 * to half again its size.
 */
package com.valritor.polysyllable;

/**
 * Growable array list of ints, each stored boxed in a c_IntObject.
 */
class c_IntArrayList extends c_ICollection15{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_IntArrayList m_IntArrayList_new(){
		super.m_ICollection_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Starting from 10 slots, the eleventh add grows the array to (10*3)/2+1 = 16.
			int t_newCapacity=((t_oldCapacity*3)/2)+1;
			// A request beyond that growth takes the requested size exactly.
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
		}
	}
	public final boolean p_AddInt(int t_value){
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=(new c_IntObject()).m_IntObject_new(t_value);
		m_size+=1;
		return true;
	}
	public final boolean p_ContainsInt(int t_value){
		for(int t_i=0;t_i<m_size;t_i+=1){
			if(bb_std_lang.as(c_IntObject.class,m_elements[t_i]).m_value==t_value){
				return true;
			}
		}
		return false;
	}
	@Override
	public final Object[] p_ToArray(){
		// The copy holds the c_IntObject boxes, not ints, and leaves out spare capacity.
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
