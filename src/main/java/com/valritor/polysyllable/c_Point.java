/*
 * Plain pair of float coordinates; the empty constructor leaves both zero.
 */
package com.valritor.polysyllable;

class c_Point{
	float m_x=.0f;
	float m_y=.0f;
	public final c_Point m_Point_new(){
		return this;
	}
	public final c_Point m_Point_new2(float f_x,float f_y){
		this.m_x=f_x;
		this.m_y=f_y;
		return this;
	}
}
