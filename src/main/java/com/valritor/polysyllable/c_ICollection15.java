/*
 * Minimal collection base that offers only conversion to an object array.
 */
package com.valritor.polysyllable;

abstract class c_ICollection15 {
    public final c_ICollection15 m_ICollection_new() {
        return this;
    }

    public abstract Object[] p_ToArray();
}
