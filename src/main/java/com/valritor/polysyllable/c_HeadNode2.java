/*
 * Sentinel list node whose successor and predecessor start as itself.
 */
package com.valritor.polysyllable;

class c_HeadNode2 extends c_Node9 {
    public final c_HeadNode2 m_HeadNode_new() {
        super.m_Node_new2();
        m__succ = this;
        m__pred = this;
        return this;
    }
}
