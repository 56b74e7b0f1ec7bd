/*
 * Stores a width and height pair; the no-argument constructor leaves both at zero.
 */
package com.valritor.polysyllable;

class c_DisplayMode
{
	int m__width=0;
	int m__height=0;
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		m__width=t_width;
		m__height=t_height;
		return this;
	}
	public final c_DisplayMode m_DisplayMode_new2(){
		return this;
	}
}
