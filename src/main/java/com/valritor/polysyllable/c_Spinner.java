package com.valritor.polysyllable;

/**
 * A sprite of the given square size that rotates continuously at the given angular velocity.
 */
class c_Spinner extends c_Sprite{
	public c_Spinner(){
		super();
	}

	public final c_Spinner m_Spinner_new(float t_size,float t_angVel){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_spinner_128.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_size,t_size,true,true);
		p_addAction(new c_RotateAction().m_RotateAction_new(t_angVel));
		return this;
	}

	public final c_Spinner m_Spinner_new2(){
		super.m_Sprite_new3();
		return this;
	}
}
