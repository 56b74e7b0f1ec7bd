package com.valritor.polysyllable;

/**
 * The game's colours (set in bb_.bbInit), a cursor over the palette, and the night-mode flag.
 */
class c_ImageManager{
	static boolean m_isNightMode;
	static int[] m_COLOR_D_RED;
	static int[] m_COLOR_D_ORANGE;
	static int[] m_COLOR_D_YELLOW;
	static int[] m_COLOR_D_YELLOW_2;
	static int[] m_COLOR_D_GREEN;
	static int[] m_COLOR_D_BLUE;
	static int[] m_COLOR_D_PURPLE;
	static int[] m_COIN_COLOR;
	static int[] m_TOKEN_COLOR;
	static int[][] m_CURRENCY_COLOR;
	static int[][] m_D_PALETTE;
	static int[][] m_PALETTE;
	static int[] m_SQUARE_ROUNDED_SLICES;
	static int m__colorIndex;
	/**
	 * Widgets read m_isNightMode when they are built or recoloured; the palette is the same in both
	 * modes.
	 */
	public static void m_setNightMode(boolean t_isNightMode){
		m_isNightMode=t_isNightMode;
	}
	public static int[] m_getCurrentPaletteColor(){
		// m__colorIndex must be a valid index, so the palette must not be empty.
		return m_PALETTE[m__colorIndex];
	}
	/**
	 * Moves the cursor one colour on, wrapping after the last.
	 */
	public static int[] m_getNextPaletteColor(){
		// With 7 colours, index 6 moves on to 0.
		m__colorIndex=bb_utilities.g_wrapNumber(m__colorIndex+1,0,bb_std_lang.length(m_PALETTE)-1);
		return m_PALETTE[m__colorIndex];
	}
}
