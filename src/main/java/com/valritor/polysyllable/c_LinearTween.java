/*
 * Linear easing that returns b plus c scaled by t/d.
 */
package com.valritor.polysyllable;

class c_LinearTween implements c_Tweener{
	public final c_LinearTween m_LinearTween_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		return b+c*t/d;
	}
}
