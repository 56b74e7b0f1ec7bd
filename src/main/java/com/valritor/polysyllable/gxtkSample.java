package com.valritor.polysyllable;

import android.media.SoundPool;

/**
 * A sample loaded into the audio device's SoundPool, known by its sound id.
 */
class gxtkSample{
	/**
	 * The sound id the pool knows this sample by.
	 */
	int sound;
	
	void SetSound( int sound ){
		this.sound=sound;
	}
	
	/**
	 * Samples are never discarded here, so there is nothing to unload from the pool.
	 */
	static void FlushDiscarded( SoundPool pool ){
	}
}
