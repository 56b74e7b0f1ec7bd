/*
 * Declares an abstract class with no members, which cannot be instantiated directly.
 */
package com.valritor.polysyllable;

abstract class c_eDrawMode {
}
