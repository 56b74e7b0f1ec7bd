package com.valritor.polysyllable;

/**
 * Runs Run__UNSAFE__ on its own Java thread; IsRunning stays true until that returns.
 */
class BBThread implements Runnable{
	volatile boolean _running;
	
	public void Start(){
		// This is set before the thread starts, so IsRunning is already true when Start returns.
		_running=true;
		new Thread( this ).start();
	}
	
	public boolean IsRunning(){
		return _running;
	}
	
	public void Run__UNSAFE__(){
	}
	
	public void run(){
		try{
			Run__UNSAFE__();
		}finally{
			_running=false;
		}
	}
}
