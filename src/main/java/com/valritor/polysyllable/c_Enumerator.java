/*
 * Iterates a sentinel-headed linked list of JSON items, skipping nodes unlinked during iteration
 * and stopping on return to the head.
 */
package com.valritor.polysyllable;

class c_Enumerator{
	c_List m__list=null;
	c_Node2 m__curr=null;
	public final c_Enumerator m_Enumerator_new(c_List t_list){
		this.m__list=t_list;
		this.m__curr=this.m__list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// A node whose successor no longer points back has been removed, so move past it.
		while(this.m__curr.m__succ.m__pred!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		return this.m__curr!=this.m__list.m__head;
	}
	public final c_JSONDataItem p_NextObject(){
		c_JSONDataItem t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
	public final c_Enumerator m_Enumerator_new2(){
		return this;
	}
}
