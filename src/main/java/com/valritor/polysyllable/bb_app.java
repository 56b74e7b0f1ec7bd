package com.valritor.polysyllable;

/**
 * A static front end over the shared game object g__game. Most calls forward straight to it, and
 * data paths go through bb_data.g_FixDataPath first. It also caches the device size, the update
 * rate and a list of distinct display modes. g__game must be set before any call.
 */
class bb_app extends Object{
	static BBGame g__game;
	static int g__updateRate;
	static c_GameDelegate g__delegate;
	static c_App g__app;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	
	public static void g_GetDate(int[] d){
		bb_app.g__game.GetDate(d);
	}
	public static int[] g_GetDate2(){
		// Holds seven slots, which the game's GetDate fills in place.
		int[] d=new int[7];
		bb_app.g_GetDate(d);
		return d;
	}
	public static void g_OpenUrl(String url){
		bb_app.g__game.OpenUrl(url);
	}
	public static String g_LoadState(){
		return bb_app.g__game.LoadState();
	}
	public static String g_LoadString(String path){
		return bb_app.g__game.LoadString(bb_data.g_FixDataPath(path));
	}
	public static void g_SetUpdateRate(int hertz){
		bb_app.g__updateRate=hertz;
		bb_app.g__game.SetUpdateRate(hertz);
	}
	public static void g_SaveState(String state){
		bb_app.g__game.SaveState(state);
	}
	/**
	 * The cache is updated only when the size changes, and OnResize is called only if notifyApp is
	 * true. An unchanged size returns at once.
	 */
	public static void g_ValidateDeviceWindow(boolean notifyApp){
		int w=bb_app.g__game.GetDeviceWidth();
		int h=bb_app.g__game.GetDeviceHeight();
		if(w==bb_app.g__devWidth && h==bb_app.g__devHeight){
			return;
		}
		bb_app.g__devWidth=w;
		bb_app.g__devHeight=h;
		if(notifyApp){
			bb_app.g__app.p_OnResize();
		}
	}
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] modes=bb_app.g__game.GetDisplayModes();
		c_IntMap mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack smodes=(new c_Stack()).m_Stack_new();
		for(int i=0;i<bb_std_lang.length(modes);i=i+1){
			BBDisplayMode dm=modes[i];
			int w=dm.width;
			int h=dm.height;
			// Packs width and height into one key, so 1920x1080 gives 1920*65536+1080 = 125830200.
			// Keys stay distinct while the height fits in 16 bits. A later mode with a size
			// already seen is skipped, so the first one is kept.
			int p=(w<<16)|h;
			if(mmap.p_Contains3(p)==false){
				c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(w,h);
				mmap.p_Insert3(p,t_mode);
				smodes.p_Push(t_mode);
			}
		}
		bb_app.g__displayModes=smodes.p_ToArray();
		BBDisplayMode dm2=bb_app.g__game.GetDesktopMode();
		if(dm2!=null){
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(dm2.width,dm2.height);
		}else{
			// Falls back to the cached device size, which is 0 until g_ValidateDeviceWindow has
			// run.
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		}
	}
	public static int g_Millisecs(){
		return bb_app.g__game.Millisecs();
	}
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	public static int g_DeviceHeight(){
		return bb_app.g__devHeight;
	}
	public static int g_DeviceWidth(){
		return bb_app.g__devWidth;
	}
}
