/*
 * Fades a node's alpha linearly to a target over a set time. onActivated captures the start alpha
 * and computes a per-millisecond rate, and doStep applies it from the accumulated time. isDone
 * snaps to the exact target, starts any chained action and notifies the receiver.
 */
package com.valritor.polysyllable;

class c_FadeAction extends c_Action{
	float m__finalAlpha=.0f;
	int m__timeMs=0;
	c_IActionCallback m__receiver=null;
	int m__elapsedTime=0;
	float m__origAlpha=.0f;
	float m__rate=.0f;
	public final c_FadeAction m_FadeAction_new(float t_finalAlpha,float t_time,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init10(t_finalAlpha,t_time,t_receiver);
		return this;
	}
	public final c_FadeAction m_FadeAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		this.m__elapsedTime=0;
		this.m__origAlpha=t_node.p_alpha();
		// E.g. fading from 1.0 to 0.0 over 0.5 s (500 ms) gives a rate of -0.002 per ms, so alpha
		// is 0.5 after 250 ms.
		this.m__rate=(this.m__finalAlpha-this.m__origAlpha)/(float)(this.m__timeMs);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_deltaMs){
		if(this.m__elapsedTime>=this.m__timeMs){
			// Setting the exact final value removes rounding drift and any overshoot from the last
			// step.
			t_node.p_setAlpha(this.m__finalAlpha,true);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if (this.m__receiver!=null) {
				this.m__receiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		this.m__elapsedTime+=t_dt;
		t_node.p_setAlpha(this.m__origAlpha+this.m__rate*(float)(this.m__elapsedTime),true);
	}
	public final void p_init10(float t_finalAlpha,float t_time,c_IActionCallback t_receiver){
		this.m__finalAlpha=t_finalAlpha;
		this.m__timeMs=(int)(t_time*1000.0f);
		this.m__receiver=t_receiver;
	}
}
