/*
 * Forwards each query to g_device, which g_SetInputDevice must set before any call.
 */
package com.valritor.polysyllable;

/**
 * Input polling; touch keys start at 384 and joystick keys at 256, 32 per joystick.
 */
class bb_input extends Object{
	static c_InputDevice g_device;
	
	public static void g_SetInputDevice(c_InputDevice dev){
		bb_input.g_device=dev;
	}
	public static int g_KeyHit(int key){
		return bb_input.g_device.p_KeyHit(key);
	}
	public static int g_JoyHit(int button,int unit){
		// Shifts bind tighter than |, so unit 1 and button 3 give 256|32|3, key 291.
		return bb_input.g_device.p_KeyHit(256|unit<<5|button);
	}
	public static int g_TouchHit(int index){
		// Touch 0 is key 384, and touch 1 is key 385.
		return bb_input.g_device.p_KeyHit(384+index);
	}
	public static int g_TouchDown(int index){
		return bb_input.g_device.p_KeyDown(384+index);
	}
	public static float g_TouchX(int index){
		return bb_input.g_device.p_TouchX(index);
	}
	public static float g_TouchY(int index){
		return bb_input.g_device.p_TouchY(index);
	}
}
