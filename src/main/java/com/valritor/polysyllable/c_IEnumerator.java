/*
 * Iterator over c_LevelConfig items: check p_HasNext before each p_NextObject.
 */
package com.valritor.polysyllable;

abstract class c_IEnumerator {
    public abstract boolean p_HasNext();

    public abstract c_LevelConfig p_NextObject();

    public final c_IEnumerator m_IEnumerator_new() {
        return this;
    }
}
