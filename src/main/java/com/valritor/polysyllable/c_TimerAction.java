/*
 * p_doStep adds frame time, and p_isDone fires once the elapsed time reaches the delay. When it
 * fires, it notifies the callback receiver and queues any chained action on the next node. It then
 * ends unless repeating, in which case p_reset zeroes the counter for another cycle. p_onActivated
 * also zeroes the counter.
 */
package com.valritor.polysyllable;

//Simple 'sleep' action to control the timing
class c_TimerAction extends c_Action{
	int m__delay=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__timerId=0;
	boolean m__isRepeated=false;
	int m__elapsedTime=0;
	public final c_TimerAction m_TimerAction_new(int timeMs,int timerId,c_IActionCallback callbackReceiver,boolean repeat){
		super.m_Action_new();
		p_init4(timeMs,timerId,callbackReceiver,repeat);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	@Override public final boolean p_isDone(c_Node2d target,int deltaMs){
		// With a 500 ms delay and 16 ms frames, this triggers after 32 steps at 512 ms; the extra
		// 12 ms is dropped.
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null) m__callbackReceiver.p_onActionComplete(this,target);
			// A repeating timer queues the chained action again on every cycle.
			if(p_nextAction()!=null) p_nextNode().p_addAction(p_nextAction());
			if(!m__isRepeated) return true;
			else p_reset();
		}
		return false;
	}
	/**
	 * This does not reset the elapsed time.
	 */
	public final void p_delay(int newDelay){
		m__delay=newDelay;
	}
	public final int p_delay2(){
		return m__delay;
	}
	@Override public final void p_doStep(c_Node2d target,int deltaMs){
		// deltaMs is the frame time added on each step.
		m__elapsedTime+=deltaMs;
	}
	public final int p_getId(){
		return m__timerId;
	}
	public final void p_init4(int timeMs,int timerId,c_IActionCallback callbackReceiver,boolean isRepeated){
		m__delay=timeMs;
		m__callbackReceiver=callbackReceiver;
		m__timerId=timerId;
		m__isRepeated=isRepeated;
	}
	@Override public final void p_onActivated(c_Node2d target){
		m__elapsedTime=0;
	}
	public final void p_reset(){
		m__elapsedTime=0;
	}
}
