/*
 * A circular linked list of JSON items built around a sentinel head node. p_AddLast creates each
 * new node with the head as its successor and the head's old predecessor as its predecessor.
 * p_Count walks the successors until it returns to the head.
 */
package com.valritor.polysyllable;

class c_List{
	c_Node2 m__head=new c_HeadNode().m_HeadNode_new();
	public final c_Node2 p_AddLast(c_JSONDataItem data){
		return new c_Node2().m_Node_new(m__head,m__head.m__pred,data);
	}
	public final c_List m_List_new2(c_JSONDataItem[] data){
		c_JSONDataItem[] items=data;
		int i=0;
		while(i<bb_std_lang.length(items)){
			c_JSONDataItem item=items[i];
			i=i+1;
			p_AddLast(item);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
	public final int p_Count(){
		int n=0;
		c_Node2 node=m__head.m__succ;
		while(node!=m__head){
			node=node.m__succ;
			n+=1;
		}
		return n;
	}
	public final c_List m_List_new(){
		return this;
	}
}
