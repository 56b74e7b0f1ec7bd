/*
 * A list of strings built on the generic array list, storing each string wrapped in a
 * c_StringObject and comparing by content. Searches scan from the front, or from the back for the
 * last index, and give -1 when nothing matches.
 */
package com.valritor.polysyllable;

class c_StringArrayList extends c_ArrayList10 {
	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
	public final boolean p_AddString(String t_value){
		// Capacity is raised only when the list is full, to at least one more than the size.
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			p_EnsureCapacity(this.m_size+1);
		}
		this.m_elements[this.m_size]=new c_StringObject().m_StringObject_new3(t_value);
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
	public final String p_GetString(int t_index){
		// Index checking runs only while m_rangeChecking is on.
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_StringObject.class, this.m_elements[t_index]).m_value;
	}
	public final boolean p_RemoveString(String t_value){
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			// A match is compareTo returning zero, an exact case-sensitive match, so t_value must
			// be non-null; only the first match is removed.
			if(bb_std_lang.as(c_StringObject.class, this.m_elements[t_i]).m_value.compareTo(t_value)==0){
				p_RemoveAt(t_i);
				this.m_modCount+=1;
				return true;
			}
		}
		return false;
	}
	public final boolean p_ContainsString(String t_value){
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			if(bb_std_lang.as(c_StringObject.class, this.m_elements[t_i]).m_value.compareTo(t_value)==0){
				return true;
			}
		}
		return false;
	}
	public final int p_LastIndexOfString(String t_value){
		for(int t_i=this.m_size-1;t_i>=0;t_i=t_i+-1){
			if(bb_std_lang.as(c_StringObject.class, this.m_elements[t_i]).m_value.compareTo(t_value)==0){
				return t_i;
			}
		}
		return -1;
	}
	public final int p_IndexOfString(String t_value){
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			if(bb_std_lang.as(c_StringObject.class, this.m_elements[t_i]).m_value.compareTo(t_value)==0){
				return t_i;
			}
		}
		return -1;
	}
	@Override
	public final c_IEnumerator5 p_Enumerator(){
		return new c_StringListEnumerator().m_StringListEnumerator_new(this);
	}
}
