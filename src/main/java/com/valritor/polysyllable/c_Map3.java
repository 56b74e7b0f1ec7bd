/*
 * Stores Object values in a red-black tree ordered by the subclass's p_Compare, offering lookup by
 * key, membership tests and insert-or-replace. p_Set3 descends to a leaf, hangs a red node there
 * and calls p_InsertFixup3. That method repairs red-red pairs by recolouring or by rotating
 * through p_RotateLeft3 and p_RotateRight3, then makes the root black.
 */
package com.valritor.polysyllable;

/**
 * Red-black tree map from String keys to Object values, kept in p_Compare order.
 */
abstract class c_Map3{
	c_Node4 m_root=null;
	public final c_Map3 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Node4 p_FindNode(String t_key){
		c_Node4 t_node=m_root;
		while((t_node)!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		// Null at this point means the key was not found.
		return t_node;
	}
	public final boolean p_Contains(String t_key){
		return p_FindNode(t_key)!=null;
	}
	/**
	 * Requires a right child, which rises into t_node's place while t_node becomes its left child;
	 * parent links and m_root follow.
	 */
	public final int p_RotateLeft3(c_Node4 t_node){
		c_Node4 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if((t_child.m_left)!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_RotateRight3(c_Node4 t_node){
		c_Node4 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if((t_child.m_right)!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup3(c_Node4 t_node){
		// Red is -1 and black is 1; a red node with a red parent is repaired upwards.
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node4 t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: parent and uncle go black, the grandparent goes red, and the repair
				// moves two levels up.
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// Inner child: rotating at the parent makes it an outer child, the case
					// handled next.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft3(t_node);
					}
					// Outer case: a rotation at the grandparent puts the black parent on top and
					// stops the loop.
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight3(t_node.m_parent.m_parent);
				}
			}else{
				c_Node4 t_uncle=t_node.m_parent.m_parent.m_left;
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight3(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft3(t_node.m_parent.m_parent);
				}
			}
		}
		// The root ends black even if recolouring reached it.
		m_root.m_color=1;
		return 0;
	}
	public final boolean p_Set3(String t_key,Object t_value){
		c_Node4 t_node=m_root;
		c_Node4 t_parent=null;
		int t_cmp=0;
		while((t_node)!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					// An existing key keeps its node and takes the new value.
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// New nodes are red; the side comes from the last comparison kept in t_cmp.
		t_node=(new c_Node4()).m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup3(t_node);
		}else{
			// The very first node becomes the root and stays red until a later insert fixes it.
			m_root=t_node;
		}
		return true;
	}
	/**
	 * Gives the same result as p_Set3, so an existing key also has its value replaced and false is
	 * returned.
	 */
	public final boolean p_Insert2(String t_key,Object t_value){
		return p_Set3(t_key,t_value);
	}
}
