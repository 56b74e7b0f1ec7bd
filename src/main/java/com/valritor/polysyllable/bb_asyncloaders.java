package com.valritor.polysyllable;

/**
 * Starts a background image-loader thread. The loader takes flags before frameCount, the reverse
 * of this method's parameter order.
 */
class bb_asyncloaders extends Object{
	public static void g_LoadImageAsync(String path,int frameCount,int flags,c_IOnLoadImageComplete iocomp){
		c_AsyncImageLoader thr=(new c_AsyncImageLoader()).m_AsyncImageLoader_new(path,flags,frameCount,iocomp);
		thr.Start();
	}
}
