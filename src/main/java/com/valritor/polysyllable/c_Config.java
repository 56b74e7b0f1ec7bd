/*
 * Holds one program-wide static int array, m_langActive, which starts as null.
 */
package com.valritor.polysyllable;

class c_Config
{
	static int[] m_langActive;
}
