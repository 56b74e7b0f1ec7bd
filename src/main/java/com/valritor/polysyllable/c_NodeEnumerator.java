/*
 * Walks a chain of c_Node through p_NextNode until null. p_NextObject returns the current node and
 * advances, so p_HasNext must be true first.
 */
package com.valritor.polysyllable;

class c_NodeEnumerator{
    c_Node m_node=null;
    public final c_Node p_NextObject(){
        c_Node t_t=this.m_node;
        this.m_node=this.m_node.p_NextNode();
        return t_t;
    }
    public final c_NodeEnumerator m_NodeEnumerator_new(c_Node t_node){
        this.m_node=t_node;
        return this;
    }
    public final c_NodeEnumerator m_NodeEnumerator_new2(){
        return this;
    }
    public final boolean p_HasNext(){
        return this.m_node!=null;
    }
}
