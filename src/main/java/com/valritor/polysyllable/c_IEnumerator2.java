/*
 * Iterator over c_Node2d items: check p_HasNext before each p_NextObject.
 */
package com.valritor.polysyllable;

abstract class c_IEnumerator2 {
    public abstract boolean p_HasNext();

    public abstract c_Node2d p_NextObject();

    public final c_IEnumerator2 m_IEnumerator_new() {
        return this;
    }
}
