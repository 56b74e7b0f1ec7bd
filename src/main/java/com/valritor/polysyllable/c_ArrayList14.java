/*
 * Holds particles, used as a pool from which p_RemoveLast takes one and p_Add12 returns one.
 * Lookup compares references, so only the very same particle object is found or removed.
 */
package com.valritor.polysyllable;

/**
 * Growable array list of particles, used as a particle pool.
 */
class c_ArrayList14 extends c_ICollection14{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList14 m_ArrayList_new(){
		super.m_ICollection_new();
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			int t_newCapacity=((t_oldCapacity*3)/2)+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
		}
	}
	@Override
	public final boolean p_Add12(c_Particle t_object){
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=t_object;
		m_size+=1;
		return true;
	}
	public final int p_IndexOf(c_Particle t_o){
		for(int t_i=0;t_i<m_size;t_i+=1){
			// Identity comparison; the first match wins, and -1 means the particle is absent.
			if(m_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}
	@Override
	public final boolean p_Remove4(c_Particle t_o){
		int t_index=p_IndexOf(t_o);
		// Removing a particle that is not held changes nothing and gives false.
		if(t_index<0){
			return false;
		}
		p_RemoveAt(t_index);
		return true;
	}
	public final c_Particle p_RemoveAt(int t_index){
		c_Particle t_oldValue=bb_std_lang.as(c_Particle.class,m_elements[t_index]);
		// Later particles shift left: removing index 0 from [p,q,r] leaves [q,r].
		for(int t_i=t_index;t_i<m_size-1;t_i+=1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_elements[m_size-1]=null;
		m_size-=1;
		return t_oldValue;
	}
	public final c_Particle p_RemoveLast(){
		// Taking the last slot moves no other element; the pool must not be empty, since index -1
		// would be read.
		return p_RemoveAt(m_size-1);
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	@Override
	public final Object[] p_ToArray(){
		// Size-long copy, independent of later pool changes.
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i+=1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
