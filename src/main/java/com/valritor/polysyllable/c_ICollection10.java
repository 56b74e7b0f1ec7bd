/*
 * Abstract collection contract for c_StringObject items, covering add, bulk add from the same
 * collection type, clear, fill into an array, emptiness and size. p_ObjectEnumerator returns
 * whatever the subclass's p_Enumerator gives, so iteration order follows the implementation.
 */
package com.valritor.polysyllable;

abstract class c_ICollection10 {
    public abstract boolean p_Add8(c_StringObject item);

    public abstract boolean p_AddAll(c_ICollection10 collection);

    public abstract void p_Clear();

    public abstract c_IEnumerator5 p_Enumerator();

    public abstract int p_FillArray(Object[] array);

    public abstract boolean p_IsEmpty();

    public abstract int p_Size();

    public abstract Object[] p_ToArray();

    public final c_ICollection10 m_ICollection_new() {
        return this;
    }

    public final c_IEnumerator5 p_ObjectEnumerator() {
        return p_Enumerator();
    }
}
