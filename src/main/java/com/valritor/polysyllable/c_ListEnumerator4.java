/*
 * Walks a c_IList10 by index, snapshotting its modification count on construction. Every p_HasNext
 * and p_NextObject call checks that count first and reports through bb_assert.g_AssertError if the
 * list changed.
 */
package com.valritor.polysyllable;

/**
 * Same fail-fast index enumerator as c_ListEnumerator, for c_IList10 lists of boxed strings.
 */
class c_ListEnumerator4 extends c_IEnumerator5{
	c_IList10 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public final c_ListEnumerator4 m_ListEnumerator_new(c_IList10 lst){
		super.m_IEnumerator_new();
		this.m_lst=lst;
		this.m_expectedModCount=lst.m_modCount;
		return this;
	}
	/**
	 * Builds the enumerator without binding a list; m_lst stays null and the counters stay at
	 * zero.
	 */
	public final c_ListEnumerator4 m_ListEnumerator_new2(){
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
	public c_StringObject p_NextObject(){
		p_CheckConcurrency();
		// m_lastIndex records the index being returned, while m_index moves one past it.
		this.m_lastIndex=this.m_index;
		int index=this.m_index;
		this.m_index=this.m_index+1;
		return this.m_lst.p_Get2(index);
	}
}
