/*
 * Abstract collection of c_WordData items; p_ObjectEnumerator just returns the subclass's
 * p_Enumerator, so iteration follows the implementation.
 */
package com.valritor.polysyllable;

abstract class c_ICollection11 {
    public abstract boolean p_Add9(c_WordData item);

    public abstract c_IEnumerator4 p_Enumerator();

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection11 m_ICollection_new() {
        return this;
    }

    public final c_IEnumerator4 p_ObjectEnumerator() {
        return p_Enumerator();
    }
}
