/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.valritor.polysyllable;

class c_ContentState
{
}
