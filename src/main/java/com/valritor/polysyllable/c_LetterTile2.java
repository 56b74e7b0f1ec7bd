/*
 * Builds a letter slot of a given size: an underline bar along the bottom and an uppercase bold
 * letter above it, whose visibility p_showLetter toggles and p_isLetterShown reports. In the wide
 * clue layout both parts are greyed, with a lighter grey in night mode.
 */
package com.valritor.polysyllable;

class c_LetterTile2 extends c_Node2d{
	c_Sprite m_underline;
	c_Label m_letterLabel;
	public c_LetterTile2(){
		m_underline=null;
		m_letterLabel=null;
	}
	public final c_LetterTile2 m_LetterTile_new(float t_width,float t_height,String t_letter){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_underline=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		float t_margin=t_height*0.035f;
		// Insets the underline by a 3.5%-of-height margin on each side; its thickness is 5% of the
		// height but never under 2.
		m_underline.p_setSize(t_width-t_margin*2.0f,bb_math.g_Max2(t_height*0.05f,2.0f),true,true);
		m_underline.p_setAnchorPoint(0.5f,1.0f);
		m_underline.p_setAlpha(0.75f,true);
		m_underline.p_setPosition(t_width*0.5f,t_height-t_margin);
		p_addChild(m_underline);
		m_letterLabel=new c_Label().m_Label_new(t_letter.toUpperCase(),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the letter to 97% of the slot height and sets it at 54% down, slightly below
		// centre, over the underline.
		m_letterLabel.p_resizeBy2(t_height*0.97f/m_letterLabel.p_height(),true,true);
		m_letterLabel.p_setPosition(t_width*0.5f,t_height*0.54f);
		p_addChild(m_letterLabel);
		if(c_ClueArea.m_isWideLayout){
			if(c_ImageManager.m_isNightMode){
				m_letterLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
				m_underline.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
			}else{
				m_letterLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
				m_underline.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
			}
		}
		return this;
	}
	public final c_LetterTile2 m_LetterTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_showLetter(boolean t_showLetter){
		m_letterLabel.p_visible2(t_showLetter);
	}
	public final boolean p_isLetterShown(){
		return m_letterLabel.p_visible();
	}
}
