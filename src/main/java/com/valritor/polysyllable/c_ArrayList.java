/*
 * Growable array list of level configs held in Object slots, with m_size counting the slots in
 * use. Adding grows capacity by about 1.5 times. m_modCount rises on every add and every growth.
 * Get optionally range-checks, then casts the element.
 */
package com.valritor.polysyllable;

class c_ArrayList extends c_IList{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[t_initialCapacity];
		return this;
	}
	public final c_ArrayList m_ArrayList_new3(c_ICollection t_collection){
		super.m_IList_new();
		// The collection's array is used as the storage, so capacity equals size and the next add
		// grows it.
		this.m_elements=t_collection.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// For example, capacity 10 grows to 10*3/2+1=16, and capacity 0 grows to 1. If that is
			// still below the request, the requested minimum is used.
			int t_newCapacity=((t_oldCapacity*3)/2)+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	@Override
	public final boolean p_Add(c_LevelConfig t_object){
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=t_object;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	@Override
	public final c_IEnumerator p_Enumerator(){
		return (new c_ArrayListEnumerator()).m_ArrayListEnumerator_new(this);
	}
	@Override
	public final Object[] p_ToArray(){
		// Only the first m_size slots are copied, so spare capacity is left out.
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	@Override
	public final void p_RangeCheck(int t_index){
		// Valid indices are 0 to m_size-1. A slot past m_size but within capacity still counts as
		// out of range.
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	@Override
	public final c_LevelConfig p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return (bb_std_lang.as(c_LevelConfig.class,m_elements[t_index]));
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
}
