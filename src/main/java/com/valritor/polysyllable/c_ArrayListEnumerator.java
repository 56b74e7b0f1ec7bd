package com.valritor.polysyllable;

/**
 * Enumerator returned by c_ArrayList; the fail-fast walk is the c_ListEnumerator one.
 */
class c_ArrayListEnumerator extends c_ListEnumerator{
	/**
	 * Adds no behaviour to c_ListEnumerator. Only the constructor's parameter is typed for
	 * c_ArrayList.
	 */
	public final c_ArrayListEnumerator m_ArrayListEnumerator_new(c_ArrayList t_lst){
		super.m_ListEnumerator_new(t_lst);
		return this;
	}
}
