/*
 * Implemented by objects that compare themselves with another object, returning an int.
 */
package com.valritor.polysyllable;

interface c_IComparable {
    int p_Compare4(Object other);
}
