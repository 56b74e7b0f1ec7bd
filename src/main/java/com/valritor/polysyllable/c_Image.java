package com.valritor.polysyllable;

/**
 * Mojo image: a Bitmap cut into equal frames laid out left to right, drawn relative to its handle.
 */
class c_Image{
	static int m_DefaultFlags;
	android.graphics.Bitmap m_surface=null;
	int m_width=0;
	int m_height=0;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	/**
	 * The handle is in pixels from a frame's top-left corner.
	 */
	public final void p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
	}
	/**
	 * Flag 1 (MidHandle) puts the handle at the centre of a frame; otherwise it is the top-left.
	 */
	public final c_Image p_Init(android.graphics.Bitmap t_surface,int t_nframes,int t_iflags){
		m_surface=t_surface;
		// Integer division: a 100 px bitmap with 3 frames gives 33 px frames and leaves 1 px
		// unused. t_nframes must be above zero.
		m_width=m_surface.getWidth()/t_nframes;
		m_height=m_surface.getHeight();
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			// Frame i starts at x = i*width, so with 30 px frames frame 2 starts at 60.
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i*m_width,0);
		}
		// Without flag 1 the handle is left as it is, which for a new image is 0,0.
		if((t_iflags&1)!=0){
			p_SetHandle((float)m_width/2.0f,(float)m_height/2.0f);
		}
		return this;
	}
}
