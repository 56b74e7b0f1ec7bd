/*
 * Rotates a node at a constant angular velocity, either forever or for a set duration; the
 * velocity is given per second and stored per millisecond. p_onActivated fixes the end angle, and
 * p_doStep adds velocity times elapsed milliseconds. p_isDone snaps to the end angle, then hands
 * off to any chained action and the callback.
 */
package com.valritor.polysyllable;

class c_RotateAction extends c_Action{
	float m__angularVelocity=.0f;
	boolean m__infinitely=false;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__elapsedTime=0;
	float m__finalAngle=.0f;
	public final c_RotateAction m_RotateAction_new(float t_angVel){
		super.m_Action_new();
		// An endless rotation leaves m__timeMs at 0, and p_isDone never reports it as finished.
		this.m__angularVelocity=t_angVel/1000.0f;
		this.m__infinitely=true;
		return this;
	}
	public final c_RotateAction m_RotateAction_new2(float t_angVel,float t_duration){
		super.m_Action_new();
		this.p_init10(t_angVel,t_duration,null);
		return this;
	}
	public final c_RotateAction m_RotateAction_new3(float t_angVel,float t_duration,c_IActionCallback t_callbackReceiver){
		super.m_Action_new();
		this.p_init10(t_angVel,t_duration,t_callbackReceiver);
		return this;
	}
	public final c_RotateAction m_RotateAction_new4(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_toRotate){
		m__elapsedTime=0;
		if(!m__infinitely){
			// For example, 90 per second for 2 seconds is 0.09 per ms over 2000 ms, so the end
			// angle is the start plus 180, normalized.
			m__finalAngle=bb_utilities.g_normalizeAngle(t_toRotate.p_angle()+m__angularVelocity*(float)m__timeMs);
		}
	}
	public final boolean p_isDone(c_Node2d t_toRotate,int t_deltaTimeMs){
		if(m__infinitely){
			return false;
		}
		if(m__elapsedTime>=m__timeMs){
			// Snapping to the end angle removes the drift built up by summing per-frame steps.
			t_toRotate.p_setAngle(m__finalAngle);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_toRotate);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_toRotate,int t_deltaTimeMs){
		m__elapsedTime+=t_deltaTimeMs;
		t_toRotate.p_setAngle(t_toRotate.p_angle()+m__angularVelocity*(float)t_deltaTimeMs);
	}
	public final void p_init10(float t_angVel,float t_duration,c_IActionCallback t_callbackReceiver){
		m__angularVelocity=t_angVel/1000.0f;
		m__timeMs=(int)(t_duration*1000.0f);
		m__callbackReceiver=t_callbackReceiver;
	}
}
