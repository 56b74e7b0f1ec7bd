/*
 * Abstract collection of c_PuzzleConfig items supporting add, size and array conversion.
 */
package com.valritor.polysyllable;

abstract class c_ICollection2 {
    public abstract boolean p_Add2(c_PuzzleConfig item);

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection2 m_ICollection_new() {
        return this;
    }
}
