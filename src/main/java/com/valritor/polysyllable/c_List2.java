/*
 * A circular linked list of particles built around a sentinel head node. Removal compares items by
 * reference identity.
 */
package com.valritor.polysyllable;

class c_List2{
	c_Node9 m__head=new c_HeadNode2().m_HeadNode_new();
	public final c_Node9 p_AddLast2(c_Particle data){
		return new c_Node9().m_Node_new(m__head,m__head.m__pred,data);
	}
	public final c_List2 m_List_new2(c_Particle[] data){
		c_Particle[] items=data;
		int i=0;
		while(i<bb_std_lang.length(items)){
			c_Particle item=items[i];
			i=i+1;
			p_AddLast2(item);
		}
		return this;
	}
	public final int p_RemoveEach2(c_Particle value){
		c_Node9 node=m__head.m__succ;
		while(node!=m__head){
			// The successor is saved before unlinking, so the walk goes on after each removal and
			// deletes every matching node. The return value is always 0.
			c_Node9 succ=node.m__succ;
			if(p_Equals7(node.m__data,value)){
				node.p_Remove5();
			}
			node=succ;
		}
		return 0;
	}
	public final c_List2 m_List_new(){
		return this;
	}
	public final boolean p_Equals7(c_Particle lhs,c_Particle rhs){
		return lhs==rhs;
	}
	public final void p_Remove4(c_Particle value){
		p_RemoveEach2(value);
	}
}
