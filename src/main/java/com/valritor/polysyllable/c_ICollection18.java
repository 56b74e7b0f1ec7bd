/*
 * Minimal collection base that offers only its size.
 */
package com.valritor.polysyllable;

abstract class c_ICollection18 {
    public abstract int p_Size();
}
