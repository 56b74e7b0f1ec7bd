/*
 * Starts the app's Android activity. onCreate builds the view and the game object, runs module
 * init and main, passes onCreate to every registered activity delegate, and then starts the game
 * thread. Full-screen immersive flags are applied again on each resume. A nested broadcast
 * receiver hands notification intents by reflection to LocalNotificationManager.buildAndNotify in
 * the same package.
 */
package com.valritor.polysyllable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import java.lang.reflect.Method;

@SuppressWarnings("unchecked")
public class MonkeyGame extends AndroidGame{

	public static class GameView extends AndroidGame.GameView{
		public GameView( Context context ){
			super( context );
		}
		public GameView( Context context,AttributeSet attrs ){
			super( context,attrs );
		}
	}

	@Override public void onCreate( Bundle savedInstanceState ){
		
		super.onCreate( savedInstanceState );
		
		setContentView( com.valritor.polysyllable.R.layout.main );
		
		// Lets content draw into the display cutout on API 28 and later; older releases have no
		// such mode.
		if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.P ){
			getWindow().getAttributes().layoutInDisplayCutoutMode=WindowManager.
			LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
		
		// _view must be assigned before setFullScreen, which calls into it.
		_view=(MonkeyGame.GameView)findViewById( com.valritor.polysyllable.R.id.gameView );
		setFullScreen();
		_game=new BBMonkeyGame( this,_view );

		// A RuntimeException from init, main or any delegate is reported through Die, and then the
		// activity finishes.
		try{
			bb_.bbInit();  //init this module and import modules
			bb_.bbMain();  //run main for this module and import modules
			
			for( ActivityDelegate delegate:_game._activityDelegates ){
				delegate.onCreate( savedInstanceState );
			}
			
		}catch( RuntimeException ex ){
			_game.Die( ex );	//runtime exit
			finish();
		}
		
		// If main set no game delegate there is nothing to drive, so the activity is closed.
		if( _game.Delegate()==null ){
			finish();
		}
		
		_game.Run(); //run the gx thread
	}
	
	@Override public void onResume(){
		super.onResume();

		// The flags are applied again on every resume, not only once in onCreate.
		setFullScreen();
	}
	
	private void setFullScreen(){

		// The immersive-sticky flag needs API 19 (KitKat) or later; on older releases nothing is
		// changed.
		if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT ){
			int flags =
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | 
				View.SYSTEM_UI_FLAG_LOW_PROFILE | 
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | 
				View.SYSTEM_UI_FLAG_FULLSCREEN | 
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	
			_view.setSystemUiVisibility( flags );
		}
	}

	public static class NotificationPublisher extends BroadcastReceiver{
		public static String NOTIFICATION="nuts_notification";
		public static String NOTIFICATION_ID="nuts_notification_id";
		public static String NOTIFICATION_TITLE="nuts_notification_title";
		public static String NOTIFICATION_TEXT="nuts_notification_text";
		public static String USE_SEPARATE_SMALL_ICON="nuts_notification_has_small_icon";
		@Override public void onReceive( Context context,Intent intent ){
			try{
				// Builds the target class name from this class's package, so
				// "com.valritor.polysyllable.MonkeyGame" becomes
				// "com.valritor.polysyllable.LocalNotificationManager". invoke passes a null
				// receiver, so buildAndNotify must be static.
				String canName=MonkeyGame.class.getCanonicalName();
				String fullyQualifiedName=canName.substring( 0,canName.lastIndexOf( "." ) )+".LocalNotificationManager";
				Class cls=Class.forName( fullyQualifiedName );
				Method m=cls.getMethod( "buildAndNotify",new Class[]{ Context.class,Intent.class } );
				m.invoke( null,new Object[]{ context,intent } );
			}catch( Exception e ){
				Log.d( "[MONKEY]","Failed to invoke LocalNotificationManager.buildAndNotify through reflection" );
				Log.d( "[MONKEY]",String.valueOf( e.getMessage() ) );
			}
		}
	}
}
