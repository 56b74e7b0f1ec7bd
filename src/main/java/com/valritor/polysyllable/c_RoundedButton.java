/*
 * Builds a button from an optional offset shadow rectangle, a filled rounded rectangle and a
 * centred label, scaling the text to fit inside the button.
 */
package com.valritor.polysyllable;

class c_RoundedButton extends c_Node2d {
	float m_relTextHeight = .0f;
	c_RoundedRectangle m_bg = null;
	c_Label m_lbl = null;
	String m_id = "";

	public final void p_setText(String text) {
		this.m_lbl.p_setText2(text, "");
		// The scale is limited by both the text's share of the height and 90% of the width. For
		// example, a 200x50 button with share 0.5 and a 100x30 label gives min(0.83, 1.8), so the
		// height sets the scale.
		float t_scale = bb_math.g_Min2(this.p_height() * this.m_relTextHeight / this.m_lbl.p_height(), this.p_width() * 0.9f / this.m_lbl.p_width());
		this.m_lbl.p_resizeBy2(t_scale, true, true);
	}

	public final c_RoundedButton m_RoundedButton_new(float t_w, float t_h, String text, c_BitmapFont t_font, int[] t_textColor, int[] t_fillColor, int[] t_shadowColor, float t_roundness, float t_relTextHeight) {
		super.m_Node2d_new();
		p_setSize(t_w, t_h, true, true);
		m_relTextHeight = t_relTextHeight;
		// The shadow is made only for a 3-entry color; it is added before the fill and centred 5%
		// lower.
		if (bb_std_lang.length(t_shadowColor) == 3) {
			c_RoundedRectangle t_shadowRect = new c_RoundedRectangle().m_RoundedRectangle_new(t_w, t_h, t_h * t_roundness, t_shadowColor, false);
			t_shadowRect.p_setPosition(t_w * 0.5f, t_h * 0.55f);
			p_addChild(t_shadowRect);
		}
		m_bg = new c_RoundedRectangle().m_RoundedRectangle_new(t_w, t_h, t_h * t_roundness, t_fillColor, false);
		m_bg.p_setPosition(t_w * 0.5f, t_h * 0.5f);
		p_addChild(m_bg);
		m_lbl = new c_Label().m_Label_new("", t_font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		p_setText(text);
		m_lbl.p_setPosition(t_w * 0.5f, t_h * 0.54f);
		// The text color is applied only when it has 3 entries and differs from white.
		if ((bb_std_lang.length(t_textColor) == 3 && !c_ArrayUtil.m_areEqual(t_textColor, c_UIGraphics.m_COLOR_WHITE))) {
			this.m_lbl.p_setColor2(t_textColor);
		}
		p_addChild(m_lbl);
		return this;
	}

	public final c_RoundedButton m_RoundedButton_new2() {
		super.m_Node2d_new();
		return this;
	}
}
