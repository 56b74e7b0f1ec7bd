package com.valritor.polysyllable;

/**
 * Static state for the scene director: the active scene, the scene stack, the UI language codes
 * and shared services. g_replaceScene wraps a scene switch in a pause and a resume of g_activity
 * whenever one is set.
 */
class bb_director extends Object{
	static c_Scene g_activeScene;
	static boolean g_invalidated;
	static boolean g_onlyDrawInvalidated;
	static c_ArrayList3 g_sceneStack;
	static float g_scrollThreshold;
	static String[] g_langCodesLong;
	static String[] g_langCodesShort;
	static int g_uiLanguageId;
	static c_MainActivity g_activity;
	static c_SoundManager g_soundManager;
	static c_ImagePool g_imagePool;
	static c_SharedPreferences g_sharedPreferences;
	static int g_PAUSED_FPS;
	static int g_NORMAL_FPS;
	
	public static void g_replaceScene(c_Scene toScene,boolean createNext,boolean destroyPrevious){
		c_MainActivity t_mainActivity=bb_director.g_activity;
		if(t_mainActivity!=null){
			t_mainActivity.p_pause(false);
		}
		if(destroyPrevious!=false){
			c_Scene t_preActiveScene=bb_director.g_activeScene;
			if(t_preActiveScene!=null){
				t_preActiveScene.p_onDestroy();
			}
		}
		// The new scene is already active when its onCreate runs, so it can find itself there.
		// toScene must be non-null when createNext is true.
		bb_director.g_activeScene=toScene;
		if(createNext){
			toScene.p_onCreate();
		}
		c_MainActivity t_mainActivity2=bb_director.g_activity;
		if(t_mainActivity2!=null){
			t_mainActivity2.p_resume(false);
		}
	}
	public static String g_uiLanguageCode(boolean shortVersion){
		String t_codes[]=new String[0];
		if(shortVersion){
			t_codes=bb_director.g_langCodesShort;
		}else{
			t_codes=bb_director.g_langCodesLong;
		}
		// An id outside the chosen list returns "". With three codes, id 2 gives the third code
		// and id -1 gives "".
		if(bb_director.g_uiLanguageId>=0 && bb_director.g_uiLanguageId<bb_std_lang.length(t_codes)){
			return t_codes[bb_director.g_uiLanguageId];
		}
		return "";
	}
}
