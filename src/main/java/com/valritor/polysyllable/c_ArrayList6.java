/*
 * Holds nodes in the first m_size slots of an array that grows by about half when full, bumping
 * the inherited m_modCount on each structural change. Insert and remove shift elements to keep
 * order, lookup compares references, and p_Sort orders the held slots with a chosen comparator.
 */
package com.valritor.polysyllable;

/**
 * Growable array list of nodes (children and ancestors of a c_Node2d). Membership and
 * removal compare references.
 */
class c_ArrayList6 extends c_IList6{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList6 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// A full list of 16 grows to 25.
			int t_newCapacity=((t_oldCapacity*3)/2)+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	@Override
	public final boolean p_Add4(c_Node2d t_object){
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=t_object;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	@Override
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i+=1){
			m_elements[t_i]=null;
		}
		// One bump for the whole clear; the used slots are nulled and the capacity kept.
		m_modCount+=1;
		m_size=0;
	}
	@Override
	public final c_Node2d p_Get2(int t_index){
		return bb_std_lang.as(c_Node2d.class,m_elements[t_index]);
	}
	public final int p_IndexOf(c_Node2d t_o){
		for(int t_i=0;t_i<m_size;t_i+=1){
			// The first slot holding this exact node, or -1.
			if(m_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}
	public final void p_Insert4(int t_index,c_Node2d t_o){
		p_EnsureCapacity(m_size+1);
		// Elements from t_index onward move right by one: inserting x at 1 into [a,b,c] gives
		// [a,x,b,c]. t_index may be m_size, which appends.
		for(int t_i=m_size;t_i>t_index;t_i-=1){
			m_elements[t_i]=m_elements[t_i-1];
		}
		m_elements[t_index]=t_o;
		m_size+=1;
		m_modCount+=1;
	}
	@Override
	public final boolean p_Remove3(c_Node2d t_o){
		int t_index=p_IndexOf(t_o);
		// A node not held returns false and leaves the list and m_modCount as they were.
		if(t_index<0){
			return false;
		}
		p_RemoveAt(t_index);
		return true;
	}
	public final c_Node2d p_RemoveAt(int t_index){
		c_Node2d t_oldValue=bb_std_lang.as(c_Node2d.class,m_elements[t_index]);
		// Shifts later nodes left and nulls the freed last slot.
		for(int t_i=t_index;t_i<m_size-1;t_i+=1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_oldValue;
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	@Override
	public final void p_Sort(boolean t_reverse,c_IComparator t_comp){
		// Zero or one node is already in order and leaves m_modCount unchanged.
		if(m_size<=1){
			return;
		}
		// Comparator choice: the argument, then the list's own m_comparator, then the shared
		// default.
		if(t_comp==null){
			t_comp=m_comparator;
		}
		if(t_comp==null){
			t_comp=bb_collections.g_DEFAULT_COMPARATOR;
		}
		// Only slots 0..m_size-1 are sorted, so unused capacity is never compared.
		bb_collections.g_QuickSort(m_elements,0,m_size-1,t_comp,t_reverse);
		m_modCount+=1;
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
