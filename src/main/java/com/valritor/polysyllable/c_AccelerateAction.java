package com.valritor.polysyllable;

/**
 * Changes the node's speed (px/s) by a constant acceleration (px/s²) and moves the node by it,
 * within speed and position bounds; done when the speed is zero on both axes.
 */
class c_AccelerateAction extends c_Action{
	float m__accelX=.0f;
	float m__accelY=.0f;
	c_IActionCallback m__callbackReceiver=null;
	float m__minSpeedX=.0f;
	float m__minSpeedY=.0f;
	float m__maxSpeedX=.0f;
	float m__maxSpeedY=.0f;
	float m__minX=.0f;
	float m__minY=.0f;
	float m__maxX=.0f;
	float m__maxY=.0f;
	public final c_AccelerateAction m_AccelerateAction_new(float t_accelX,float t_accelY,c_IActionCallback t_callbackReceiver){
		super.m_Action_new();
		p_init7(t_accelX,t_accelY);
		m__callbackReceiver=t_callbackReceiver;
		return this;
	}
	public final void p_init7(float t_accelX,float t_accelY){
		m__accelX=t_accelX;
		m__accelY=t_accelY;
	}
	public final void p_setSpeedBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minSpeedX=t_minX;
		m__minSpeedY=t_minY;
		m__maxSpeedX=t_maxX;
		m__maxSpeedY=t_maxY;
	}
	public final void p_setPositionBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minX=t_minX;
		m__minY=t_minY;
		m__maxX=t_maxX;
		m__maxY=t_maxY;
	}
	public final void p_onActivated(c_Node2d t_node){
	}
	public final void p_doStep(c_Node2d t_node,int t_deltaMs){
		// Milliseconds become seconds: a 16 ms step gives dt 0.016, so an acceleration of 100
		// px/s² adds 1.6 px/s.
		float t_dt=(float)(t_deltaMs)/1000.0f;
		c_Point t_speed=t_node.m_speed;
		// Speed is updated and clamped before the position, so this step's move already uses the
		// new speed.
		t_speed.m_x=bb_math.g_Clamp2(t_speed.m_x+m__accelX*t_dt,m__minSpeedX,m__maxSpeedX);
		t_speed.m_y=bb_math.g_Clamp2(t_speed.m_y+m__accelY*t_dt,m__minSpeedY,m__maxSpeedY);
		float t_x=bb_math.g_Clamp2(t_node.p_x()+t_speed.m_x*t_dt,m__minX,m__maxX);
		float t_y=bb_math.g_Clamp2(t_node.p_y()+t_speed.m_y*t_dt,m__minY,m__maxY);
		// Reaching a position bound stops the movement on that axis.
		if(t_x==m__minX || t_x==m__maxX){
			t_speed.m_x=.0f;
		}
		if(t_y==m__minY || t_y==m__maxY){
			t_speed.m_y=.0f;
		}
		t_node.p_setPosition(t_x,t_y);
	}
	/**
	 * The callback fires on every call that returns true, not only the first.
	 */
	public final boolean p_isDone(c_Node2d t_node,int t_deltaMs){
		if(t_node.m_speed.m_x==.0f && t_node.m_speed.m_y==.0f){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
