/*
 * Thread subclass whose m_Strdup returns its string argument unchanged.
 */
package com.valritor.polysyllable;

class c_Thread extends BBThread {
	public static String m_Strdup(String t_value){
		return t_value;
	}
	public final c_Thread m_Thread_new(){
		return this;
	}
}
