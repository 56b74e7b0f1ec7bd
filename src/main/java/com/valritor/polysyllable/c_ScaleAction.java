/*
 * Resizes a node over time to multiples of the size it had when the action was activated,
 * optionally with a locked aspect ratio. p_onActivated records the start size, and p_doStep tweens
 * each factor from 1 to its final value. p_isDone applies the exact final factors, then passes on
 * to any chained action and the callback.
 */
package com.valritor.polysyllable;

class c_ScaleAction extends c_Action{
	float m__finalScaleX=.0f;
	float m__finalScaleY=.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__tween=0;
	boolean m__isLockedAspectRatio=false;
	float m__startWidth=.0f;
	float m__startHeight=.0f;
	int m__elapsedTime=0;
	boolean m__scaleChildren=true;
	boolean m__repositionChildren=true;
	public final void p_init3(float t_scale,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tween){
		this.p_init2(t_scale,t_scale,t_timeMs,t_callbackReceiver,t_tween);
		// Must run after p_init2, because p_init2 resets the lock flag to false.
		this.m__isLockedAspectRatio=true;
	}
	public final c_ScaleAction m_ScaleAction_new(float t_scale,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tween){
		super.m_Action_new();
		this.p_init3(t_scale,t_timeMs,t_callbackReceiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new2(float t_finalScaleX,float t_finalScaleY,int t_duration,c_IActionCallback t_callbackReceiver,int t_tween){
		super.m_Action_new();
		this.p_init2(t_finalScaleX,t_finalScaleY,t_duration,t_callbackReceiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new3(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_toScale){
		m__startWidth=t_toScale.p_width();
		m__startHeight=t_toScale.p_height();
		m__elapsedTime=0;
	}
	public final void p_setScale(c_Node2d t_toScale,float t_scaleX,float t_scaleY){
		// Factors always multiply the start size, not the current size, so the steps never
		// compound.
		t_toScale.p_setSize(m__startWidth*t_scaleX,m__startHeight*t_scaleY,m__scaleChildren,m__repositionChildren);
	}
	public final boolean p_isDone(c_Node2d t_toScale,int t_deltaTimeMs){
		if(m__elapsedTime>=m__timeMs){
			p_setScale(t_toScale,m__finalScaleX,m__finalScaleY);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_toScale);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_toScale,int t_deltaTimeMs){
		m__elapsedTime+=t_deltaTimeMs;
		// For example, starting at 100x40 with a final factor of 2, a tween value of 1.5 sets
		// 150x60.
		float t_scaleX=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleX-1.0f,m__timeMs);
		// Clamped at 0.001 so a tween that overshoots below zero never gives a zero or negative
		// size.
		if(t_scaleX<=.0f){
			t_scaleX=0.001f;
		}
		float t_scaleY=0.001f;
		if(!m__isLockedAspectRatio){
			t_scaleY=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleY-1.0f,m__timeMs);
			if(t_scaleY<=.0f){
				t_scaleY=0.001f;
			}
		}else{
			// With the lock on, Y copies X, and the final Y factor is not tweened separately.
			t_scaleY=t_scaleX;
		}
		p_setScale(t_toScale,t_scaleX,t_scaleY);
	}
	public final void p_init2(float t_finalScaleX,float t_finalScaleY,int t_duration,c_IActionCallback t_callbackReceiver,int t_tween){
		m__finalScaleX=t_finalScaleX;
		m__finalScaleY=t_finalScaleY;
		m__timeMs=t_duration;
		m__callbackReceiver=t_callbackReceiver;
		m__tween=t_tween;
		m__isLockedAspectRatio=false;
	}
}
