/*
 * Rotates a node to an absolute angle the shorter way round at a fixed speed, easing the motion
 * with a tween. p_onActivated turns the start and target angles into a signed sweep and a
 * duration. p_doStep tweens from the start angle by that sweep. p_isDone snaps to the target and
 * fires any chained action and the callback.
 */
package com.valritor.polysyllable;

class c_RotateToAction extends c_Action{
	float m__finalAngle=.0f;
	float m__angularVelocity=.0f;
	c_IActionCallback m__callbackReceiver=null;
	int m__tween=0;
	int m__elapsedTime=0;
	float m__startAngle=.0f;
	float m__delta=.0f;
	int m__timeMs=0;
	public final void p_init11(float t_targetAngle,float t_angVel,c_IActionCallback t_callbackReceiver,int t_tween){
		m__finalAngle=bb_utilities.g_normalizeAngle(t_targetAngle);
		m__angularVelocity=bb_math.g_Abs2(t_angVel/1000.0f);
		m__callbackReceiver=t_callbackReceiver;
		m__tween=t_tween;
	}
	public final c_RotateToAction m_RotateToAction_new(float t_targetAngle,float t_angVel,c_IActionCallback t_callbackReceiver,int t_tween){
		super.m_Action_new();
		this.p_init11(t_targetAngle,t_angVel,t_callbackReceiver,t_tween);
		return this;
	}
	public final c_RotateToAction m_RotateToAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_toRotate){
		m__elapsedTime=0;
		m__startAngle=t_toRotate.p_angle();
		m__delta=m__finalAngle-m__startAngle;
		int t_rotationDir=1;
		// The direction is negative when the raw difference exceeds 180 or lies between -180 and
		// 0. For example, start 350 and target 10 give -340, so the direction stays positive and
		// the sweep is 10 + (360 - 350) = 20 degrees.
		if(m__delta>180.0f || m__delta>-180.0f && m__delta<.0f){
			t_rotationDir=-1;
		}
		if(t_rotationDir==-1){
			if(m__startAngle>=m__finalAngle){
				m__delta=m__startAngle-m__finalAngle;
			}else{
				m__delta=m__startAngle+(360.0f-m__finalAngle);
			}
		}else{
			if(m__startAngle<=m__finalAngle){
				m__delta=m__finalAngle-m__startAngle;
			}else{
				m__delta=m__finalAngle+(360.0f-m__startAngle);
			}
		}
		float t_speed=bb_math.g_Abs2(m__angularVelocity);
		// The duration is the sweep divided by the speed in degrees per ms. For example, 20
		// degrees at 120 per second takes 166 ms, and a zero sweep finishes at once.
		m__timeMs=(int)(m__delta/t_speed);
		m__angularVelocity=t_speed*(float)t_rotationDir;
		m__delta*=(float)t_rotationDir;
	}
	public final boolean p_isDone(c_Node2d t_toRotate,int t_deltaTimeMs){
		if(m__elapsedTime>=m__timeMs){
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
		float t_newAngle=bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startAngle,m__delta,m__timeMs);
		t_toRotate.p_setAngle(t_newAngle);
	}
}
