package com.valritor.polysyllable;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Android runtime: runs the game loop on the main looper, feeds it the view's input and serves
 * assets, state and URLs from the activity.
 */
class BBAndroidGame extends BBGame{

	/**
	 * Shows the last frame the graphics device rendered and passes touches to the game.
	 */
	public static class GameView extends View{
		Bitmap _frame;
		
		public GameView( Context context ){
			super( context );
		}
		public GameView( Context context,AttributeSet attrs ){
			super( context,attrs );
		}
		
		@Override protected void onDraw( Canvas canvas ){
			// Until the first frame is rendered there is no bitmap, and the view stays blank.
			if( _frame!=null ) canvas.drawBitmap( _frame,0,0,null );
		}
		
		/**
		 * Monkey touch events: 7 down, 8 up, 9 move; a move reports every pointer.
		 */
		@Override public boolean onTouchEvent( MotionEvent event ){
			BBAndroidGame game=AndroidGame();
			int action=event.getActionMasked();
			// The action index only means something for down and up; a move can change several
			// pointers at once, so all of them are reported.
			int i=event.getActionIndex();
			if( action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN ){
				// Pointer ids stay the same for a finger while indexes shift, so the id is what
				// the game receives as data.
				game.TouchEvent( 7,event.getPointerId( i ),event.getX( i ),event.getY( i ) );
			}else if( action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP ){
				game.TouchEvent( 8,event.getPointerId( i ),event.getX( i ),event.getY( i ) );
			}else if( action==MotionEvent.ACTION_MOVE ){
				for( i=0;i<event.getPointerCount();++i ){
					game.TouchEvent( 9,event.getPointerId( i ),event.getX( i ),event.getY( i ) );
				}
			}
			// Returning true claims the gesture, so the later move and up events are delivered
			// here too.
			return true;
		}
	}
	
	AndroidGame _activity;
	GameView _view;
	public List<ActivityDelegate> _activityDelegates=new ArrayList<ActivityDelegate>();
	
	/**
	 * Ticks, lifecycle calls and input all run on the main thread, so game state needs no locking.
	 */
	Handler _handler=new Handler( Looper.getMainLooper() );
	Runnable _tick=new Runnable(){
		public void run(){
			Tick();
		}
	};
	boolean _started;
	boolean _suspended;
	boolean _dead;
	
	BBAndroidGame( AndroidGame activity,GameView view ){
		_activity=activity;
		_view=view;
	}
	
	static BBAndroidGame AndroidGame(){
		return (BBAndroidGame)_game;
	}
	
	Activity GetActivity(){
		return _activity;
	}
	
	GameView GetGameView(){
		return _view;
	}
	
	void Run(){
		if( _dead ) return;
		// Removing first keeps at most one pending tick, so calling Run twice does not double the
		// frame rate.
		_handler.removeCallbacks( _tick );
		_handler.post( _tick );
	}
	
	/**
	 * One frame: the game starts once the view has a size, then each tick updates, renders and
	 * redraws the view. An update rate of 0 runs at 60 frames a second.
	 */
	void Tick(){
		// The next tick is posted before any work, so polling continues while the view has no
		// size. The delay uses integer division: 30 gives 33 ms and 60 gives 16 ms.
		_handler.postDelayed( _tick,1000/( _updateRate>0 ? _updateRate : 60 ) );
		try{
			if( !_started ){
				// The view reports 0 until it has been laid out; StartGame must not see a zero
				// device size.
				if( _view.getWidth()==0 || _view.getHeight()==0 ) return;
				_started=true;
				_delegate.StartGame();
			}
			_delegate.UpdateGame();
			_delegate.RenderGame();
		}catch( RuntimeException ex ){
			// Die removes the tick posted above, so the loop ends here.
			Die( ex );
			return;
		}
		_view.invalidate();
	}
	
	void SuspendGame(){
		if( _suspended ) return;
		_suspended=true;
		_handler.removeCallbacks( _tick );
		// A game that never started gets no SuspendGame, and ResumeGame likewise skips it.
		if( !_started ) return;
		try{
			_delegate.SuspendGame();
		}catch( RuntimeException ex ){
			Die( ex );
		}
	}
	
	void ResumeGame(){
		if( !_suspended ) return;
		_suspended=false;
		if( _started ){
			try{
				_delegate.ResumeGame();
			}catch( RuntimeException ex ){
				Die( ex );
			}
		}
		// Run restarts the loop even if the game has not started yet; after Die it does nothing.
		Run();
	}
	
	void KeyEvent( int event,int data ){
		// Input that arrives before StartGame is dropped.
		if( !_started ) return;
		try{
			_delegate.KeyEvent( event,data );
		}catch( RuntimeException ex ){
			Die( ex );
		}
	}
	
	void TouchEvent( int event,int data,float x,float y ){
		if( !_started ) return;
		try{
			_delegate.TouchEvent( event,data,x,y );
		}catch( RuntimeException ex ){
			Die( ex );
		}
	}
	
	/**
	 * Stops the loop for good and closes the activity. bb_app.g_EndApp ends the app with an empty
	 * message, which is not logged as an error.
	 */
	void Die( RuntimeException ex ){
		_dead=true;
		// With _started cleared, key and touch events that arrive before the activity closes are
		// dropped.
		_started=false;
		_handler.removeCallbacks( _tick );
		if( !"".equals( ex.getMessage() ) ) Log.e( "[Monkey]","Monkey Runtime Error",ex );
		_activity.finish();
	}
	
	int GetDeviceWidth(){
		return _view.getWidth();
	}
	
	int GetDeviceHeight(){
		return _view.getHeight();
	}
	
	int Millisecs(){
		// Uptime excludes deep sleep. The int cast wraps after 2^31 ms, about 24.8 days of uptime.
		return (int)SystemClock.uptimeMillis();
	}
	
	String LoadState(){
		// The preferences belong to this activity class; "" is returned when nothing has been
		// saved.
		return _activity.getPreferences( 0 ).getString( ".monkeystate","" );
	}
	
	int SaveState( String state ){
		// commit writes synchronously, so the state is stored when this returns; the result is
		// always 0.
		_activity.getPreferences( 0 ).edit().putString( ".monkeystate",state ).commit();
		return 0;
	}
	
	/**
	 * "monkey://data/x" is the APK asset "monkey/x"; other paths have no asset.
	 */
	public String PathToAssetPath( String path ){
		return path.startsWith( "monkey://data/" ) ? "monkey/"+path.substring( 14 ) : "";
	}
	
	/**
	 * Null when the asset does not exist.
	 */
	public InputStream OpenInputStream( String path ){
		try{
			if( path.startsWith( "monkey://data/" ) ) return _activity.getAssets().open( PathToAssetPath( path ) );
		}catch( IOException ex ){
		}
		return null;
	}
	
	/**
	 * The whole asset as UTF-8 text, or "" when it does not exist.
	 */
	String LoadString( String path ){
		InputStream in=OpenInputStream( path );
		if( in==null ) return "";
		try{
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			for( int n;( n=in.read( buf ) )>0; ) out.write( buf,0,n );
			in.close();
			return out.toString( "UTF-8" );
		}catch( IOException ex ){
			return "";
		}
	}
	
	/**
	 * Returns the pool's sound id, or 0 when the asset cannot be loaded.
	 */
	int LoadSound( String path,SoundPool pool ){
		try{
			// openFd only works for assets stored uncompressed in the APK; a compressed asset
			// throws, which gives 0.
			return pool.load( _activity.getAssets().openFd( PathToAssetPath( path ) ),1 );
		}catch( IOException ex ){
			return 0;
		}
	}
	
	MediaPlayer OpenMedia( String path ){
		try{
			AssetFileDescriptor fd=_activity.getAssets().openFd( PathToAssetPath( path ) );
			MediaPlayer player=new MediaPlayer();
			player.setDataSource( fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength() );
			// Closing our descriptor after setDataSource is allowed, because the player holds its
			// own.
			fd.close();
			// prepare is synchronous and blocks the main thread until the media is ready.
			player.prepare();
			return player;
		}catch( IOException ex ){
			return null;
		}
	}
	
	/**
	 * Nothing opens when no app handles the address.
	 */
	void OpenUrl( String url ){
		try{
			_activity.startActivity( new Intent( Intent.ACTION_VIEW,Uri.parse( url ) ) );
		}catch( ActivityNotFoundException ex ){
		}
	}
}
