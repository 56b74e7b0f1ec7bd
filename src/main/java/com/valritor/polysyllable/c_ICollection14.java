/*
 * Abstract collection of c_Particle items supporting add, remove, size and conversion to an array.
 */
package com.valritor.polysyllable;

abstract class c_ICollection14 {
    public final c_ICollection14 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add12(c_Particle item);

    public abstract boolean p_Remove4(c_Particle item);

    public abstract int p_Size();

    public abstract Object[] p_ToArray();
}
