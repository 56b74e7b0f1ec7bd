/*
 * Holds one sound together with its default channel and its per-sound volume, as stored in the
 * sound pool.
 */
package com.valritor.polysyllable;

class c_SoundConfig{
	c_Sound m_sound;
	int m_channel;
	float m_volumeLevel;
	public c_SoundConfig(){
		m_sound=null;
		m_channel=0;
		m_volumeLevel=.0f;
	}

	public final c_SoundConfig m_SoundConfig_new(c_Sound t_sound,int t_channel,float t_vol){
		m_sound=t_sound;
		m_channel=t_channel;
		m_volumeLevel=t_vol;
		return this;
	}

	public final c_SoundConfig m_SoundConfig_new2(){
		return this;
	}
}
