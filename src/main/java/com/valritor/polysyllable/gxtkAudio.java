/*
 * Plays sound effects and music for the Android game through SoundPool and MediaPlayer. Effects go
 * to 32 fixed channels, each remembering its stream id, volume, pan and rate, with state 0
 * stopped, 1 playing and 2 paused. Music uses one MediaPlayer with the same three states in
 * musicState. Suspend and Resume pause and restart whatever is playing without changing those
 * states, and OnDestroy stops every active channel, then releases and clears the pool.
 */
package com.valritor.polysyllable;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio
{
	static class gxtkChannel
	{
		int state;
		int stream;
		float volume=1;
		float pan;
		float rate=1;
	}

	BBAndroidGame game;
	SoundPool pool;
	/**
	 * Indexed by the channel argument of the channel methods; an index outside 0 to 31 throws.
	 */
	gxtkChannel channels[]=new gxtkChannel[32];
	
	MediaPlayer music;
	int musicState=0;
	float musicVolume=1;
	
	gxtkAudio(){
	
		game=BBAndroidGame.AndroidGame();
		
		// Allows up to 32 simultaneous streams on the music stream type, matching the channel
		// count.
		pool=new SoundPool( 32,AudioManager.STREAM_MUSIC,0 );
		
		for( int i=0;i<32;++i ){
			channels[i]=new gxtkChannel();
		}
	}
	
	void OnDestroy(){
		for( int i=0;i<32;++i ){
			if( channels[i].state!=0 ) pool.stop( channels[i].stream );
		}
		pool.release();
		pool=null;
	}
	
	int Suspend(){
		if( musicState==1 ) music.pause();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.pause( channels[i].stream );
		}
		return 0;
	}
	
	int Resume(){
		if( musicState==1 ) music.start();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.resume( channels[i].stream );
		}
		return 0;
	}
	
	boolean LoadSample__UNSAFE__( gxtkSample sample,String path ){
	
		gxtkSample.FlushDiscarded( pool );
		
		int sound=game.LoadSound( path,pool );
		// A sound id of 0 means the load failed, and the sample is left without a sound.
		if( sound ==0 ) return false;
		sample.SetSound( sound );
		
		return true;
	}
	
	gxtkSample LoadSample( String path ){
	
		gxtkSample sample=new gxtkSample();
		// Returns null instead of a sample when loading fails.
		if( !LoadSample__UNSAFE__( sample,path ) ) return null;
		return sample;
	}

	int PlaySample( gxtkSample sample,int channel,int flags ){
		gxtkChannel chan=channels[channel];
		// Playing on a busy channel first stops what it was playing.
		if( chan.state!=0 ) pool.stop( chan.stream );
		// pan runs from -1 to 1 and splits the volume between the two sides: volume 1
		// at pan 0.5 gives right 0.75 and left 0.25.
		float right=chan.volume * (chan.pan * .5f+.5f);
		float left=chan.volume-right;
		// Bit 1 of flags loops the sample forever (-1); otherwise it plays once.
		int loops=(flags&1)!=0 ? -1 : 0;
		chan.stream=pool.play( sample.sound,left,right,0,loops,chan.rate );
		
		// SoundPool returns stream id 0 when it cannot play, and the channel keeps its previous
		// state.
		if( chan.stream==0 ){
			System.out.println( "PlaySample failed" );
			return -1;
		}
		chan.state=1;
		
		return 0;
	}
	
	int StopChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state!=0 ){
			pool.stop( chan.stream );
			chan.state=0;
		}
		return 0;
	}
	
	int PauseChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==1 ){
			pool.pause( chan.stream );
			chan.state=2;
		}
		return 0;
	}
	
	int ResumeChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==2 ){
			pool.resume( chan.stream );
			chan.state=1;
		}
		return 0;
	}

	/**
	 * Reports -1 for every channel, whatever its state.
	 */
	int ChannelState( int channel ){
		return -1;
	}
	
	int SetVolume( int channel,float volume ){
		gxtkChannel chan=channels[channel];
		chan.volume=volume;
		// The new volume is stored even with no stream yet, so the next PlaySample uses it.
		// Stopping leaves chan.stream set, so this and SetPan and SetRate still target the last
		// stream.
		if( chan.stream!=0 ){
			float right=chan.volume * (chan.pan * .5f+.5f);
			float left=chan.volume-right;
			pool.setVolume( chan.stream,left,right );
		}
		return 0;
	}
	
	int SetPan( int channel,float pan ){
		gxtkChannel chan=channels[channel];
		chan.pan=pan;
		if( chan.stream!=0 ){
			float right=chan.volume * (chan.pan * .5f+.5f);
			float left=chan.volume-right;
			pool.setVolume( chan.stream,left,right );
		}
		return 0;
	}
	
	int SetRate( int channel,float rate ){
		gxtkChannel chan=channels[channel];
		chan.rate=rate;
		if( chan.stream!=0 ){
			pool.setRate( chan.stream,chan.rate );
		}
		return 0;
	}
	
	int PlayMusic( String path,int flags ){
		// Any current track is stopped and released first. If the new one cannot be opened, the
		// method returns -1 and music stays stopped.
		StopMusic();
		music=game.OpenMedia( path );
		if( music==null ) return -1;
		music.setLooping( (flags&1)!=0 );
		music.setVolume( musicVolume,musicVolume );
		music.start();
		musicState=1;
		return 0;
	}
	
	int StopMusic(){
		if( musicState!=0 ){
			music.stop();
			music.release();
			musicState=0;
			music=null;
		}
		return 0;
	}
	
	int PauseMusic(){
		if( musicState==1 ){
			// A track that has already finished keeps state 1 here; MusicState later drops it to
			// 0.
			if( music.isPlaying() ){
				music.pause();
				musicState=2;
			}
		}
		return 0;
	}
	
	int ResumeMusic(){
		if( musicState==2 ){
			music.start();
			musicState=1;
		}
		return 0;
	}

	int MusicState(){
		// A track marked playing that the player reports as not playing is downgraded to stopped.
		if( musicState==1 && !music.isPlaying() ){
			musicState=0;
		}
		return musicState;
	}
	
	/**
	 * The volume is remembered for the next PlayMusic even when nothing is loaded.
	 */
	int SetMusicVolume( float volume ){
		if( musicState!=0 ) music.setVolume( volume,volume );
		musicVolume=volume;
		return 0;
	}
}
