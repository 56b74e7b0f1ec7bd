/*
 * Builds a shield graphic from a curve sprite and an arrow sprite, both centred in a node of the
 * given size.
 */
package com.valritor.polysyllable;

class c_Shield extends c_Node2d{
	c_Sprite m_curve;
	public c_Shield(){
		super();
		m_curve=null;
	}

	public final c_Shield m_Shield_new(float t_width,float t_height,boolean t_mirrorX,int[] t_curveColors,int[] t_arrowColors){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_curve=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/shield.png","",1,c_Image.m_DefaultFlags));
		// Colours are applied only when exactly three components are given. Any other length keeps
		// the image's own colours.
		if(bb_std_lang.length(t_curveColors)==3){
			m_curve.p_setColor2(t_curveColors);
		}
		m_curve.p_setSize(t_width,t_height,true,true);
		m_curve.m_mirrorX=t_mirrorX;
		p_addChild(m_curve);
		m_curve.p_setPosition(t_width*0.5f,t_height*0.5f);
		c_Sprite t_arrow=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_up.png","",1,c_Image.m_DefaultFlags));
		if(bb_std_lang.length(t_arrowColors)==3){
			t_arrow.p_setColor2(t_arrowColors);
		}
		// The arrow is always mirrored opposite to the curve.
		t_arrow.m_mirrorX=!t_mirrorX;
		t_arrow.p_setPosition(t_width*0.5f,t_height*0.5f);
		// The arrow is scaled to half the shield height. For example, a 100-high shield and a
		// 64-high arrow give a factor of 50/64.
		t_arrow.p_resizeBy2((t_height*0.5f)/t_arrow.p_height(),true,true);
		p_addChild(t_arrow);
		return this;
	}

	public final c_Shield m_Shield_new2(){
		super.m_Node2d_new();
		return this;
	}

	public final void p_setColor2(int[] t_newColors){
		// Only the curve is recoloured here, and the arrow keeps its colours.
		m_curve.p_setColor2(t_newColors);
	}
}
