/*
 * Draws a rounded rectangle from two overlapping plain sprites in a cross shape plus circle
 * sprites at the corners, all tinted together by p_setColor2. One sprite spans the full height but
 * leaves out the corner columns, and the other spans the full width but leaves out the corner
 * rows. Circles of radius t_cornerRadius fill the gaps left at the corners.
 */
package com.valritor.polysyllable;

class c_RoundedRectangle extends c_Node2d {
	c_Sprite[] m_bg = new c_Sprite[2];
	c_Sprite[] m_circles = new c_Sprite[0];

	public final void p_setColor2(int[] t_tint) {
		// Tinting is skipped unless the color has 3 entries and is not white.
		if ((bb_std_lang.length(t_tint) == 3 && !c_ArrayUtil.m_areEqual(c_UIGraphics.m_COLOR_WHITE, t_tint))) {
			for (int t_i = 0; t_i < bb_std_lang.length(this.m_bg); t_i = t_i + 1) {
				m_bg[t_i].p_setColor2(t_tint);
			}
			for (int t_i2 = 0; t_i2 < bb_std_lang.length(this.m_circles); t_i2 = t_i2 + 1) {
				m_circles[t_i2].p_setColor2(t_tint);
			}
		}
	}

	public final c_RoundedRectangle m_RoundedRectangle_new(float t_w, float t_h, float t_cornerRadius, int[] t_color, boolean t_anchorToTop) {
		super.m_Node2d_new();
		p_setSize(t_w, t_h, true, true);
		m_bg[0] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		m_bg[0].p_setSize(t_w - 2.0f * t_cornerRadius, t_h, true, true);
		m_bg[0].p_setPosition(t_w * 0.5f, t_h * 0.5f);
		p_addChild(m_bg[0]);
		m_bg[1] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		// With t_anchorToTop, the wide sprite is anchored at the bottom edge with height h minus
		// radius, and only the two circles at y = radius are made. The top corners are rounded and
		// the bottom stays square.
		if (t_anchorToTop) {
			m_bg[1].p_setSize(t_w, t_h - t_cornerRadius, true, true);
			m_bg[1].p_setAnchorPoint(0.5f, 1.0f);
			m_bg[1].p_setPosition(t_w * 0.5f, t_h);
		} else {
			m_bg[1].p_setSize(t_w, t_h - 2.0f * t_cornerRadius, true, true);
			m_bg[1].p_setPosition(t_w * 0.5f, t_h * 0.5f);
		}
		p_addChild(m_bg[1]);
		if (t_anchorToTop) {
			m_circles = new c_Sprite[2];
		} else {
			m_circles = new c_Sprite[4];
		}
		// Corner centres in order: top-left, top-right, bottom-right, bottom-left, with y growing
		// downward. The two-circle case uses only the first two.
		float[] t_x = new float[]{t_cornerRadius, t_w - t_cornerRadius, t_w - t_cornerRadius, t_cornerRadius};
		float[] t_y = new float[]{t_cornerRadius, t_cornerRadius, t_h - t_cornerRadius, t_h - t_cornerRadius};
		for (int t_i = 0; t_i < bb_std_lang.length(this.m_circles); t_i = t_i + 1) {
			m_circles[t_i] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png", "", 1, c_Image.m_DefaultFlags));
			m_circles[t_i].p_setSize(t_cornerRadius * 2.0f, t_cornerRadius * 2.0f, true, true);
			m_circles[t_i].p_setPosition(t_x[t_i], t_y[t_i]);
			p_addChild(m_circles[t_i]);
		}
		p_setColor2(t_color);
		return this;
	}

	public final c_RoundedRectangle m_RoundedRectangle_new2() {
		super.m_Node2d_new();
		return this;
	}
}
