package com.valritor.polysyllable;

/**
 * Loads each image path once and hands out the same c_Image for later requests.
 */
class c_ImagePool{
	c_StringMap4 m__images=null;
	public final c_ImagePool m_ImagePool_new(){
		m__images=(new c_StringMap4()).m_StringMap_new();
		return this;
	}
	/**
	 * The second argument is not used. A path that fails to load gives null and is tried again on
	 * the next request.
	 */
	public final c_Image p_getCached(String t_path,String t_group,int t_frameCount,int t_flags){
		// The key is the path alone, so a later request with other frame counts or flags gets the
		// first image.
		c_Image t_image=m__images.p_Get(t_path);
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage(t_path,t_frameCount,t_flags);
			// A failed load stores null, which p_Get returns again as a miss.
			m__images.p_Set7(t_path,t_image);
		}
		return t_image;
	}
}
