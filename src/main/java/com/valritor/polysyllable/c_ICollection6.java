/*
 * Abstract collection of c_Node2d items with add, remove, clear, enumeration and sorting. It keeps
 * a comparator that can be read or replaced through a getter and setter pair, while p_Sort takes
 * its own comparator and reverse flag as arguments. p_ObjectEnumerator just returns the subclass's
 * p_Enumerator.
 */
package com.valritor.polysyllable;

abstract class c_ICollection6 {
    /**
     * It is null until p_Comparator2 sets it; in this class only the getter reads it.
     */
    c_IComparator m_comparator = null;

    public abstract boolean p_Add4(c_Node2d item);

    public abstract void p_Clear();

    public final c_IComparator p_Comparator() {
        return m_comparator;
    }

    public final void p_Comparator2(c_IComparator comparator) {
        m_comparator = comparator;
    }

    public abstract c_IEnumerator2 p_Enumerator();

    public abstract boolean p_Remove3(c_Node2d item);

    public abstract int p_Size();

    public abstract void p_Sort(boolean reverse, c_IComparator comparator);

    public abstract Object[] p_ToArray();

    public final c_IEnumerator2 p_ObjectEnumerator() {
        return p_Enumerator();
    }

    public final c_ICollection6 m_ICollection_new() {
        return this;
    }
}
