package com.valritor.polysyllable;

/**
 * Blinks the node for a total time: its alpha switches between the starting alpha and a minimum
 * every period, and is set back to the starting alpha at the end.
 */
class c_BlinkAlphaAction extends c_Action{
	float m__minAlpha=.0f;
	int m__periodMs=0;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	float m__origAlpha=.0f;
	int m__elapsedTime=0;
	/**
	 * Both times are in milliseconds, and t_periodMs must be above zero because p_doStep divides
	 * by it.
	 */
	public final c_BlinkAlphaAction m_BlinkAlphaAction_new(float t_minAlpha,int t_periodMs,int t_timeMs,c_IActionCallback t_callbackReceiver){
		super.m_Action_new();
		m__minAlpha=t_minAlpha;
		m__periodMs=t_periodMs;
		m__timeMs=t_timeMs;
		m__callbackReceiver=t_callbackReceiver;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__elapsedTime=0;
		// The starting alpha is read on each activation, so a reused action restores whatever
		// alpha the node had when it last started.
		m__origAlpha=t_node.p_alpha();
	}
	public final void p_doStep(c_Node2d t_node,int t_deltaMs){
		m__elapsedTime+=t_deltaMs;
		// Even periods show the starting alpha and odd ones the minimum: with 250 ms, 250-499 ms
		// is dimmed.
		if(m__elapsedTime/m__periodMs%2==0){
			t_node.p_setAlpha(m__origAlpha,true);
		}else{
			t_node.p_setAlpha(m__minAlpha,true);
		}
	}
	public final boolean p_isDone(c_Node2d t_node,int t_deltaMs){
		// The starting alpha is restored here even when the time runs out in a dimmed period.
		if(m__elapsedTime>=m__timeMs){
			t_node.p_setAlpha(m__origAlpha,true);
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
