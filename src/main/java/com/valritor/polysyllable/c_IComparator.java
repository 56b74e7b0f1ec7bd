/*
 * Abstract comparator that returns an int ordering two given objects.
 */
package com.valritor.polysyllable;

abstract class c_IComparator {
    public abstract int p_Compare3(Object first, Object second);

    public final c_IComparator m_IComparator_new() {
        return this;
    }
}
