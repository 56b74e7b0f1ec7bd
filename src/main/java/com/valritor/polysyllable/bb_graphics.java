package com.valritor.polysyllable;

/**
 * Mojo graphics module: g_context holds colour, alpha, matrix stack and scissor; drawing goes to
 * g_renderDevice, which is set only between g_BeginRender and g_EndRender.
 */
class bb_graphics extends Object{
	static gxtkGraphics g_device;
	static c_GraphicsContext g_context;
	/**
	 * Outside a frame this is null, so g_SetColor, g_SetAlpha, g_SetScissor and drawing throw
	 * NullPointerException there.
	 */
	static gxtkGraphics g_renderDevice;
	
	public static void g_SetGraphicsDevice(gxtkGraphics t_dev){
		bb_graphics.g_device=t_dev;
	}
	/**
	 * No default font image ships with the game, so a null font stays null.
	 */
	public static void g_SetFont(c_Image t_font,int t_firstChar){
		bb_graphics.g_context.m_font=t_font;
		bb_graphics.g_context.m_firstChar=t_firstChar;
	}
	/**
	 * Returns null when the file is missing or cannot be decoded.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		android.graphics.Bitmap t_surface=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surface!=null){
			return (new c_Image()).m_Image_new().p_Init(t_surface,t_frameCount,t_flags);
		}
		return null;
	}
	public static void g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		bb_graphics.g_context.m_ix=t_ix;
		bb_graphics.g_context.m_iy=t_iy;
		bb_graphics.g_context.m_jx=t_jx;
		bb_graphics.g_context.m_jy=t_jy;
		bb_graphics.g_context.m_tx=t_tx;
		bb_graphics.g_context.m_ty=t_ty;
		// m_tformed is 0 only for the identity matrix.
		bb_graphics.g_context.m_tformed=(t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0;
		// The dirty flag is set on every call, even when the values have not changed.
		bb_graphics.g_context.m_matDirty=1;
	}
	/**
	 * The given transform acts on points before the current one.
	 */
	public static void g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=bb_graphics.g_context;
		// Current scale 1 with tx 10, followed by g_Scale(2,2), gives ix=2, jy=2, tx=10, so point
		// (1,0) lands at (12,0): scale first, then the earlier translate.
		float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
		float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
		float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
		float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
		float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
		float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
	}
	public static void g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	/**
	 * Degrees, with the same signs as c_Matrix.p_rotate.
	 */
	public static void g_Rotate(float t_angle){
		float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
		// With y pointing down, 90 degrees turns the x axis to (0,-1), so positive angles turn
		// counterclockwise on screen.
		g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public static void g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	/**
	 * The stack doubles when full.
	 */
	public static void g_PushMatrix(){
		c_GraphicsContext t_c=bb_graphics.g_context;
		int t_sp=t_c.m_matrixSp;
		// Six floats per entry: ix, iy, jx, jy, tx, ty.
		if(t_sp==t_c.m_matrixStack.length){
			t_c.m_matrixStack=java.util.Arrays.copyOf(t_c.m_matrixStack,t_sp*2);
		}
		t_c.m_matrixStack[t_sp+0]=t_c.m_ix;
		t_c.m_matrixStack[t_sp+1]=t_c.m_iy;
		t_c.m_matrixStack[t_sp+2]=t_c.m_jx;
		t_c.m_matrixStack[t_sp+3]=t_c.m_jy;
		t_c.m_matrixStack[t_sp+4]=t_c.m_tx;
		t_c.m_matrixStack[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
	}
	public static void g_PopMatrix(){
		c_GraphicsContext t_c=bb_graphics.g_context;
		// Each pop must match a push; with nothing pushed, index -6 throws.
		int t_sp=t_c.m_matrixSp-6;
		// Going through g_SetMatrix also restores m_tformed and marks the matrix dirty.
		g_SetMatrix(t_c.m_matrixStack[t_sp+0],t_c.m_matrixStack[t_sp+1],t_c.m_matrixStack[t_sp+2],t_c.m_matrixStack[t_sp+3],t_c.m_matrixStack[t_sp+4],t_c.m_matrixStack[t_sp+5]);
		t_c.m_matrixSp=t_sp;
	}
	public static void g_SetColor(float t_r,float t_g,float t_b){
		bb_graphics.g_context.m_color_r=t_r;
		bb_graphics.g_context.m_color_g=t_g;
		bb_graphics.g_context.m_color_b=t_b;
		// The components are on a 0-255 scale, as g_BeginRender's 255 shows.
		bb_graphics.g_renderDevice.SetColor(t_r,t_g,t_b);
	}
	public static void g_SetAlpha(float t_alpha){
		bb_graphics.g_context.m_alpha=t_alpha;
		bb_graphics.g_renderDevice.SetAlpha(t_alpha);
	}
	public static float g_GetAlpha(){
		return bb_graphics.g_context.m_alpha;
	}
	/**
	 * Device pixels, not affected by the matrix.
	 */
	public static void g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		bb_graphics.g_context.m_scissor_x=t_x;
		bb_graphics.g_context.m_scissor_y=t_y;
		bb_graphics.g_context.m_scissor_width=t_width;
		bb_graphics.g_context.m_scissor_height=t_height;
		// The casts truncate toward zero, so 10.9 becomes 10.
		bb_graphics.g_renderDevice.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
	}
	/**
	 * Resets matrix, colour, alpha and scissor at the start of every frame.
	 */
	public static void g_BeginRender(){
		// This must come first, because the setters below write through g_renderDevice.
		bb_graphics.g_renderDevice=bb_graphics.g_device;
		// Pushes left over from the last frame are discarded.
		bb_graphics.g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
	}
	public static void g_EndRender(){
		bb_graphics.g_renderDevice=null;
	}
	/**
	 * The image's handle lands on x,y; rotation is in degrees.
	 */
	public static void g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_rotation,t_scaleX,t_scaleY,t_frame);
	}
	/**
	 * Draws the part of a frame starting at srcX,srcY in the frame.
	 */
	public static void g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// t_frame must be a valid index into m_frames.
		c_Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		// Points go through these in reverse order: the handle offset, then scale, then rotate,
		// then the move to x,y. Rotation and scale therefore act about the handle.
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		// Validated after the matrix changes above and before the device draws.
		bb_graphics.g_context.p_Validate();
		// The frame offset is added because all frames share one surface.
		bb_graphics.g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		// Restores the caller's matrix, so drawing leaves the transform unchanged.
		g_PopMatrix();
	}
	/**
	 * x,y is the left end of the baseline; the paint's colour and alpha are set from the context.
	 */
	public static void g_DrawText(String t_text,float t_x,float t_y,android.graphics.Paint t_paint){
		// Validated so that the device draws with the current matrix.
		bb_graphics.g_context.p_Validate();
		bb_graphics.g_renderDevice.DrawText(t_text,t_x,t_y,t_paint);
	}
}
