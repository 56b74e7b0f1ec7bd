/*
 * Drives the first English puzzles through GameTestBase helpers to check photo zoom, word list
 * scrolling, the wide layout's word rows, typing and solving, finishing and payment, and the three
 * hints. open starts the game, skips the tutorial and stores the opened scene in ps, which every
 * other helper here reads, so each test must call it first. Assertions go through the scene's
 * widgets and the saved puzzle JSON, where s is the puzzle status, s<id> a word's status (2
 * solved) and o<j> the revealed letters.
 */
package com.valritor.polysyllable;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** An English puzzle: zoom a photo, scroll the words, type and solve, finish, and the three hints. */
public class PuzzleTest extends GameTestBase{
	c_PuzzleScene ps;

	/** Permission granted, so the notification popup does not cover the puzzle. */
	@Before public void setUp(){
		allowNotifications();
	}
	c_PuzzleScene open(int level,int index){
		startIn(0);
		skipTutorial(0);
		return ps=openPuzzle(level,index);
	}
	/**
	 * Finds a word of the open puzzle by its text, or gives null if the puzzle lacks it.
	 */
	c_WordData word(String w){
		for( int i=0;i<ps.m_currentPuzzle.m_wordList.p_Size();i++ ){
			if( ps.m_currentPuzzle.m_wordList.p_Get2(i).m_word.equals(w) ) return ps.m_currentPuzzle.m_wordList.p_Get2(i);
		}
		return null;
	}
	int visibleTiles(){
		int n=0;
		for( c_Ring ring:ps.m_keyboard.m_rings ) for( c_Tile t:ring.m_tiles ) if( t.p_visible() ) n++;
		return n;
	}
	/** Solved words plus revealed letters of the others. */
	int shownLetters(){
		int n=0;
		for( int i=0;i<ps.m_currentPuzzle.m_wordList.p_Size();i++ ){
			c_WordData w=ps.m_currentPuzzle.m_wordList.p_Get2(i);
			n+=w.p_isSolved() ? w.m_word.length() : w.p_revealedLetterCount();
		}
		return n;
	}
	void hint(int button){
		tapNode(ps.m_keyboard.m_helpButton);
		assertTrue(ps.m_helpDialog.p_visible());
		tapNode(ps.m_helpDialog.m_buttons[button]);
	}
	/**
	 * Sends a raw MotionEvent to the view, so down and up can be timed separately, then runs 100
	 * ms of frames.
	 */
	void touch(int action,float x,float y){
		long t=SystemClock.uptimeMillis();
		activity._view.dispatchTouchEvent(MotionEvent.obtain(t,t,action,x,y,0));
		frames(100);
	}

	@Test public void photoZoomsInOnTapAndOutOnTapOrBack(){
		open(0,0);
		c_PictureArea pic=ps.m_clueArea.m_pictureAreas[0];
		c_Point p=pic.p_toScene(pic.p_width()*0.5f,pic.p_height()*0.5f);
		float x=p.m_x, y=p.m_y;
		touch(MotionEvent.ACTION_DOWN,x,y);
		touch(MotionEvent.ACTION_UP,x,y);
		// State 2 is the running zoom animation, and 1 zoomed in. While zoomed, the photo is
		// reparented to the scene, and zooming out gives it back to the picture area.
		assertEquals(2,pic.m_state);
		// a second tap during the 500 ms animation is swallowed
		touch(MotionEvent.ACTION_DOWN,x,y);
		touch(MotionEvent.ACTION_UP,x,y);
		frames(600);
		assertEquals(1,pic.m_state);
		assertTrue(ps.m_hasZoomedClue);
		assertSame(ps,pic.m_photo.p_parent2());
		tapNode(pic.m_photo);
		assertEquals(0,pic.m_state);
		assertFalse(ps.m_hasZoomedClue);
		assertSame(pic,pic.m_photo.p_parent2());
		tapNode(pic);
		assertEquals(1,pic.m_state);
		// Back first zooms out and leaves the scene in place.
		back();
		assertEquals(0,pic.m_state);
		assertTrue(scene()==ps);
	}

	/** The second puzzle has eight words, of which the word panel shows five. */
	@Test public void swipeInWordPanelScrollsTheListWhichStopsAtItsLastWord(){
		open(0,1);
		assertFalse(c_ClueArea.m_isWideLayout);
		c_WordArea words=ps.m_clueArea.m_wordArea;
		c_Carousel list=words.m_carousel;
		assertEquals(8,list.m_tiles.p_Size());
		assertEquals(0f,list.p_getScrollPosition(),0.5f);
		// Shields show at the ends of the list where more words are hidden.
		assertTrue(words.m_bottomShield.p_visible());
		c_Point p=list.p_toScene(list.p_width()*0.5f,list.p_height()*0.8f);
		float x=p.m_x, y=p.m_y, bottom=list.p_toScene(0,list.p_height()).m_y;
		drag(x,y,x,y-20);
		assertEquals(-20f,list.p_getScrollPosition(),0.5f);
		// A fling over half the panel height, given three seconds, reaches the limit and stops
		// exactly there.
		fling(x,y,x,y-list.p_height()*0.5f);
		frames(3000);
		assertEquals(list.m_backScrollLimit,list.p_getScrollPosition(),0.5f);
		c_Node2d last=list.p_getTile(7);
		assertEquals(bottom,last.p_toScene(0,last.p_height()).m_y,0.5f);	// the last word ends at the panel's bottom
		assertFalse(words.m_bottomShield.p_visible());
		assertTrue(words.m_topShield.p_visible());
		assertFalse(ps.m_hasZoomedClue);
	}

	/** The wide layout's word rows: a word longer than a row shrinks with the others until it fits. */
	@Test @Config(qualifiers="w640dp-h360dp-land-mdpi")
	public void aWordTooLongForARowOfTheWideLayoutShrinksToFit() throws Exception{
		open(0,0);
		c_WordArea words=ps.m_clueArea.m_wordArea;
		assertFalse(words.m_isScrollable);
		c_WordData w=ps.m_currentPuzzle.m_wordList.p_Get2(0);
		w.m_word="donaudampfschifffahrtsgesellschaftskapitän";
		w.m_status=2;
		// Runs in a daemon thread joined with a 20 s timeout, so a layout loop that never ends
		// fails the test instead of hanging the run.
		Thread layout=new Thread(() -> ps.m_clueArea.p_updateWordVisibility(new c_StringArrayList().m_StringArrayList_new()));
		layout.setDaemon(true);
		layout.start();
		layout.join(20000);
		assertFalse("the layout never ends",layout.isAlive());
		assertTrue(words.m_wordWidgets.p_Get2(0).p_width()<=words.p_width());
	}

	@Test public void typedWordIsSolvedAndSavedButOverlongInputAndWrongWordAreNot(){
		open(0,0);
		// Four is the longest word's letter count, so input stops at four letters.
		assertEquals(4,ps.m_inputLine.m_maxLetters);
		typeWord("most");
		assertEquals("most",ps.m_inputLine.p_text());
		assertFalse(word("moon").p_isSolved());
		// With four letters in, a further tile is refused, and its status stays 0.
		c_Tile on=tile("on",0);
		tapNode(on);
		assertEquals(0,on.m_status);
		assertEquals("most",ps.m_inputLine.p_text());
		// Tapping used tiles takes them back, last first, which empties the input.
		tapNode(tile("st",1));
		tapNode(tile("mo",1));
		assertEquals("",ps.m_inputLine.p_text());
		typeWord("moon");
		until(() -> !ps.m_keyboard.m_isLocked);
		assertTrue(word("moon").p_isSolved());
		assertEquals(2,savedPuzzle(0,"p001").p_GetItem3("s1",0));
		assertEquals(1,savedPuzzle(0,"p001").p_GetItem3("s",0));
		assertEquals("",ps.m_inputLine.p_text());
		// The puzzle has 21 tiles, and solving moon hides mo and on, leaving 19.
		assertEquals(19,visibleTiles());
	}

	@Test public void finishingPuzzlesPaysUnlocksNextLevelAndNextOpensNextUnsolved(){
		open(0,0);
		for( String w:new String[]{"sun","moon","star"} ) typeWord(w);
		until(() -> ps.m_nextButton!=null && ps.m_nextButton.p_visible());
		// Solving p001 pays 72 coins, and its saved entry shrinks to status 2 alone.
		assertEquals(72,coins());
		assertEquals("{\"s\":2}",savedPuzzle(0,"p001").p_ToJSONString());
		assertEquals(0,savedPack(0).p_GetItem3("l_1",0));
		// while NEXT shows, other touches are dropped
		tapNode(ps.m_keyboard.m_helpButton);
		assertFalse(ps.m_helpDialog.p_visible());
		tapNode(ps.m_nextButton);
		until(() -> ps.m_currentPuzzle.m_puzzleConfig.m_id.equals("p002"));
		assertSame(ps,scene());
		assertEquals(1,savedPuzzle(0,"p002").p_GetItem3("s",0));
		frames(1000);
		for( String w:new String[]{"red","green","blue","pink","gold","grey","navy","teal"} ) typeWord(w);
		until(() -> ps.m_nextButton.p_visible());
		// Finishing p002 adds 2 coins and sets l_1 to 1.
		assertEquals(74,coins());
		assertEquals(1,savedPack(0).p_GetItem3("l_1",0));
		tapNode(ps.m_nextButton);
		until(() -> ps.m_currentPuzzle.m_puzzleConfig.m_id.equals("p003"));
	}

	@Test public void revealLettersCosts35AndWithoutCoinsOpensPurchase(){
		open(0,1);
		// With 20 coins, less than the 35 a reveal costs, the hint opens the purchase dialog and
		// changes neither the coins nor the letters.
		bb_.g_currencyManager.p_setBalance(0,20);
		hint(0);
		assertTrue(ps.m_purchaseDialog.p_visible());
		assertEquals(20,coins());
		assertEquals(0,shownLetters());
		back();
		bb_.g_currencyManager.p_setBalance(0,70);
		hint(0);
		assertEquals(35,coins());
		assertTrue(shownLetters()>0);
		c_JSONObject progress=savedPuzzle(0,"p002");
		for( int j=0;j<ps.m_currentPuzzle.m_wordList.p_Size();j++ ){
			c_WordData w=ps.m_currentPuzzle.m_wordList.p_Get2(j);
			// Exactly the words with revealed letters have an o<j> entry in the saved puzzle.
			assertEquals(w.p_revealedLetterCount()>0,progress.p_GetItem("o"+j)!=null);
		}
	}

	@Test public void revealThatUncoversTheLastSyllableSolvesTheWord(){
		open(0,1);
		bb_.g_currencyManager.p_setBalance(0,1000);
		// a reveal prefers a partly shown word, so the second (or, for green, the third) completes it
		int hints=0;
		// At most three hints, since a reveal prefers a partly shown word.
		while( solved()==null && hints<3 ){
			hint(0);
			hints++;
			until(() -> !ps.m_keyboard.m_isLocked);
		}
		c_WordData w=solved();
		assertNotNull(w);
		assertEquals(1000-35*hints,coins());
		assertEquals(2,savedPuzzle(0,"p002").p_GetItem3("s"+w.m_id,0));
		// Each solved word hides its syllables' tiles: 21 minus its syllable count.
		assertEquals(21-w.m_syllables.p_Size(),visibleTiles());
	}
	c_WordData solved(){
		for( int j=0;j<ps.m_currentPuzzle.m_wordList.p_Size();j++ ) if( ps.m_currentPuzzle.m_wordList.p_Get2(j).p_isSolved() ) return ps.m_currentPuzzle.m_wordList.p_Get2(j);
		return null;
	}

	@Test public void revealWordCosts100AndSolvesIt(){
		open(0,1);
		bb_.g_currencyManager.p_setBalance(0,150);
		hint(1);
		// Revealing a word costs 100 coins, so 150 leaves 50.
		assertEquals(50,coins());
		until(() -> !ps.m_keyboard.m_isLocked);
		c_WordData w=solved();
		assertTrue(w.m_solvedByHint);
		assertEquals(2,savedPuzzle(0,"p002").p_GetItem3("s"+w.m_id,0));
		assertEquals(21-w.m_syllables.p_Size(),visibleTiles());
	}

	@Test public void shuffleIsFreeAndTurnsTheRings(){
		open(0,0);
		bb_.g_currencyManager.p_setBalance(0,0);
		float inner=ps.m_keyboard.m_rings[0].p_angle(), outer=ps.m_keyboard.m_rings[1].p_angle();
		int tiles=visibleTiles();
		hint(2);
		frames(3500);
		assertEquals(0,coins());
		assertFalse(ps.m_purchaseDialog.p_visible());
		// With a delta of 45, each ring must have turned by more than 45 degrees.
		assertNotEquals(inner,ps.m_keyboard.m_rings[0].p_angle(),45f);
		assertNotEquals(outer,ps.m_keyboard.m_rings[1].p_angle(),45f);
		assertEquals(tiles,visibleTiles());
	}
}
