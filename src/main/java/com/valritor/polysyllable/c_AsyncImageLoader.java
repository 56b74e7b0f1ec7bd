package com.valritor.polysyllable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.net.URL;

/**
 * Thread that decodes an image from an http(s) URL or a data path. The result is handed over on
 * the game thread while the loader is an async event source.
 */
class c_AsyncImageLoader extends BBThread implements c_IAsyncEventSource{
	String m__path="";
	int m__flags=0;
	int m__frameCount=0;
	c_IOnLoadImageComplete m__onComplete=null;
	/**
	 * Written on the loader thread and read on the game thread, hence volatile.
	 */
	volatile Bitmap m__bitmap=null;
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_flags,int t_frameCount,c_IOnLoadImageComplete t_onComplete){
		m__path=t_path;
		m__flags=t_flags;
		m__frameCount=t_frameCount;
		m__onComplete=t_onComplete;
		return this;
	}
	public void Start(){
		// Registered before the thread starts. p_UpdateAsyncEvents then polls until the run has
		// ended.
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	/**
	 * A load that fails leaves the bitmap null.
	 */
	public void Run__UNSAFE__(){
		try{
			// Only http and https paths go to the network. Anything else is loaded as a data file
			// through the graphics device.
			if(m__path.startsWith("http://") || m__path.startsWith("https://")){
				InputStream t_in=new URL(m__path).openStream();
				m__bitmap=BitmapFactory.decodeStream(t_in);
				t_in.close();
			}else{
				m__bitmap=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(m__path));
			}
		}catch(Exception t_e){
		}
	}
	public final void p_UpdateAsyncEvents(){
		// Nothing is handed over while the thread still runs. Afterwards the loader unregisters
		// itself before the callback.
		if(IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		c_Image t_image=null;
		if(m__bitmap!=null){
			t_image=(new c_Image()).m_Image_new().p_Init(m__bitmap,m__frameCount,m__flags);
		}
		// The image is null when decoding failed or threw, so receivers must handle null.
		m__onComplete.p_OnLoadImageComplete(t_image,m__path,this);
	}
}
