/*
 * Abstract collection of c_Tile items supporting single add, bulk add from another
 * c_ICollection17, fill into an array, emptiness, size and conversion to an array.
 */
package com.valritor.polysyllable;

abstract class c_ICollection17 {
    public abstract boolean p_Add14(c_Tile item);

    public abstract boolean p_AddAll2(c_ICollection17 collection);

    public abstract int p_FillArray(Object[] array);

    public abstract boolean p_IsEmpty();

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection17 m_ICollection_new() {
        return this;
    }
}
