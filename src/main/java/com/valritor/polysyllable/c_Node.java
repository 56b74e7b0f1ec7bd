package com.valritor.polysyllable;

/**
 * Red-black tree node of c_Map, with a String key and a c_JSONDataItem value; p_NextNode gives
 * the node with the next key in order.
 */
class c_Node{
	String m_key="";
	c_Node m_right=null;
	c_Node m_left=null;
	c_JSONDataItem m_value=null;
	int m_color=0;
	c_Node m_parent=null;
	public final c_Node m_Node_new(String t_key,c_JSONDataItem t_value,int t_color,c_Node t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	/**
	 * This is the in-order successor: the leftmost node of the right subtree, or else the first
	 * ancestor reached up from a left child. It gives null after the last key.
	 */
	public final c_Node p_NextNode(){
		c_Node t_node=null;
		if((m_right)!=null){
			t_node=m_right;
			while((t_node.m_left)!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node t_parent=this.m_parent;
		while(((t_parent)!=null) && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
