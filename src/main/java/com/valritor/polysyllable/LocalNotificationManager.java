/*
 * Schedules local notifications as broadcast alarms keyed by a caller-chosen id, and asks for the
 * notification permission. setNotification packs id, title, text and the icon flag into an intent
 * for MonkeyGame.NotificationPublisher, and cancelNotification rebuilds an intent with the same id
 * to find that alarm. The permission answer returns through an activity delegate, which records
 * that the user was asked and calls the callback on a grant.
 */
package com.valritor.polysyllable;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Local notifications: each is an alarm whose broadcast MonkeyGame.NotificationPublisher turns
 * into a notification through buildAndNotify. Also asks for the notification permission.
 */
class LocalNotificationManager{
	/**
	 * buildAndNotify creates the channel under this id before every notification; creating it
	 * again with the same id does not add a second channel.
	 */
	static final String CHANNEL_ID="nuts_notifications";
	/**
	 * Stored as true in the activity's preferences once any answer to the request arrives.
	 */
	static final String ASKED_KEY="nuts_notification_permission_asked";
	/**
	 * The delegate checks this request code, so results for other permission requests pass through
	 * untouched.
	 */
	static final int PERMISSION_REQUEST=7001;
	
	/**
	 * Called directly on a grant, so setPermissionCallback must come before the user answers.
	 */
	LocalNotificationPermissionCallback _callback;
	/**
	 * Kept so that the delegate joins the game's list only once.
	 */
	ActivityDelegate _delegate;
	
	static Activity activity(){
		return BBAndroidGame.AndroidGame().GetActivity();
	}
	
	// Extras do not take part in matching, so the same id finds the alarm again to cancel it.
	static PendingIntent alarmIntent( Context context,Intent intent,int id ){
		return PendingIntent.getBroadcast( context,id,intent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE );
	}
	
	void setNotification( int id,int days,int hours,int minutes,int seconds,String title,String text,boolean useSeparateSmallIcon ){
		Activity context=activity();
		Intent intent=new Intent( context,MonkeyGame.NotificationPublisher.class );
		intent.putExtra( MonkeyGame.NotificationPublisher.NOTIFICATION_ID,id );
		intent.putExtra( MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE,title );
		intent.putExtra( MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT,text );
		intent.putExtra( MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON,useSeparateSmallIcon );
		// The 24L makes the sum long, so large day counts do not overflow int: 1 day, 2 h, 3 min
		// and 4 s give 93784 s, which is 93784000 ms.
		long delay=(((days*24L+hours)*60+minutes)*60+seconds)*1000;
		AlarmManager alarms=(AlarmManager)context.getSystemService( Context.ALARM_SERVICE );
		// Setting an alarm with a matching pending intent replaces the earlier alarm for that id.
		alarms.set( AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+delay,alarmIntent( context,intent,id ) );
	}
	
	void cancelNotification( int id ){
		Activity context=activity();
		AlarmManager alarms=(AlarmManager)context.getSystemService( Context.ALARM_SERVICE );
		// Only the target class and request code need to agree with setNotification's intent.
		alarms.cancel( alarmIntent( context,new Intent( context,MonkeyGame.NotificationPublisher.class ),id ) );
	}
	
	void removeDeliveredNotifications(){
		((NotificationManager)activity().getSystemService( Context.NOTIFICATION_SERVICE )).cancelAll();
	}
	
	/**
	 * Called by reflection from MonkeyGame.NotificationPublisher when an alarm fires. Touching the
	 * notification opens the game.
	 */
	public static void buildAndNotify( Context context,Intent intent ){
		// Uses only the given Context, not activity(), so it does not depend on the game object.
		NotificationManager manager=(NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		Notification.Builder builder;
		if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.O ){
			manager.createNotificationChannel( new NotificationChannel( CHANNEL_ID,context.getApplicationInfo().loadLabel( context.getPackageManager() ),NotificationManager.IMPORTANCE_DEFAULT ) );
			builder=new Notification.Builder( context,CHANNEL_ID );
		}else{
			builder=new Notification.Builder( context );
		}
		Intent open=new Intent( context,MonkeyGame.class );
		// NEW_TASK lets a non-activity context start the activity; SINGLE_TOP reuses the game's
		// activity when it is already on top.
		open.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP );
		builder.setSmallIcon( android.R.drawable.ic_dialog_info )
			.setContentTitle( intent.getStringExtra( MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE ) )
			.setContentText( intent.getStringExtra( MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT ) )
			.setAutoCancel( true )
			.setContentIntent( PendingIntent.getActivity( context,0,open,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE ) );
		// A missing id extra gives 0, and a second notification with the same id replaces the one
		// shown.
		manager.notify( intent.getIntExtra( MonkeyGame.NotificationPublisher.NOTIFICATION_ID,0 ),builder.build() );
	}
	
	boolean isPermissionGranted(){
		if( Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU ) return true;
		return activity().checkSelfPermission( Manifest.permission.POST_NOTIFICATIONS )==PackageManager.PERMISSION_GRANTED;
	}
	
	static SharedPreferences prefs(){
		// These are the same per-activity preferences that LoadState and SaveState use, since
		// MODE_PRIVATE is 0.
		return activity().getPreferences( Context.MODE_PRIVATE );
	}
	
	// Once the user has answered the system dialog, the game does not ask again.
	boolean shouldAskPermission(){
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU && !isPermissionGranted() && !prefs().getBoolean( ASKED_KEY,false );
	}
	
	void setPermissionCallback( LocalNotificationPermissionCallback callback ){
		_callback=callback;
	}
	
	/**
	 * The answer arrives through an activity delegate, added on the first request.
	 */
	void askPermission(){
		if( _delegate==null ){
			_delegate=new ActivityDelegate(){
				@Override public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
					if( requestCode!=PERMISSION_REQUEST ) return;
					// Marked for any answer, even a denial or an empty result, so
					// shouldAskPermission turns false.
					prefs().edit().putBoolean( ASKED_KEY,true ).apply();
					// Only the first result is read, as just one permission is requested.
					if( grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED ){
						_callback.onGranted();
					}
				}
			};
			// AndroidGame.onRequestPermissionsResult passes results to every delegate in this
			// list.
			BBAndroidGame.AndroidGame()._activityDelegates.add( _delegate );
		}
		activity().requestPermissions( new String[]{ Manifest.permission.POST_NOTIFICATIONS },PERMISSION_REQUEST );
	}
}
