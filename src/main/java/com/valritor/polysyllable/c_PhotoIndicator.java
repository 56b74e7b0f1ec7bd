/*
 * Draws a round marker: an outer circle scaled to the requested height, with a centred inner dot
 * at 60% of that size whose colour can be set, and which can restart a fading blink.
 */
package com.valritor.polysyllable;

class c_PhotoIndicator extends c_Sprite{
	c_Sprite m_dot=null;
	public final c_PhotoIndicator m_PhotoIndicator_new(float f_size){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		p_resizeBy2(f_size/p_height(),true,true);
		this.m_dot=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags)));
		this.m_dot.p_resizeBy2(f_size*0.6f/this.m_dot.p_height(),true,true);
		this.m_dot.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(this.m_dot);
		return this;
	}
	public final c_PhotoIndicator m_PhotoIndicator_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_setDotColor(int[] f_col){
		this.m_dot.p_setColor2(f_col);
	}
	public final void p_blink(){
		// Clearing actions first keeps repeated calls from stacking blinks, and resetting alpha
		// makes each blink start fully opaque.
		p_removeAllActions();
		p_setAlpha(1,true);
		p_addAction(new c_BlinkAlphaAction().m_BlinkAlphaAction_new(0.0f,250,3250,null));
	}
}
