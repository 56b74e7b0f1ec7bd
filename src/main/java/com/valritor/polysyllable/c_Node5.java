/*
 * Holds one entry of a linked tree keyed by int with a c_DisplayMode value, plus left, right and
 * parent links and an integer color.
 */
package com.valritor.polysyllable;

class c_Node5{
    int m_key=0;
    c_Node5 m_right=null;
    c_Node5 m_left=null;
    c_DisplayMode m_value=null;
    int m_color=0;
    c_Node5 m_parent=null;
    public final c_Node5 m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node5 t_parent){
        this.m_key=t_key;
        this.m_value=t_value;
        this.m_color=t_color;
        this.m_parent=t_parent;
        return this;
    }
    public final c_Node5 m_Node_new2(){
        return this;
    }
}
