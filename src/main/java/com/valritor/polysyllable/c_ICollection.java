/*
 * Abstract collection of c_LevelConfig items; p_ObjectEnumerator just returns the subclass's
 * p_Enumerator, so iteration follows the implementation.
 */
package com.valritor.polysyllable;

abstract class c_ICollection {
    public final c_IEnumerator p_ObjectEnumerator() {
        return p_Enumerator();
    }

    public abstract boolean p_Add(c_LevelConfig t);

    public abstract c_IEnumerator p_Enumerator();

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection m_ICollection_new() {
        return this;
    }
}
