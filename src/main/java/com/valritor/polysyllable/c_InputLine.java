package com.valritor.polysyllable;

/**
 * Shows the syllables picked on the keyboard, in the order picked, up to m_maxLetters letters,
 * and hands the word they spell to the puzzle scene after every change.
 */
class c_InputLine extends c_Node2d{
	int m_maxLetters=0;
	c_StringArrayList m_syllables=null;
	c_Label m_label=null;
	/**
	 * The label is scaled once, like c_Tile's, so that its text is 80% of the line's height.
	 */
	public final c_InputLine m_InputLine_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_syllables=(new c_StringArrayList()).m_StringArrayList_new();
		// "ww" only gives the label a height to measure; it is replaced by the empty text below.
		m_label=(new c_Label()).m_Label_new("ww",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		// With a 50 px line and a 25 px label the scale is 50*0.8/25 = 1.6.
		m_label.p_resizeBy2(t_height*0.8f/m_label.p_height(),true,true);
		m_label.p_setPosition(t_width*0.5f,t_height*0.5f);
		if(!c_ImageManager.m_isNightMode){
			m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		p_addChild(m_label);
		// The placeholder is cleared only after scaling, so the scale comes from its height.
		m_label.p_setText2("","");
		return this;
	}
	public final String p_text(){
		String t_text="";
		for(int t_i=0;t_i<m_syllables.p_Size();t_i=t_i+1){
			t_text=t_text+m_syllables.p_GetString(t_i);
		}
		return t_text;
	}
	public final boolean p_canAddLetters(String t_letters){
		// Letters are counted, not syllables: with 8 allowed, "polys" plus "able" makes 9 and is
		// refused.
		return p_text().length()+t_letters.length()<=m_maxLetters;
	}
	public final boolean p_canRemoveLetters(String t_letters){
		// Only a syllable that is still on the line can be taken off.
		return m_syllables.p_ContainsString(t_letters);
	}
	/**
	 * A correct word is solved at once, and the scene's p_onTilesReplenished clears the line.
	 */
	public final void p_addLetters(String t_letters){
		m_syllables.p_AddString(t_letters);
		m_label.p_setText2(p_text(),"");
		// This needs the line to be in a c_PuzzleScene.
		bb_std_lang.as(c_PuzzleScene.class,p_scene()).p_checkIfSolved(p_text());
	}
	/**
	 * Removes the first syllable equal to the deselected one; the rest may still spell a word.
	 */
	public final void p_removeLetters(String t_letters){
		m_syllables.p_RemoveString(t_letters);
		m_label.p_setText2(p_text(),"");
		bb_std_lang.as(c_PuzzleScene.class,p_scene()).p_checkIfSolved(p_text());
	}
	/**
	 * Unlike add and remove, clearing does not check for a solved word.
	 */
	public final void p_clearInput(){
		m_syllables.p_Clear();
		m_label.p_setText2("","");
	}
}
