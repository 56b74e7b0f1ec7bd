/*
 * Abstract collection of c_RoundedButton items supporting add, size and array conversion.
 */
package com.valritor.polysyllable;

abstract class c_ICollection8 {
    public final c_ICollection8 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add6(c_RoundedButton item);

    public abstract int p_Size();

    public abstract Object[] p_ToArray();
}
