package com.valritor.polysyllable;

/**
 * A button of a nine-slice background with a centred label; the label is refitted whenever the
 * button is resized, and the button's colour is the background's.
 */
class c_NineSliceButton extends c_Node2d{
	c_NineSlice m_bg=null;
	c_Label m_lbl=null;
	float m_relTextWidth=.0f;
	float m_relTextHeight=.0f;
	/**
	 * The label fills relTextHeight of the height but at most relTextWidth of the width. The
	 * button starts at the image's size.
	 */
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_fillColor,c_Image t_image,int[] t_slices,boolean t_scaleCorners,float t_relTextWidth,float t_relTextHeight){
		super.m_Node2d_new();
		m_relTextWidth=t_relTextWidth;
		m_relTextHeight=t_relTextHeight;
		m_bg=(new c_NineSlice()).m_NineSlice_new(t_image,t_slices,t_scaleCorners);
		m_bg.p_setColor2(t_fillColor);
		p_addChild(m_bg);
		m_lbl=(new c_Label()).m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		m_lbl.p_setColor2(t_textColor);
		p_addChild(m_lbl);
		// Sizing to the image lays out both children and fits the label once, before any caller
		// resizes the button.
		p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		return this;
	}
	public final void p_setSize(float t_width,float t_height,boolean t_resizeChildren,boolean t_repositionChildren){
		// Children are placed by hand below, so the base class is told not to resize or move them;
		// the caller's two flags are ignored.
		super.p_setSize(t_width,t_height,false,false);
		m_bg.p_setSize(t_width,t_height,false,false);
		m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		// The scale is a ratio to the label's current size, so the fit holds after any number of
		// resizes. E.g. a 100x40 button with 0.8 width and 0.5 height and a 50x10 label: min(2,
		// 1.6) = 1.6.
		m_lbl.p_resizeBy2(bb_math.g_Min2(t_height*m_relTextHeight/m_lbl.p_height(),t_width*m_relTextWidth/m_lbl.p_width()),true,true);
		m_lbl.p_setPosition(t_width*0.5f,t_height*0.54f);
	}
	public final void p_setColor2(int[] t_color){
		m_bg.p_setColor2(t_color);
	}
}
