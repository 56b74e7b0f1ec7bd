/*
 * Walks a c_ArrayList11 by index, taking a snapshot of its modification count on construction.
 * p_HasNext and p_NextObject check that count on every call and report through
 * bb_assert.g_AssertError when it differs.
 */
package com.valritor.polysyllable;

/**
 * Same fail-fast index enumerator as c_ListEnumerator, for c_ArrayList11 lists of word data.
 */
class c_ListEnumerator5 extends c_IEnumerator4{
	c_ArrayList11 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public final c_ListEnumerator5 m_ListEnumerator_new(c_ArrayList11 lst){
		super.m_IEnumerator_new();
		this.m_lst=lst;
		// The snapshot is taken once, so changes to the list during iteration are caught rather
		// than skipped.
		this.m_expectedModCount=lst.m_modCount;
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
	public c_WordData p_NextObject(){
		p_CheckConcurrency();
		// m_lastIndex holds the index just handed out, one behind m_index.
		this.m_lastIndex=this.m_index;
		int index=this.m_index;
		this.m_index=this.m_index+1;
		return this.m_lst.p_Get2(index);
	}
}
