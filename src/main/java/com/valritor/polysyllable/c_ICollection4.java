/*
 * Minimal collection base offering its size and conversion to an object array.
 */
package com.valritor.polysyllable;

abstract class c_ICollection4 {
    public final c_ICollection4 m_ICollection_new() {
        return this;
    }

    public abstract int p_Size();

    public abstract Object[] p_ToArray();
}
