/*
 * Builds a circular sprite tinted with t_bgColor, with the uppercase letter centred on it in
 * t_color, scaled to 70% of the tile's height.
 */
package com.valritor.polysyllable;

class c_LetterTile extends c_Sprite{
	c_Label m_letterLabel;
	public c_LetterTile(){
		m_letterLabel=null;
	}
	public final c_LetterTile m_LetterTile_new(String t_letter,int[] t_color,int[] t_bgColor){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		p_setColor2(t_bgColor);
		m_letterLabel=new c_Label().m_Label_new(t_letter.toUpperCase(),bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the label uniformly so its height becomes 70% of the circle's height.
		m_letterLabel.p_resizeBy2(p_height()*0.7f/m_letterLabel.p_height(),true,true);
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_letterLabel.p_setColor2(t_color);
		p_addChild(m_letterLabel);
		return this;
	}
	public final c_LetterTile m_LetterTile_new2(){
		super.m_Sprite_new3();
		return this;
	}
}
