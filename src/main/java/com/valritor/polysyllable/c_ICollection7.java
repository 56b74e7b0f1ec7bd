/*
 * Abstract collection of c_HttpRequest items supporting add, size and array conversion.
 */
package com.valritor.polysyllable;

abstract class c_ICollection7 {
    public final c_ICollection7 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add5(c_HttpRequest item);

    public abstract int p_Size();

    public abstract Object[] p_ToArray();
}
