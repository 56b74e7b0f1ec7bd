/*
 * Abstract collection of c_PuzzleIcon items; p_ObjectEnumerator just returns the subclass's
 * p_Enumerator, so iteration follows the implementation.
 */
package com.valritor.polysyllable;

abstract class c_ICollection12 {
    public abstract boolean p_Add10(c_PuzzleIcon item);

    public abstract c_IEnumerator3 p_Enumerator();

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection12 m_ICollection_new() {
        return this;
    }

    public final c_IEnumerator3 p_ObjectEnumerator() {
        return p_Enumerator();
    }
}
