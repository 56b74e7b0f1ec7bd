/*
 * Holds a level's puzzle list, whether it is local, and its id in the config. m_LevelConfig_new
 * stores the given references, and m_LevelConfig_new2 keeps the defaults.
 */
package com.valritor.polysyllable;

class c_LevelConfig{
	c_ArrayList2 m_puzzles;
	boolean m_isLocal;
	String m_idInConfig;
	public c_LevelConfig(){
		m_puzzles=null;
		m_isLocal=false;
		m_idInConfig="";
	}
	public final c_LevelConfig m_LevelConfig_new(c_ArrayList2 t_puzzles,boolean t_isLocal,String t_idInConfig){
		m_puzzles=t_puzzles;
		m_isLocal=t_isLocal;
		m_idInConfig=t_idInConfig;
		return this;
	}
	public final c_LevelConfig m_LevelConfig_new2(){
		return this;
	}
}
