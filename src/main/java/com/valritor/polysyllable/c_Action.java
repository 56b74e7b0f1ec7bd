package com.valritor.polysyllable;

/**
 * A timed change run on a node by c_Node2d.p_update; it may hand a follow-up action to a node when
 * it is done.
 */
abstract class c_Action{
	boolean m_isDead=false;
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	public abstract void p_onActivated(c_Node2d t_node);
	public abstract void p_doStep(c_Node2d t_node,int t_deltaMs);
	public abstract boolean p_isDone(c_Node2d t_node,int t_deltaMs);
	/**
	 * Only stored here; read back through p_nextAction and p_nextNode when this action is done.
	 */
	public final void p_setNextAction(c_Action t_action,c_Node2d t_node){
		m__nextAction=t_action;
		m__nextNode=t_node;
	}
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
}
