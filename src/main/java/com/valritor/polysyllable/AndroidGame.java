package com.valritor.polysyllable;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Activity base of the game: passes pause, resume, the back key and permission results to the
 * runtime.
 */
public class AndroidGame extends Activity{
	/**
	 * Both must be set before the first lifecycle callback, since the callbacks below use _game
	 * without a null check.
	 */
	BBAndroidGame _game;
	GameView _view;
	
	public static class GameView extends BBAndroidGame.GameView{
		public GameView( Context context ){
			super( context );
		}
		public GameView( Context context,AttributeSet attrs ){
			super( context,attrs );
		}
	}
	
	@Override public void onPause(){
		super.onPause();
		// This stops the tick loop as well; a second pause without a resume in between does
		// nothing.
		_game.SuspendGame();
	}
	
	@Override public void onResume(){
		super.onResume();
		_game.ResumeGame();
	}
	
	/**
	 * Back reaches the game as a press and release of Monkey's back key, 416.
	 */
	@Override public void onBackPressed(){
		_game.KeyEvent( 1,416 );
		_game.KeyEvent( 2,416 );
	}
	
	@Override public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
		// Each result goes to every delegate, which picks out its own request by requestCode.
		for( ActivityDelegate delegate:_game._activityDelegates ){
			delegate.onRequestPermissionsResult( requestCode,permissions,grantResults );
		}
	}
}
