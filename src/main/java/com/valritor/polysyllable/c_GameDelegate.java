/*
 * Connects platform callbacks to the app object. StartGame installs the graphics, audio and input
 * devices before calling OnCreate, so they are ready when the app starts. Each update is bracketed
 * by the input device's BeginUpdate and EndUpdate, and every input event is forwarded to that
 * device.
 */
package com.valritor.polysyllable;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics=null;
	gxtkAudio m__audio=null;
	c_InputDevice m__input=null;
	public final void StartGame(){

		// Set graphics & audio devices
		bb_graphics.g_SetGraphicsDevice(m__graphics=new gxtkGraphics());
		bb_graphics.g_SetFont(null,32);
		bb_audio.g_SetAudioDevice(m__audio=new gxtkAudio());
		bb_input.g_SetInputDevice(m__input=new c_InputDevice().m_InputDevice_new());
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
		m__audio.Suspend();
	}
	/**
	 * Audio resumes before the app, the reverse of the suspend order.
	 */
	public final void ResumeGame(){
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	public final void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		// Mode 0 skips the framework's begin and end render calls; mode 2 calls OnLoading instead
		// of OnRender.
		int t_mode=m__graphics.BeginRender();
		if((t_mode)!=0){
			bb_graphics.g_BeginRender();
		}
		if(t_mode==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
		}
		if((t_mode)!=0){
			bb_graphics.g_EndRender();
		}
		m__graphics.EndRender();
	}
	public final void KeyEvent(int t_event,int t_data){
		m__input.p_KeyEvent(t_event,t_data);
		// Only event 1 checks the two special keys: 432 calls OnClose and 416 calls OnBack. Every
		// event still reaches the input device first.
		if(t_event!=1){
			return;
		}
		if(t_data==432){
			bb_app.g__app.p_OnClose();
		}else{
			if(t_data==416){
				bb_app.g__app.p_OnBack();
			}
		}
	}
	public final void MouseEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_MouseEvent(t_event,t_data,t_x,t_y);
	}
	public final void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
	public final void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		m__input.p_MotionEvent(t_event,t_data,t_x,t_y,t_z);
	}
	public final void DiscardGraphics(){
		m__graphics.DiscardGraphics();
	}
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
}
