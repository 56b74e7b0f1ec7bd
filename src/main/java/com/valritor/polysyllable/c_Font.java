/*
 * Declares c_Font, an interface with no members of its own.
 */
package com.valritor.polysyllable;

interface c_Font{
}
