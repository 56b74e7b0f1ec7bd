/*
 * Holds the current drawing state: fonts, a 2D affine matrix, colour, alpha, blend mode and
 * scissor rectangle. Changes to the matrix are only marked dirty, and p_Validate sends the matrix
 * to the render device when that flag is set.
 */
package com.valritor.polysyllable;

class c_GraphicsContext {
    c_Image m_defaultFont = null;
    c_Image m_font = null;
    int m_firstChar = 0;
    int m_matrixSp = 0;
    /**
     * The six matrix values start as identity: i axis (1,0), j axis (0,1) and no translation.
     */
    float m_ix = 1.0f;
    float m_iy = .0f;
    float m_jx = .0f;
    float m_jy = 1.0f;
    float m_tx = .0f;
    float m_ty = .0f;
    int m_tformed = 0;
    int m_matDirty = 0;
    float m_color_r = .0f;
    float m_color_g = .0f;
    float m_color_b = .0f;
    float m_alpha = .0f;
    int m_blend = 0;
    float m_scissor_x = .0f;
    float m_scissor_y = .0f;
    float m_scissor_width = .0f;
    float m_scissor_height = .0f;
    float[] m_matrixStack = new float[192];

    public final int p_Validate() {
        // Skips the device call when the flag is clear. The six values are read from
        // bb_graphics.g_context, and clearing the flag makes repeat calls do nothing until it is
        // set again.
        if (m_matDirty != 0) {
            bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,
                    bb_graphics.g_context.m_iy, bb_graphics.g_context.m_jx,
                    bb_graphics.g_context.m_jy, bb_graphics.g_context.m_tx,
                    bb_graphics.g_context.m_ty);
            m_matDirty = 0;
        }
        return 0;
    }

    public final c_GraphicsContext m_GraphicsContext_new() {
        return this;
    }
}
