/*
 * An index-based enumerator over a c_IList. It copies the list's modification count when created,
 * and every p_HasNext and p_NextObject raises an assertion error if the list has changed since
 * then. p_NextObject returns the item at the current index and then advances.
 */
package com.valritor.polysyllable;

class c_ListEnumerator extends c_IEnumerator{
	c_IList m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public final c_ListEnumerator m_ListEnumerator_new(c_IList lst){
		super.m_IEnumerator_new();
		this.m_lst=lst;
		this.m_expectedModCount=lst.m_modCount;
		return this;
	}
	public final c_ListEnumerator m_ListEnumerator_new2(){
		super.m_IEnumerator_new();
		return this;
	}
	public final void p_CheckConcurrency(){
		if(this.m_lst.m_modCount!=this.m_expectedModCount){
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	public boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_lst.p_Size();
	}
	public c_LevelConfig p_NextObject(){
		p_CheckConcurrency();
		// Stores the index of the item being returned.
		this.m_lastIndex=this.m_index;
		int index=this.m_index;
		this.m_index=this.m_index+1;
		return this.m_lst.p_Get2(index);
	}
}
