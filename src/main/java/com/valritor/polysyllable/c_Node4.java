/*
 * Holds one entry of a linked tree keyed by string with an Object value, plus left, right and
 * parent links and an integer color.
 */
package com.valritor.polysyllable;

class c_Node4{
    String m_key="";
    c_Node4 m_right=null;
    c_Node4 m_left=null;
    Object m_value=null;
    int m_color=0;
    c_Node4 m_parent=null;
    public final c_Node4 m_Node_new(String t_key,Object t_value,int t_color,c_Node4 t_parent){
        this.m_key=t_key;
        this.m_value=t_value;
        this.m_color=t_color;
        this.m_parent=t_parent;
        return this;
    }
    public final c_Node4 m_Node_new2(){
        return this;
    }
}
