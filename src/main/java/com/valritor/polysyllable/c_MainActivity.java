package com.valritor.polysyllable;

/**
 * The app: runs the active scene each frame (async events, input, actions by elapsed time, then
 * drawing), pauses and resumes it, and turns the back key into a flag the scenes poll.
 */
class c_MainActivity extends c_App{
	boolean m__backPressed=false;
	int m__lastUpdateMs=0;
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * The sound manager is created here, before c_GameActivity loads the sounds into it, with the
	 * setting c_SoundManager.p_soundEnabled saved.
	 */
	public int p_OnCreate(){
		bb_director.g_soundManager=(new c_SoundManager()).m_SoundManager_new();
		// Sound is on when the preference was never saved.
		bb_director.g_soundManager.m__soundEnabled=bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true);
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		return 0;
	}
	public int p_OnUpdate(){
		int t_now=bb_app.g_Millisecs();
		// Unless p_resume ran first, the first update counts its delta from 0.
		int t_delta=t_now-m__lastUpdateMs;
		m__lastUpdateMs=t_now;
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_director.g_activeScene.p_receiveInput();
		bb_director.g_activeScene.p_update(t_delta);
		return 0;
	}
	public int p_OnRender(){
		bb_director.g_activeScene.p_draw();
		return 0;
	}
	/**
	 * With t_isSuspended the app goes to the background, and the update rate drops to
	 * g_PAUSED_FPS. A scene change passes false.
	 */
	public final void p_pause(boolean t_isSuspended){
		if(t_isSuspended){
			// A scene change (false) leaves the update rate as it is.
			bb_app.g_SetUpdateRate(bb_director.g_PAUSED_FPS);
		}
		// Nothing is paused or resumed while no scene is active.
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onPause();
		}
	}
	/**
	 * The scene's p_onResume is where the title and puzzle scenes pay a due daily bonus. The time
	 * spent away, or building the new scene, is not passed on to the scene's actions.
	 */
	public final void p_resume(boolean t_isSuspended){
		if(t_isSuspended){
			bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		}
		// Taking the time here makes the next delta start now instead of at the last update before
		// the pause.
		m__lastUpdateMs=bb_app.g_Millisecs();
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onResume();
		}
	}
	public int p_OnSuspend(){
		p_pause(true);
		return 0;
	}
	public int p_OnResume(){
		p_resume(true);
		return 0;
	}
	/**
	 * Back does not end the app; the scenes read the flag through p_isBackPressed.
	 */
	public int p_OnBack(){
		m__backPressed=true;
		return 0;
	}
	/**
	 * True looks at the flag and leaves it set; false also clears it, so one press is used once.
	 */
	public final boolean p_isBackPressed(boolean t_keep){
		// The flag is read before it is cleared, so a press is reported once.
		boolean t_pressed=m__backPressed;
		if(!t_keep){
			m__backPressed=false;
		}
		return t_pressed;
	}
	public final void p_exitApp(){
		bb_app.g_EndApp();
	}
}
