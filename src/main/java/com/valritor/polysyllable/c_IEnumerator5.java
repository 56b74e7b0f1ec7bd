/*
 * Iterator over c_StringObject items: check p_HasNext before each p_NextObject.
 */
package com.valritor.polysyllable;

abstract class c_IEnumerator5 {
    public abstract boolean p_HasNext();

    public abstract c_StringObject p_NextObject();

    public final c_IEnumerator5 m_IEnumerator_new() {
        return this;
    }
}
