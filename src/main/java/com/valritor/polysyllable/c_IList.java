/*
 * Abstract indexed list of c_LevelConfig built on c_ICollection; its enumerator is a
 * c_ListEnumerator bound to this list. p_RangeCheck reports an assertion error for any index
 * outside 0 to size-1.
 */
package com.valritor.polysyllable;

abstract class c_IList extends c_ICollection {
    int m_modCount = 0;
    boolean m_rangeChecking = false;

    @Override
    public c_IEnumerator p_Enumerator() {
        return new c_ListEnumerator().m_ListEnumerator_new(this);
    }

    public abstract c_LevelConfig p_Get2(int index);

    public void p_RangeCheck(int index) {
        int size = p_Size();
        // For example, with size 3, index 3 fails with "3 is not 0<=index<3"; an empty list
        // rejects every index.
        if (index < 0 || index >= size) {
            bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    public final c_IList m_IList_new() {
        super.m_ICollection_new();
        return this;
    }
}
