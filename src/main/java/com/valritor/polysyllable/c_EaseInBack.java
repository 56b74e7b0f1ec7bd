/*
 * Back-eases in: normalizes t by d, then returns c·t²·((Bounce+1)·t − Bounce) + b.
 */
package com.valritor.polysyllable;

class c_EaseInBack implements c_Tweener
{
	@Override public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return t_c*(t_t/=t_d)*t_t*((bb_tweening.g_Bounce+1.0f)*t_t-bb_tweening.g_Bounce)+t_b;
	}
	public final c_EaseInBack m_EaseInBack_new(){
		return this;
	}
}
