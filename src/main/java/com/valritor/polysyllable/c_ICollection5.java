/*
 * Abstract collection of c_Action items supporting add, clear, membership test, removal, size and
 * conversion to an array.
 */
package com.valritor.polysyllable;

abstract class c_ICollection5 {
    public abstract boolean p_Add3(c_Action item);

    public abstract void p_Clear();

    public abstract boolean p_Contains6(c_Action item);

    public abstract boolean p_Remove2(c_Action item);

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection5 m_ICollection_new() {
        return this;
    }
}
