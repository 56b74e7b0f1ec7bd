package com.valritor.polysyllable;

/**
 * Assertion helpers that print a message and then raise it as an error; value 3, than 5 and text
 * "n" give "n 3<5".
 */
class bb_assert extends Object{
	public static void g_AssertError(String text){
		bb_std_lang.print(text);
		bb_std_lang.error(text);
	}
	public static void g_AssertGreaterThanOrEqualInt(int value,int than,String text){
		if(value<than){
			bb_assert.g_AssertError(text+" "+String.valueOf(value)+"<"+String.valueOf(than));
		}
	}
}
