package com.valritor.polysyllable;

/**
 * The shared small and bold fonts, loaded by c_GameActivity.p_loadFonts.
 */
class bb_uigraphics extends Object{
	/**
	 * Static fields, so every screen draws with the same two font objects.
	 */
	static c_BitmapFont g_smallFont;
	static c_BitmapFont g_boldFont;
}
