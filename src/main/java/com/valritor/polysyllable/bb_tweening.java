package com.valritor.polysyllable;

/**
 * Easing functions by type number: 0 is linear and 22 is ease-in-back. The table is filled on
 * first use, and every type without its own function eases linearly.
 */
class bb_tweening extends Object{
	static boolean g_initialized;
	static c_Tweener[] g_TweenFunc;
	static float g_Bounce;
	static float g_Power;
	static float g_Amplitude;
	public static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		if(!bb_tweening.g_initialized){
			c_Tweener t_linear=(new c_LinearTween()).m_LinearTween_new();
			// g_TweenFunc must already be allocated, and its length bounds the valid type numbers.
			for(int t_i=0;t_i<bb_std_lang.length(bb_tweening.g_TweenFunc);t_i=t_i+1){
				bb_tweening.g_TweenFunc[t_i]=t_linear;
			}
			// Needs a table of at least 23 entries.
			bb_tweening.g_TweenFunc[22]=(new c_EaseInBack()).m_EaseInBack_new();
			bb_tweening.g_initialized=true;
		}
		return bb_tweening.g_TweenFunc[t_type].p_Do(t_t,t_b,t_c,t_d);
	}
}
