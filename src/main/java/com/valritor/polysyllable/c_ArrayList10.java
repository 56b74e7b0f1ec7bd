/*
 * Keeps boxed strings in the first m_size slots of m_elements and grows that array by about half
 * whenever an add would overflow it. Every structural change bumps the inherited m_modCount, with
 * one bump for a whole p_AddAll batch or a p_Clear. p_RemoveFirst shifts every remaining element
 * left, so taking items from the front costs time in proportion to the size.
 */
package com.valritor.polysyllable;

/**
 * Growable array list of boxed strings; base of c_StringArrayList, which supplies the
 * enumerator.
 */
abstract class c_ArrayList10 extends c_IList10{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList10 m_ArrayList_new(){
		super.m_IList_new();
		// Room for 10 strings before the first growth.
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// New capacity is one and a half times the old plus one, as in 10 → 16 → 25, but never
			// less than asked for: adding 30 items to a full list of 10 asks for 40 and gets 40.
			int t_newCapacity=((t_oldCapacity*3)/2)+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	@Override
	public final boolean p_Add8(c_StringObject t_object){
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=t_object;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	@Override
	public final boolean p_AddAll(c_ICollection10 t_c){
		if(t_c.p_IsEmpty()){
			return false;
		}
		// The source is copied out first, so its item count is fixed before this list grows, even
		// when the source is this same list.
		Object[] t_newItems=t_c.p_ToArray();
		int t_newItemCount=bb_std_lang.length(t_newItems);
		p_EnsureCapacity(m_size+t_newItemCount);
		for(int t_i=0;t_i<t_newItemCount;t_i+=1){
			m_elements[m_size]=t_newItems[t_i];
			m_size+=1;
		}
		m_modCount+=1;
		return true;
	}
	@Override
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i+=1){
			// Slots are nulled so the cleared strings are no longer held; the capacity stays as it
			// was.
			m_elements[t_i]=null;
		}
		m_modCount+=1;
		m_size=0;
	}
	@Override
	public final int p_FillArray(Object[] t_arr){
		// t_arr must have at least m_size slots; the number copied is returned.
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return m_size;
	}
	@Override
	public final c_StringObject p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_StringObject.class,m_elements[t_index]);
	}
	@Override
	public final boolean p_IsEmpty(){
		return m_size==0;
	}
	public final c_StringObject p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_StringObject t_oldValue=bb_std_lang.as(c_StringObject.class,m_elements[t_index]);
		// Later elements move left by one: removing index 1 from [a,b,c,d] leaves [a,c,d] and
		// nulls the old last slot. The list must not be empty, which p_RemoveFirst relies on too.
		for(int t_i=t_index;t_i<m_size-1;t_i+=1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_oldValue;
	}
	public final c_StringObject p_RemoveFirst(){
		return p_RemoveAt(0);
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
