/*
 * Maps integer ids to sound configs, loading each sound from its path when it is put.
 */
package com.valritor.polysyllable;

class c_SoundPool extends c_IntMap2{
	public c_SoundPool(){
	}

	public final c_SoundPool m_SoundPool_new(){
		super.m_IntMap_new();
		return this;
	}

	public final void p_put(int t_id,String t_path,int t_channel,float t_volume){
		// Putting an existing id replaces its config with a freshly loaded sound.
		p_Set5(t_id,(new c_SoundConfig()).m_SoundConfig_new(bb_audio.g_LoadSound(t_path),t_channel,t_volume));
	}
}
