/*
 * Declares five static two-dimensional string tables and no methods of its own.
 */
package com.valritor.polysyllable;

class c_TextManager extends c_UIText {
	static String[][] m_hbBigText;
	static String[][] m_hbSmallText;
	static String[][] m_pbBigText;
	static String[][] m_pricePointInfo;
	static String[][] m_tutorialText;
}
