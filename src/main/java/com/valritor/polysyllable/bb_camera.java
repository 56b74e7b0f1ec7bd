/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.valritor.polysyllable;

class bb_camera extends Object{
}
