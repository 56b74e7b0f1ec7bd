/*
 * Iterator over c_WordData items: check p_HasNext before each p_NextObject.
 */
package com.valritor.polysyllable;

abstract class c_IEnumerator4 {
    public abstract boolean p_HasNext();

    public abstract c_WordData p_NextObject();

    public final c_IEnumerator4 m_IEnumerator_new() {
        return this;
    }
}
