/*
 * Iterator over c_PuzzleIcon items: check p_HasNext before each p_NextObject.
 */
package com.valritor.polysyllable;

abstract class c_IEnumerator3 {
    public abstract boolean p_HasNext();

    public abstract c_PuzzleIcon p_NextObject();

    public final c_IEnumerator3 m_IEnumerator_new() {
        return this;
    }
}
