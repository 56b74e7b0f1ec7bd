/*
 * Fades a target's RGB color linearly from a start color to a final color. p_init8 precomputes a
 * per-millisecond rate for each channel. Each p_doStep sets the color to start plus rate times
 * elapsed time, truncated to int. p_isDone sets the exact final color and notifies the receiver.
 * The target is cast to c_Sprite, and only the first three entries of each color array are read.
 */
package com.valritor.polysyllable;

class c_TintAction extends c_Action{
	int[] m__startColor=bb_std_lang.emptyIntArray;
	int[] m__finalColor=bb_std_lang.emptyIntArray;
	int m__timeMs=0;
	float[] m__rate=new float[3];
	c_IActionCallback m__receiver=null;
	int m__elapsedTime=0;
	public final void p_init8(int[] startColor,int[] finalColor,float timeSec,c_IActionCallback receiver){
		m__startColor=startColor;
		m__finalColor=finalColor;
		// A 0.5 s duration becomes 500 ms; going from 255 to 0 then gives a rate of -0.51 per ms.
		m__timeMs=(int)(timeSec*1000.0f);
		//rate = (final-start)/time
		for(int i=0;i<bb_std_lang.length(m__rate);++i) m__rate[i]=(float)(m__finalColor[i]-m__startColor[i])/(float)m__timeMs;
		m__receiver=receiver;
	}
	public final c_TintAction m_TintAction_new(int[] startColor,int[] finalColor,float timeSec,c_IActionCallback receiver){
		super.m_Action_new();
		p_init8(startColor,finalColor,timeSec,receiver);
		return this;
	}
	public final c_TintAction m_TintAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final boolean p_isDone(c_Node2d target,int deltaMs){
		if(m__elapsedTime>=m__timeMs){
			//Explicitly set the final color, since the stepped color is truncated to integers
			bb_std_lang.as(c_Sprite.class,target).p_setColor2(m__finalColor);
			if(m__receiver!=null) m__receiver.p_onActionComplete(this,target);
			return true;
		}
		else return false;
	}
	public final void p_doStep(c_Node2d target,int deltaMs){
		m__elapsedTime+=deltaMs;
		c_Sprite sprite=bb_std_lang.as(c_Sprite.class,target);
		// Continuing that example, after 100 ms this channel is 255 - 51 = 204.
		sprite.p_setColor((int)(m__startColor[0]+m__rate[0]*(float)(m__elapsedTime)),(int)(m__startColor[1]+m__rate[1]*(float)(m__elapsedTime)),(int)(m__startColor[2]+m__rate[2]*(float)(m__elapsedTime)));
	}
	public final void p_onActivated(c_Node2d target){
		m__elapsedTime=0;
	}
}
