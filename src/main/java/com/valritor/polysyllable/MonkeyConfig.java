/*
 * Holds the build settings as package-private string constants, with no methods and no state that
 * changes. On and off switches are the text "1" or "0" rather than booleans, so any reader must
 * compare strings. File-type lists join glob patterns with "|". Several values are raw fragments
 * of manifest or Gradle text, with newlines and tabs inside them, meant to be inserted as they
 * stand.
 */
package com.valritor.polysyllable;

class MonkeyConfig{
	static final String OPENGL_DEPTH_BUFFER_ENABLED="1";
	static final String ANDROID_NATIVE_GL_ENABLED="0";
	static final String TEXT_FILES="*.txt|*.xml|*.json|*.ecw";
	/**
	 * Registers the nested NotificationPublisher receiver of MonkeyGame inside the application
	 * element. The leading dot resolves against ANDROID_APP_PACKAGE and "$" separates the nested
	 * class, so renaming or moving either class stops scheduled notifications from being
	 * delivered.
	 */
	static final String ANDROID_MANIFEST_APPLICATION="<receiver android:name=\".MonkeyGame$NotificationPublisher\"/>\n\n";
	static final String ANDROID_MANIFEST_ACTIVITY="\n";
	static final String CONFIG="release";
	static final String SOUND_FILES="*.ogg|*.m4a";
	static final String ANDROID_VERSION_NAME="1.0.3";
	static final String TARGET_BUILDER="android_studio";
	static final String BRL_GAMETARGET_IMPLEMENTED="1";
	static final String LANG="java";
	/**
	 * Requests the notification-posting permission that newer Android releases require before the
	 * receiver's notifications can be shown.
	 */
	static final String ANDROID_MANIFEST_MAIN="<uses-permission android:name=\"android.permission.POST_NOTIFICATIONS\"/>\n";
	static final String ADMOB_APP_ID="";
	static final String MOJO_HICOLOR_TEXTURES="1";
	static final String OPENGL_GLES20_ENABLED="0";
	static final String ANDROID_APP_PACKAGE="com.valritor.polysyllable";
	static final String ANDROID_APP_LABEL="@string/app_name";
	static final String MODPATH="";
	static final String ANDROID_GRADLE_ROOT_DEPENDENCIES="\n\t";
	/**
	 * The billing dependency here, 6.0.1, matches the three GOOGLE_BILLING_LIBRARY_VERSION parts
	 * below, so change them together.
	 */
	static final String ANDROID_GRADLE_APP_DEPENDENCIES="implementation 'com.android.billingclient:billing:6.0.1'\n\t";
	static final String ANDROID_GRADLE_APP_BODY="\n\t";
	static final String MUSIC_FILES="*.ogg|*.m4a";
	static final String BINARY_FILES="*.bin|*.dat";
	/**
	 * Android requires the version code to rise with each published update, while the version name
	 * is the text users see; here code 3 pairs with "1.0.3".
	 */
	static final String ANDROID_VERSION_CODE="3";
	static final String BRL_DATABUFFER_IMPLEMENTED="1";
	static final String IMAGE_FILES="*.png|*.jpg|*.gif|*.bmp";
	static final String BRL_MONKEYSTORE_IMPLEMENTED="1";
	static final String BRL_THREAD_IMPLEMENTED="1";
	static final String HOST="winnt";
	static final String ANDROID_EXTEND_TO_CUTOUT="1";
	static final String MOJO_IMAGE_FILTERING_ENABLED="1";
	static final String TARGET="android";
	static final String BRL_HTTPREQUEST_IMPLEMENTED="1";
	static final String ANDROID_GAMEPAD_ENABLED="0";
	static final String ANDROID_LANGUTIL_ENABLED="0";
	static final String CD="";
	static final String MOJO_DRIVER_IMPLEMENTED="1";
	static final String ANALYTICS="none";
	static final String ANDROID_IAP_PROVIDER="brl";
	static final String ANDROID_IMMERSIVE_MODE="1";
	static final String ANDROID_LIBGOOGLEPLAY_AVAILABLE="1";
	static final String ANDROID_SCREEN_ORIENTATION="sensorPortrait";
	static final String CHECK_DATA_INTEGRITY="0";
	static final String DEBUG_PERIODIC_BONUS="0";
	static final String DEBUG_SHOW_PUZZLE_FOLDER="0";
	static final String DEBUG_UNLOCK_ALL_LEVELS="0";
	static final String DECODE_DATA="1";
	static final String FONTMACHINE_DEBUG="0";
	static final String GOOGLE_BILLING_LIBRARY_VERSION_MAJOR="6";
	static final String GOOGLE_BILLING_LIBRARY_VERSION_MINOR="0";
	static final String GOOGLE_BILLING_LIBRARY_VERSION_PATCH="1";
	static final String HAS_INAPP="1";
	static final String HAS_INHOUSE_ADS="1";
	static final String HAS_LOCAL_NOTIFICATIONS="1";
	static final String HAS_REMOTE_CONTENT="0";
	static final String HAS_TOKENS="0";
	static final String INCLUDE_TEST_DATA="0";
	static final String IOS_IAP_PROVIDER="debug";
	static final String NETWORK_ADS="0";
	static final String NON_STOP_DEBUG="0";
	static final String PARSE_DEV_SERVER="0";
	static final String PARTICLE_DIAG_MODE="0";
	static final String PRINT_WORDS_FOR_SCREENSHOTS="0";
	static final String SAFEMODE="0";
	static final String SHOW_FPS="0";
	static final String USES_PARSE="0";
	static final String WORD_DEBUG="0";
}
