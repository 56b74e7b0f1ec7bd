/*
 * Orders nodes by ascending zOrder, returning the difference, so equal values compare as 0.
 */
package com.valritor.polysyllable;

class c_NodeComparator extends c_IComparator{
    public final c_NodeComparator m_NodeComparator_new(){
        super.m_IComparator_new();
        return this;
    }
    public final int p_Compare3(Object t_a,Object t_b){
        c_Node2d t_na=bb_std_lang.as(c_Node2d.class, t_a);
        c_Node2d t_nb=bb_std_lang.as(c_Node2d.class, t_b);
        return t_na.p_zOrder()-t_nb.p_zOrder();
    }
}
