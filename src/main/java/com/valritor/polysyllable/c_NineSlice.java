package com.valritor.polysyllable;

/**
 * Draws an image stretched to the node's size in nine parts: the corners keep their shape, the
 * edges stretch along one axis and the centre along both.
 */
class c_NineSlice extends c_Node2d{
	c_Image m__image=null;
	int[] m__slices=bb_std_lang.emptyIntArray;
	boolean m__scaleCorners=false;
	boolean m__hasCustomColor=false;
	int[] m__color=new int[]{255,255,255};
	/**
	 * slices are the left, top, right and bottom border widths in image pixels. With scaleCorners
	 * the borders are scaled like the whole image would be to fit the node (by the smaller of the
	 * width and height ratios); otherwise they are drawn at image size. The node starts at the
	 * image's size.
	 */
	public final c_NineSlice m_NineSlice_new(c_Image t_image,int[] t_slices,boolean t_scaleCorners){
		super.m_Node2d_new();
		m__image=t_image;
		// The array needs four entries.
		m__slices=t_slices;
		m__scaleCorners=t_scaleCorners;
		p_setSize((float)m__image.p_Width(),(float)m__image.p_Height(),true,true);
		return this;
	}
	public final void p_setColor2(int[] t_color){
		// Only a three-entry array tints; any other length clears the tint.
		m__hasCustomColor=bb_std_lang.length(t_color)==3;
		if(m__hasCustomColor){
			m__color=t_color;
		}
		// A hidden slice does not ask for a redraw.
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		// Alpha is global graphics state, so it is saved here and restored at the end.
		float t_alpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		if(m__hasCustomColor){
			bb_graphics.g_SetColor((float)m__color[0],(float)m__color[1],(float)m__color[2]);
		}
		int t_imgW=m__image.p_Width();
		int t_imgH=m__image.p_Height();
		float t_scale=1.0f;
		if(m__scaleCorners){
			// Example: a 20 by 20 image on a 100 by 40 node gives min(5, 2) = 2, so a 6-pixel
			// border draws 12 wide.
			t_scale=bb_math.g_Min2(p_width()/(float)t_imgW,p_height()/(float)t_imgH);
		}
		// Source and destination columns (left border, middle, right border), then rows.
		int[] t_srcX=new int[]{0,m__slices[0],t_imgW-m__slices[2]};
		// The middle width is the image minus both borders. It is zero or less when the borders
		// cover the image.
		int[] t_srcW=new int[]{m__slices[0],t_imgW-m__slices[0]-m__slices[2],m__slices[2]};
		float[] t_dstX=new float[]{0.0f,m__slices[0]*t_scale,p_width()-m__slices[2]*t_scale};
		float[] t_dstW=new float[]{m__slices[0]*t_scale,p_width()-(m__slices[0]+m__slices[2])*t_scale,m__slices[2]*t_scale};
		int[] t_srcY=new int[]{0,m__slices[1],t_imgH-m__slices[3]};
		int[] t_srcH=new int[]{m__slices[1],t_imgH-m__slices[1]-m__slices[3],m__slices[3]};
		float[] t_dstY=new float[]{0.0f,m__slices[1]*t_scale,p_height()-m__slices[3]*t_scale};
		float[] t_dstH=new float[]{m__slices[1]*t_scale,p_height()-(m__slices[1]+m__slices[3])*t_scale,m__slices[3]*t_scale};
		// The image is shared through the pool, so its handle is reset for drawing from the corner.
		m__image.p_SetHandle(0.0f,0.0f);
		for(int t_row=0;t_row<3;t_row=t_row+1){
			for(int t_col=0;t_col<3;t_col=t_col+1){
				// Parts with no source pixels are skipped, which also keeps the scale factors
				// below from dividing by zero.
				if(t_srcW[t_col]>0 && t_srcH[t_row]>0){
					// Each part is scaled by destination over source size. For example, 80 wide
					// drawn from 8 source pixels gives 10.
					bb_graphics.g_DrawImageRect2(m__image,t_dstX[t_col],t_dstY[t_row],t_srcX[t_col],t_srcY[t_row],t_srcW[t_col],t_srcH[t_row],0.0f,t_dstW[t_col]/(float)t_srcW[t_col],t_dstH[t_row]/(float)t_srcH[t_row],0);
				}
			}
		}
		if(m__hasCustomColor){
			// The tint is reset to white, not to the colour in use before drawing.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		bb_graphics.g_SetAlpha(t_alpha);
		bb_graphics.g_PopMatrix();
	}
}
