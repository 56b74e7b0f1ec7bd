package com.valritor.polysyllable;

/**
 * Text height multiplier for the current fonts: 1.0, or 1.2 for the zh, ja and ko font.
 */
class bb_manager_text extends Object{
	/**
	 * Java starts it at 0, so it must be set before text is measured.
	 */
	static float g_FONT_HEIGHT_MULTIPLIER;
}
