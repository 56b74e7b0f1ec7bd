package com.valritor.polysyllable;

/**
 * Array list of points; only read (size and indexed get).
 */
class c_ArrayList18 extends c_ICollection18{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_Point p_Get2(int t_index){
		// No range check. The index must be below p_Size().
		return bb_std_lang.as(c_Point.class,m_elements[t_index]);
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
}
