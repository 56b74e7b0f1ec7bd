/*
 * Wraps a loaded audio sample so it can be passed to the play calls.
 */
package com.valritor.polysyllable;

class c_Sound{
	gxtkSample m_sample;
	public c_Sound(){
		m_sample=null;
	}

	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}

	public final c_Sound m_Sound_new2(){
		return this;
	}
}
