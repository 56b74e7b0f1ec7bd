package com.valritor.polysyllable;

/**
 * A display size in pixels.
 */
class BBDisplayMode{
	/**
	 * On Android this is always the view's current size.
	 */
	int width;
	int height;
	
	BBDisplayMode( int width,int height ){
		this.width=width;
		this.height=height;
	}
}
