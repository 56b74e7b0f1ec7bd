/*
 * Abstract collection of c_WordContainer items supporting add, clear, size and conversion to an
 * array.
 */
package com.valritor.polysyllable;

abstract class c_ICollection13 {
    public final c_ICollection13 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add11(c_WordContainer item);

    public abstract void p_Clear();

    public abstract int p_Size();

    public abstract Object[] p_ToArray();
}
