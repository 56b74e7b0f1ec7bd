/*
 * Abstract collection of c_JSONObject items supporting add, size and array conversion.
 */
package com.valritor.polysyllable;

abstract class c_ICollection9 {
    public final c_ICollection9 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add7(c_JSONObject item);

    public abstract int p_Size();

    public abstract Object[] p_ToArray();
}
