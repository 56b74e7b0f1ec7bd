package com.valritor.polysyllable;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts MonkeyGame under Robolectric on a 360x640 portrait screen, with the house-ad stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w360dp-h640dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase{
	/**
	 * One server is shared by every test in a class. Its URL reaches the game as a system property
	 * set before any activity starts.
	 */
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
		// Teardown is skipped when the activity is already finishing.
		if(controller!=null && !activity.isFinishing()) controller.pause().stop().destroy();
	}

	/** Starts the game and plays a second of frames. */
	MonkeyGame start(){
		// setup() runs create, start and resume, so the game view exists on return.
		controller=Robolectric.buildActivity(MonkeyGame.class).setup();
		activity=controller.get();
		frames(1000);
		return activity;
	}
	/** Advances the main looper's clock, which plays the game's frames. */
	void frames(int ms){
		// The clock moves in 50 ms steps, so any ms from 1 to 50 plays one step and other values
		// round up, e.g. 75 plays 100.
		for(int t=0;t<ms;t+=50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
	/** Plays frames until the condition holds, giving threads (HTTP, image loads) real time too. */
	void until(BooleanSupplier condition){
		// This runs at most 200 rounds, about 10 s of game time and 2 s of real sleep, before
		// failing.
		for(int i=0;i<200 && !condition.getAsBoolean();i++){
			frames(50);
			try{ Thread.sleep(10); }catch( InterruptedException e ){ throw new RuntimeException(e); }
		}
		if(!condition.getAsBoolean()) throw new AssertionError("condition not reached");
	}
	void tap(float x,float y){
		long t=SystemClock.uptimeMillis();
		// Both events carry the down time t. The up comes 100 ms of game time later, and 600 ms
		// more is left for what the tap starts.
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
		tapNode(languageButton(langId));
		frames(500);
	}
	/** The language scene's button for a language. */
	c_RoundedButton languageButton(int langId){
		c_ArrayList8 buttons=((c_LanguageScene)scene()).m_buttons;
		for( int i=0;i<buttons.p_Size();i++ ){
			// Button ids are the language id written as a string.
			if( buttons.p_Get2(i).m_id.equals(String.valueOf(langId)) ) return buttons.p_Get2(i);
		}
		throw new AssertionError("no button for language "+langId);
	}
	/** Ends this activity and starts the game again, as a user does; saved state stays. */
	MonkeyGame restart(){
		controller.pause().stop().destroy();
		return start();
	}
	/** Unlocks every level of the current language and saves, as solving them would; a title built afterwards shows RESET and the ad banner. */
	void unlockAllLevels(){
		// The loop starts at 1 because level 0 is already open.
		for( int i=1;i<bb_.g_puzzleManager.p_getLevelCount();i++ ) c_ProgressManager.m_unlockLevel(i);
		c_ProgressManager.m_saveData();
	}
	/** Reads back an encrypted pref ("data", "cur" or "bon") through the game's own codecs. */
	c_JSONObject saved(String key){
		String json=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(prefs().p_GetItem2(key,""))));
		// Empty text, when nothing is saved yet, is read as {}, so the result is an empty object
		// rather than null.
		return (c_JSONObject)c_JSONData.m_ReadJSON(json.isEmpty() ? "{}" : json);
	}
	/** Presses at (x0,y0), moves to (x1,y1) over 250 ms and holds still before lifting, so nothing flings. */
	void drag(float x0,float y0,float x1,float y1){
		swipe(x0,y0,x1,y1,true);
	}
	/** As drag, but lifts while still moving, as a fling does. */
	void fling(float x0,float y0,float x1,float y1){
		swipe(x0,y0,x1,y1,false);
	}
	private void swipe(float x0,float y0,float x1,float y1,boolean hold){
		long t=SystemClock.uptimeMillis();
		activity._view.dispatchTouchEvent(MotionEvent.obtain(t,t,MotionEvent.ACTION_DOWN,x0,y0,0));
		frames(50);
		// A move every 25 ms, faster than the frames, so that each frame sees the finger moving.
		for( int i=1;i<=10;i++ ){
			// Step i is i/10 of the way, so the last move ends exactly on x1,y1. The down time
			// stays t for the whole gesture.
			activity._view.dispatchTouchEvent(MotionEvent.obtain(t,SystemClock.uptimeMillis(),MotionEvent.ACTION_MOVE,x0+(x1-x0)*i/10,y0+(y1-y0)*i/10,0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
		}
		if( hold ) frames(200);
		activity._view.dispatchTouchEvent(MotionEvent.obtain(t,SystemClock.uptimeMillis(),MotionEvent.ACTION_UP,x1,y1,0));
		frames(100);
	}
	/** Marks the five puzzle tutorial stages of a language as done, so puzzles open without callouts. */
	void skipTutorial(int langId){
		// The keys are mtut<stage>_<langId>, the ones the puzzle scene sets as each tutorial stage
		// ends.
		for( int stage=0;stage<5;stage++ ) prefs().p_AddPrim("mtut"+stage+"_"+langId,true);
		prefs().p_commit(false);
	}
	/** Grants POST_NOTIFICATIONS, so the notification question does not cover a puzzle once the tutorial is done. */
	void allowNotifications(){
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
	}
	/** From the title or the level list, taps the icon of puzzle index (0-based) in level (0-based) and waits for the puzzle. */
	c_PuzzleScene openPuzzle(int level,int index){
		if( scene() instanceof c_TitleScene ) tapNode(((c_TitleScene)scene()).m_playButton);
		until(() -> scene() instanceof c_LevelScene);
		c_LevelTile row=(c_LevelTile)((c_LevelScene)scene()).m_levelList.p_getTile(level);
		tapNode(row.m_puzzleIcons.p_Get2(index));
		until(() -> scene() instanceof c_PuzzleScene);
		frames(1000);
		return (c_PuzzleScene)scene();
	}
	/** Taps, for each syllable of the word, a free keyboard tile showing it; if that solves a word, waits for the refill. */
	void typeWord(String word){
		c_KeyboardArea keyboard=((c_PuzzleScene)scene()).m_keyboard;
		c_StringArrayList syllables=c_WordData.m_makeSyllables(word);
		for( int s=0;s<syllables.p_Size();s++ ){
			c_Tile found=tile(syllables.p_GetString(s),0);
			if( found==null ) throw new AssertionError("no free tile shows "+syllables.p_GetString(s));
			tapNode(found);
		}
		// This waits at most 400 steps of 50 ms, i.e. 20 s, while the keyboard is locked.
		for( int i=0;i<400 && keyboard.m_isLocked;i++ ) frames(50);
		frames(700);
	}
	/** A visible keyboard tile of the puzzle showing the syllable, with that status (0 free, 1 selected), or null. */
	c_Tile tile(String syllable,int status){
		for( c_Ring ring:((c_PuzzleScene)scene()).m_keyboard.m_rings ){
			// Hidden tiles are skipped, and when several tiles show the syllable the first in ring
			// order wins.
			for( c_Tile t:ring.m_tiles ) if( t.p_visible() && t.m_status==status && t.m_letters.equals(syllable) ) return t;
		}
		return null;
	}
	/** The saved progress pack "lp_<langId>", or null. */
	c_JSONObject savedPack(int langId){
		return (c_JSONObject)saved("data").p_GetItem("lp_"+langId);
	}
	/** The saved "lp_<langId>"."p_<puzzleId>" object, or null. */
	c_JSONObject savedPuzzle(int langId,String puzzleId){
		c_JSONObject pack=savedPack(langId);
		return pack==null ? null : (c_JSONObject)pack.p_GetItem("p_"+puzzleId);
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
