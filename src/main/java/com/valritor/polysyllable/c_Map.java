/*
 * Keeps key-value pairs in a red-black tree ordered by the subclass's p_Compare. Lookups walk down
 * from m_root. p_Set attaches a red leaf and p_InsertFixup recolours and rotates to restore
 * balance. p_Remove unlinks a node through p_RemoveNode and rebalances with p_DeleteFixup. The
 * rotations keep parent links and m_root in step, and p_ObjectEnumerator starts from the leftmost
 * node.
 */
package com.valritor.polysyllable;

/**
 * Red-black tree map from String keys to c_JSONDataItem values, kept in p_Compare order;
 * enumerating it yields its c_Node nodes in key order.
 */
abstract class c_Map{
	c_Node m_root=null;
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Node p_FindNode(String t_key){
		c_Node t_node=m_root;
		while((t_node)!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			// A positive comparison means the key sorts after this node, so the search goes right.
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
		// Reached only when the walk runs off the tree, so this returns null.
		return t_node;
	}
	public final boolean p_Contains(String t_key){
		return p_FindNode(t_key)!=null;
	}
	public final c_JSONDataItem p_Get(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if((t_node)!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Lifts the right child, which must exist, into t_node's place. t_node becomes its left child
	 * and takes over the child's former left subtree.
	 */
	public final int p_RotateLeft(c_Node t_node){
		c_Node t_child=t_node.m_right;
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
	/**
	 * Mirror of p_RotateLeft: the left child, which must exist, rises and t_node takes over its
	 * former right subtree.
	 */
	public final int p_RotateRight(c_Node t_node){
		c_Node t_child=t_node.m_left;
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
	public final int p_InsertFixup(c_Node t_node){
		// Red is -1 and black is 1; a red node with a red parent is repaired upwards.
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			// The parent is a left child, so the uncle is the grandparent's right child.
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: parent and uncle turn black and the grandparent turns red, then the
				// check repeats two levels up.
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// Inner child: a rotation at the parent turns this into the outer case, with
					// t_node now at the lower, former parent.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					// Outer case: a rotation at the grandparent lifts the now-black parent, so the
					// loop ends.
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node t_uncle=t_node.m_parent.m_parent.m_left;
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		// Keeps the root black, even when recolouring has turned it red.
		m_root.m_color=1;
		return 0;
	}
	public final boolean p_Set(String t_key,c_JSONDataItem t_value){
		c_Node t_node=m_root;
		c_Node t_parent=null;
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
		// New nodes start red (-1) under the last node visited.
		t_node=(new c_Node()).m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			// t_cmp still holds the comparison with t_parent, which picks the side.
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			// The first node becomes the root without fixup and stays red until the next insert's
			// fixup blackens the root.
			m_root=t_node;
		}
		// True for a new key; false when an existing key only took a new value.
		return true;
	}
	public final int p_DeleteFixup(c_Node t_node,c_Node t_parent){
		// t_node carries an extra black and may be null, which is why t_parent is passed
		// separately.
		while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
			if(t_node==t_parent.m_left){
				c_Node t_sib=t_parent.m_right;
				// In a valid tree the sibling here is never null. A red sibling is rotated over so
				// the new sibling is black.
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateLeft(t_parent);
					t_sib=t_parent.m_right;
				}
				// Both nephews black: the sibling turns red and the extra black moves up to the
				// parent.
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					// Only the near nephew is red: a rotation at the sibling moves that red to the
					// far side.
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=-1;
						p_RotateRight(t_sib);
						t_sib=t_parent.m_right;
					}
					// The sibling takes the parent's colour, and the parent and far nephew turn
					// black. A rotation at the parent then absorbs the extra black, and setting
					// t_node to the root ends the loop.
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					p_RotateLeft(t_parent);
					t_node=m_root;
				}
			}else{
				c_Node t_sib=t_parent.m_left;
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateRight(t_parent);
					t_sib=t_parent.m_left;
				}
				if((t_sib.m_right==null || t_sib.m_right.m_color==1) && (t_sib.m_left==null || t_sib.m_left.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_left==null || t_sib.m_left.m_color==1){
						t_sib.m_right.m_color=1;
						t_sib.m_color=-1;
						p_RotateLeft(t_sib);
						t_sib=t_parent.m_left;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_left.m_color=1;
					p_RotateRight(t_parent);
					t_node=m_root;
				}
			}
		}
		// A red node reached here absorbs the extra black by turning black.
		if((t_node)!=null){
			t_node.m_color=1;
		}
		return 0;
	}
	public final int p_RemoveNode(c_Node t_node){
		c_Node t_splice=null;
		c_Node t_child=null;
		// With at most one child, the node itself is unlinked and its child moves up.
		if(t_node.m_left==null){
			t_splice=t_node;
			t_child=t_node.m_right;
		}else{
			if(t_node.m_right==null){
				t_splice=t_node;
				t_child=t_node.m_left;
			}else{
				// With two children, the in-order predecessor's key and value move into t_node and
				// the predecessor is unlinked instead.
				t_splice=t_node.m_left;
				while((t_splice.m_right)!=null){
					t_splice=t_splice.m_right;
				}
				t_child=t_splice.m_left;
				t_node.m_key=t_splice.m_key;
				t_node.m_value=t_splice.m_value;
			}
		}
		c_Node t_parent=t_splice.m_parent;
		if((t_child)!=null){
			t_child.m_parent=t_parent;
		}
		// The child becomes the root as it is, with no recolouring or fixup.
		if(t_parent==null){
			m_root=t_child;
			return 0;
		}
		if(t_splice==t_parent.m_left){
			t_parent.m_left=t_child;
		}else{
			t_parent.m_right=t_child;
		}
		// Unlinking a red node leaves black heights unchanged, so fixup runs only for a black one.
		if(t_splice.m_color==1){
			p_DeleteFixup(t_child,t_parent);
		}
		return 0;
	}
	/**
	 * Returns 1 when a node was removed and 0 when the key was absent.
	 */
	public final int p_Remove(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}
	/**
	 * The leftmost node holds the smallest key; an empty map gives null.
	 */
	public final c_Node p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node t_node=m_root;
		while((t_node.m_left)!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_NodeEnumerator p_ObjectEnumerator(){
		return (new c_NodeEnumerator()).m_NodeEnumerator_new(p_FirstNode());
	}
}
