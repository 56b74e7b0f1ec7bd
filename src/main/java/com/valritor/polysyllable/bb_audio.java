package com.valritor.polysyllable;

/**
 * Thin static wrappers over the audio device in g_device, which g_SetAudioDevice must set before
 * any other call. The int-returning wrappers, except g_MusicState, return 0 whatever the device
 * does.
 */
class bb_audio extends Object{
	static gxtkAudio g_device;
	
	public static int g_StopMusic(){
		bb_audio.g_device.StopMusic();
		return 0;
	}
	public static int g_SetMusicVolume(float volume){
		bb_audio.g_device.SetMusicVolume(volume);
		return 0;
	}
	public static int g_MusicState(){
		return bb_audio.g_device.MusicState();
	}
	public static int g_PauseMusic(){
		bb_audio.g_device.PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic(){
		bb_audio.g_device.ResumeMusic();
		return 0;
	}
	/**
	 * The path goes through g_FixDataPath. If the device returns a null sample, this returns null
	 * rather than a Sound.
	 */
	public static c_Sound g_LoadSound(String path){
		gxtkSample sample=bb_audio.g_device.LoadSample(bb_data.g_FixDataPath(path));
		if(sample!=null){
			return (new c_Sound()).m_Sound_new(sample);
		}
		return null;
	}
	public static int g_SetChannelRate(int channel,float rate){
		bb_audio.g_device.SetRate(channel,rate);
		return 0;
	}
	public static int g_SetChannelVolume(int channel,float volume){
		bb_audio.g_device.SetVolume(channel,volume);
		return 0;
	}
	public static int g_SetAudioDevice(gxtkAudio dev){
		bb_audio.g_device=dev;
		return 0;
	}
	public static int g_PlaySound(c_Sound sound,int channel,int flags){
		// A null sound, or one without a sample, is skipped with no error.
		if((sound)!=null && (sound.m_sample)!=null){
			bb_audio.g_device.PlaySample(sound.m_sample,channel,flags);
		}
		return 0;
	}
}
