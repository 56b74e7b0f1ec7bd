package com.valritor.polysyllable;

/**
 * Told on the game thread when an image load has finished; the image is null if it failed.
 */
interface c_IOnLoadImageComplete{
	/**
	 * t_path lets one receiver tell apart several loads.
	 */
	void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
