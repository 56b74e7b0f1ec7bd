/*
 * A RuntimeException whose message is always the same fixed text.
 */
package com.valritor.polysyllable;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super( "Uncaught Monkey Exception" );
	}
}
