/*
 * Tracks sound and music settings, keeps a local copy of the music state, and plays pooled sounds
 * on audio channels. The enable setters persist to shared preferences without bumping the version.
 * Sound volume is applied on each play, while music volume is applied at once.
 */
package com.valritor.polysyllable;

class c_SoundManager{
	boolean m__soundEnabled;
	boolean m__musicEnabled;
	int m__musicState;
	float m__masterSoundVolume;
	float m__masterMusicVolume;
	c_SoundPool m__soundPool;
	int m__lastUsedChannel;
	public c_SoundManager(){
		m__soundEnabled=true;
		m__musicEnabled=true;
		m__musicState=0;
		m__masterSoundVolume=1.0f;
		m__masterMusicVolume=1.0f;
		m__soundPool=(new c_SoundPool()).m_SoundPool_new();
		m__lastUsedChannel=0;
	}

	public final c_SoundManager m_SoundManager_new(){
		return this;
	}

	public final void p_soundEnabled(boolean t_enable){
		// An unchanged value returns early, so preferences are written only on a real change.
		if(m__soundEnabled==t_enable){
			return;
		}
		m__soundEnabled=t_enable;
		bb_director.g_sharedPreferences.p_AddPrim("sound_enabled",t_enable);
		bb_director.g_sharedPreferences.p_commit(false);
	}

	public final boolean p_soundEnabled2(){
		return m__soundEnabled;
	}

	public final void p_stopMusic(){
		bb_audio.g_StopMusic();
		m__musicState=0;
	}

	public final void p_musicEnabled(boolean t_enable){
		if(m__musicEnabled==t_enable){
			return;
		}
		m__musicEnabled=t_enable;
		bb_director.g_sharedPreferences.p_AddPrim("music_enabled",t_enable);
		bb_director.g_sharedPreferences.p_commit(false);
		if(!t_enable){
			p_stopMusic();
		}
	}

	public final boolean p_musicEnabled2(){
		return m__musicEnabled;
	}

	public final void p_masterSoundVolume(float t_val){
		// Values below 0.01, including negatives, are clamped to 0.
		if(t_val<0.01f){
			t_val=0.0f;
		}
		m__masterSoundVolume=t_val;
	}

	public final float p_masterSoundVolume2(){
		return m__masterSoundVolume;
	}

	public final void p_masterMusicVolume(float t_val){
		if(t_val<0.01f){
			t_val=0.0f;
		}
		bb_audio.g_SetMusicVolume(t_val);
		m__masterMusicVolume=t_val;
	}

	public final float p_masterMusicVolume2(){
		return m__masterMusicVolume;
	}

	/**
	 * Only music states 0, 1 and 2 are copied, and any other value leaves the stored state
	 * unchanged.
	 */
	public final void p_syncMusicState(){
		int t_s=bb_audio.g_MusicState();
		if(t_s==0){
			this.m__musicState=0;
		}else{
			if(t_s==1){
				this.m__musicState=1;
			}else{
				if(t_s==2){
					this.m__musicState=2;
				}
			}
		}
	}

	public final void p_pauseMusic(){
		// Pausing only happens from state 1. Resuming needs state 2 and music enabled.
		if(this.m__musicState==1){
			bb_audio.g_PauseMusic();
			this.m__musicState=2;
		}
	}

	public final void p_resumeMusic(){
		if(!p_musicEnabled2()){
			return;
		}
		if(this.m__musicState==2){
			bb_audio.g_ResumeMusic();
			this.m__musicState=1;
		}
	}

	public final void p_loadSound(int t_id,String t_path,int t_channel,float t_volume){
		m__soundPool.p_put(t_id,t_path,t_channel,t_volume);
	}

	public final void p_playSound(int t_id,int t_channel,float t_rate){
		if(!p_soundEnabled2()){
			return;
		}
		// An id that is not in the pool plays nothing.
		c_SoundConfig t_config=this.m__soundPool.p_Get2(t_id);
		if(t_config!=null){
			// Channel -1 uses the sound's default channel. Channel -2 takes the channel after the
			// last one used, wrapped into the 0–31 range.
			if(t_channel==-1){
				t_channel=t_config.m_channel;
			}
			if(t_channel==-2){
				t_channel=bb_utilities.g_wrapNumber(this.m__lastUsedChannel+1,0,31);
			}
			bb_audio.g_SetChannelRate(t_channel,t_rate);
			// The effective volume is the sound's level times the master level. For example, 0.5 ×
			// 0.8 gives 0.4.
			bb_audio.g_SetChannelVolume(t_channel,t_config.m_volumeLevel*this.m__masterSoundVolume);
			bb_audio.g_PlaySound(t_config.m_sound,t_channel,0);
			this.m__lastUsedChannel=t_channel;
		}
	}
}
