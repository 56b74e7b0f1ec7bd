/*
 * Moves a node from its position at activation to a fixed destination over a set time, easing each
 * axis with its own tween id. p_onActivated records the start and resets the clock, p_doStep
 * advances the clock and places the node on the tween curve, and p_isDone snaps to the destination
 * at the end, hands any chained action to its node and notifies the callback.
 */
package com.valritor.polysyllable;

class c_MoveToWithTweenAction extends c_Action
{
	float m__destX = 0.0f;
	float m__destY = 0.0f;
	int m__timeMs = 0;
	c_IActionCallback m__callbackReceiver = null;
	int m__tweenX = 0;
	int m__tweenY = 0;
	int m__elapsedTime = 0;
	float m__startX = 0.0f;
	float m__startY = 0.0f;
	public final void p_init9(float t_destX,float t_destY,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tweenX,int t_tweenY){
		m__destX=t_destX;
		m__destY=t_destY;
		m__timeMs=t_timeMs;
		m__callbackReceiver=t_callbackReceiver;
		m__tweenX=t_tweenX;
		m__tweenY=t_tweenY;
		// A tweenY of -1 means the Y axis reuses the X tween.
		if(t_tweenY==-1){
			m__tweenY=m__tweenX;
		}
		m_isDead=false;
	}
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_destX,float t_destY,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tweenX,int t_tweenY){
		super.m_Action_new();
		p_init9(t_destX,t_destY,t_timeMs,t_callbackReceiver,t_tweenX,t_tweenY);
		return this;
	}
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_target){
		m__elapsedTime=0;
		m__startX=t_target.p_x();
		m__startY=t_target.p_y();
	}
	public final boolean p_isDone(c_Node2d t_target,int t_deltaTime){
		// The last step can overshoot the duration, so the exact destination is set here rather
		// than left to the tween.
		if(m__elapsedTime>=m__timeMs){
			t_target.p_setPosition(m__destX,m__destY);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_target);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_deltaTime){
		m__elapsedTime+=t_deltaTime;
		// Tweening takes the tween id, elapsed time, start value, total change and duration.
		float t_x=bb_tweening.g_Tweening(m__tweenX,m__elapsedTime,m__startX,m__destX-m__startX,m__timeMs);
		float t_y=bb_tweening.g_Tweening(m__tweenY,(float)(m__elapsedTime),m__startY,m__destY-m__startY,m__timeMs);
		t_target.p_setPosition(t_x,t_y);
	}
}
