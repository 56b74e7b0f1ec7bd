/*
 * Abstract collection of c_LetterTile2 items supporting add, clear, size and conversion to an
 * array.
 */
package com.valritor.polysyllable;

abstract class c_ICollection16 {
    public abstract boolean p_Add13(c_LetterTile2 item);

    public abstract void p_Clear();

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection16 m_ICollection_new() {
        return this;
    }
}
