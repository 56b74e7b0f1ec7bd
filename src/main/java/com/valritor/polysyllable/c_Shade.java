/*
 * A black full-area sprite used as a shade that can be shown or hidden either instantly or with a
 * fade, depending on the flag given at construction.
 */
package com.valritor.polysyllable;

class c_Shade extends c_Sprite implements c_IActionCallback{
	boolean m_withFade;
	public c_Shade(){
		super();
		m_withFade=false;
	}

	public final c_Shade m_Shade_new(boolean t_withFade){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags));
		m_withFade=t_withFade;
		if(t_withFade){
			// A fading shade starts fully transparent so that its first show fades in from
			// nothing.
			p_setAlpha(0.0f,true);
		}
		return this;
	}

	public final c_Shade m_Shade_new2(){
		super.m_Sprite_new3();
		return this;
	}

	public final void p_show(boolean t_visible){
		// Removing running actions first stops a fade-in and a fade-out from overlapping.
		p_removeAllActions();
		if(t_visible){
			p_visible2(true);
			if(m_withFade){
				p_addAction(new c_FadeAction().m_FadeAction_new(0.85f,0.25f,null));
			}
		}else{
			if(m_withFade){
				// Passing this as the callback lets p_onActionComplete hide the node once alpha
				// reaches 0.
				p_addAction(new c_FadeAction().m_FadeAction_new(0.0f,0.25f,this));
			}else{
				p_visible2(false);
			}
		}
	}

	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		p_visible2(false);
	}
}
