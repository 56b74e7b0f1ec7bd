/*
 * A root scene node sized to the device that owns a viewport child, shifts all drawing by the
 * viewport position, and passes input only to the last receiver in its list. m_Scene_new must run
 * before drawing, because p_draw and the safe-area helpers read the viewport it creates.
 */
package com.valritor.polysyllable;

class c_Scene extends c_Node2d implements c_IUserInputReceiver{
	c_ArrayList4 m__inputReceivers;
	c_Viewport m_viewport;
	float m_minViewportX;
	float m_maxViewportX;
	float m_minViewportY;
	float m_maxViewportY;
	public c_Scene(){
		super();
		m__inputReceivers=(new c_ArrayList4()).m_ArrayList_new();
		m_viewport=null;
		m_minViewportX=-999999.0f;
		m_maxViewportX=999999.0f;
		m_minViewportY=-999999.0f;
		m_maxViewportY=999999.0f;
	}

	public final void p_onCreate(){
	}

	public final boolean p_onPause(){
		return true;
	}

	public boolean p_onResume(){
		return true;
	}

	public final void p_onLayoutChanged(){
	}

	public void p_onDestroy(){
	}

	/**
	 * Only the last entry gets input, like the top of a stack. Any non-empty list makes the scene
	 * report the input as handled, even when that entry is null.
	 */
	public boolean p_receiveInput(){
		if(this.m__inputReceivers.p_Size()>0){
			c_IUserInputReceiver t_receiver=this.m__inputReceivers.p_GetLast();
			if(t_receiver!=null){
				t_receiver.p_receiveInput();
			}
			return true;
		}
		return false;
	}

	public final void p_draw(){
		// Drawing at the negated viewport offset scrolls the content. The matching translate
		// afterwards restores the transform for anything drawn later.
		bb_graphics.g_Translate(-this.m_viewport.p_x(),-this.m_viewport.p_y());
		super.p_draw();
		bb_graphics.g_Translate(this.m_viewport.p_x(),this.m_viewport.p_y());
	}

	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),false,true);
		p_setAnchorPoint(0.0f,0.0f);
		p_setPosition(0.0f,0.0f);
		p_setScene(this);
		m_viewport=(new c_Viewport()).m_Viewport_new();
		p_addChild2(m_viewport,999999);
		m_viewport.p_setPosition(0.0f,0.0f);
		return this;
	}

	public final float p_safeBottomY(){
		// The safe bottom edge is the viewport height minus the bottom inset. For example, 800 -
		// 30 gives 770.
		return m_viewport.p_height()-c_UIGraphics.m_SAFE_BOTTOM();
	}

	public final float p_safeTopY(){
		return c_UIGraphics.m_SAFE_TOP();
	}

	public final float p_safeHeight(){
		return p_safeBottomY()-p_safeTopY();
	}
}
