package com.valritor.polysyllable;

/**
 * Key and touch state built from the platform events. A hit counts the presses since the last
 * update and is cleared when the update ends.
 */
class c_InputDevice extends Object{
	/**
	 * 512 key slots; touch pointers 0 to 31 use keys 384 to 415.
	 */
	boolean[] m__keyDown=new boolean[512];
	int[] m__keyHit=new int[512];
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	public final void p_BeginUpdate(){
	}
	public final void p_EndUpdate(){
		// Hits are cleared at the end of an update, so p_KeyHit counts the presses since the
		// previous update.
		java.util.Arrays.fill(m__keyHit,0);
	}
	/**
	 * Event 1 presses a key and 2 releases it; a press while held is not counted again.
	 */
	public final void p_KeyEvent(int t_event,int t_data){
		// t_data must be below 512.
		if(t_event==1 && !m__keyDown[t_data]){
			m__keyDown[t_data]=true;
			m__keyHit[t_data]+=1;
		}else{
			if(t_event==2){
				m__keyDown[t_data]=false;
			}
		}
	}
	/**
	 * Android sends no mouse events.
	 */
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
	}
	/**
	 * Touch 7 presses and 8 releases key 384+pointer; down and move (9) set the position, which
	 * stays at its last value after the release.
	 */
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==7){
			p_KeyEvent(1,384+t_data);
		}else{
			if(t_event==8){
				p_KeyEvent(2,384+t_data);
				// A release returns before the position is set, so it keeps the last down or move
				// position.
				return;
			}
		}
		// t_data must be below 32. A down event (7) also reaches this point and sets the position.
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
	}
	/**
	 * Android sends no motion (accelerometer) events.
	 */
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
	}
	public final int p_KeyHit(int t_key){
		return m__keyHit[t_key];
	}
	public final int p_KeyDown(int t_key){
		return m__keyDown[t_key] ? 1 : 0;
	}
	public final float p_TouchX(int t_index){
		return m__touchX[t_index];
	}
	public final float p_TouchY(int t_index){
		return m__touchY[t_index];
	}
}
