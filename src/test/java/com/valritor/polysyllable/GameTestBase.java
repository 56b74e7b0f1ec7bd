package com.valritor.polysyllable;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts MonkeyGame under Robolectric on a 360x640 portrait screen, with the house-ad stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w360dp-h640dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase{
	static AdServer ads;
	ActivityController<MonkeyGame> controller;
	MonkeyGame activity;

	@BeforeClass public static void startAds() throws Exception{
		ads=AdServer.start(new File("stubs/ads"));
		System.setProperty("polysyllable.adDataUrl",ads.url());
	}
	@AfterClass public static void stopAds(){
		ads.stop();
	}
	@After public void finish(){
		if(controller!=null && !activity.isFinishing()) controller.pause().stop().destroy();
	}

	/** Starts the game and plays a second of frames. */
	MonkeyGame start(){
		controller=Robolectric.buildActivity(MonkeyGame.class).setup();
		activity=controller.get();
		frames(1000);
		return activity;
	}
	/** Advances the main looper's clock, which plays the game's frames. */
	void frames(int ms){
		for(int t=0;t<ms;t+=50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
	/** Plays frames until the condition holds, giving threads (HTTP, image loads) real time too. */
	void until(BooleanSupplier condition){
		for(int i=0;i<200 && !condition.getAsBoolean();i++){
			frames(50);
			try{ Thread.sleep(10); }catch( InterruptedException e ){ throw new RuntimeException(e); }
		}
		if(!condition.getAsBoolean()) throw new AssertionError("condition not reached");
	}
	void tap(float x,float y){
		long t=SystemClock.uptimeMillis();
		activity._view.dispatchTouchEvent(MotionEvent.obtain(t,t,MotionEvent.ACTION_DOWN,x,y,0));
		frames(100);
		activity._view.dispatchTouchEvent(MotionEvent.obtain(t,t+100,MotionEvent.ACTION_UP,x,y,0));
		frames(600);
	}
	void back(){
		activity.onBackPressed();
		frames(600);
	}
	/** Taps the centre of a node, wherever the scene puts it. */
	void tapNode(c_Node2d node){
		c_Point p=node.p_toScene(node.p_width()*0.5f,node.p_height()*0.5f);
		tap(p.m_x,p.m_y);
	}
	/** Starts the game and picks a language on the language scene; the title scene follows. */
	void startIn(int langId){
		start();
		c_ArrayList8 buttons=((c_LanguageScene)scene()).m_buttons;
		for( int i=0;i<buttons.p_Size();i++ ){
			if( buttons.p_Get2(i).m_id.equals(String.valueOf(langId)) ) tapNode(buttons.p_Get2(i));
		}
		frames(500);
	}
	/** Ends this activity and starts the game again, as a user does; saved state stays. */
	MonkeyGame restart(){
		controller.pause().stop().destroy();
		return start();
	}
	/** Unlocks every level of the current language and saves, as solving them would; a title built afterwards shows RESET and the ad banner. */
	void unlockAllLevels(){
		for( int i=1;i<bb_.g_puzzleManager.p_getLevelCount();i++ ) c_ProgressManager.m_unlockLevel(i);
		c_ProgressManager.m_saveData();
	}
	/** Reads back an encrypted pref ("data", "cur" or "bon") through the game's own codecs. */
	c_JSONObject saved(String key){
		String json=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(prefs().p_GetItem2(key,""))));
		return (c_JSONObject)c_JSONData.m_ReadJSON(json.isEmpty() ? "{}" : json);
	}
	c_SharedPreferences prefs(){
		return bb_director.g_sharedPreferences;
	}
	int coins(){
		return bb_.g_currencyManager.p_getBalance(0);
	}
	c_Scene scene(){
		return bb_director.g_activeScene;
	}
}
