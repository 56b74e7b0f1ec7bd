/*
 * Drives the game from the title screen through GameTestBase helpers to check the level list,
 * puzzle opening and leaving, progress and preference storage, and the first-puzzle tutorial. Each
 * test starts with startIn(0), then either taps PLAY or skips the tutorial, so the scene under
 * test is fresh. The helpers levels, puzzle and tile cast whatever scene is current, so they are
 * valid only after the matching scene has been entered.
 */
package com.valritor.polysyllable;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** The level list, and entering and leaving a puzzle. */
public class LevelTest extends GameTestBase{
	/** Permission granted, so the notification question does not cover a puzzle once the tutorial is done. */
	@Before public void setUp(){
		allowNotifications();
	}
	c_LevelScene levels(){
		return (c_LevelScene)scene();
	}
	c_PuzzleScene puzzle(){
		return (c_PuzzleScene)scene();
	}
	c_LevelTile tile(int level){
		return (c_LevelTile)levels().m_levelList.p_getTile(level);
	}
	void play(){
		tapNode(((c_TitleScene)scene()).m_playButton);
	}
	/**
	 * Joins the current puzzle's words in list order with commas, for comparison with an expected
	 * list.
	 */
	String words(){
		String r="";
		for( int i=0;i<puzzle().m_currentPuzzle.m_wordList.p_Size();i++ ) r+=(i>0 ? "," : "")+puzzle().m_currentPuzzle.m_wordList.p_Get2(i).m_word;
		return r;
	}

	@Test public void levelListDragsAndFlingsAndStopsAtItsEnds(){
		startIn(0);
		play();
		c_Carousel list=levels().m_levelList;
		// The limit is negative because scrolling moves the list up into negative positions; 0 is
		// the top.
		float end=list.m_backScrollLimit;
		assertTrue(end<-50);	// seven levels are longer than the screen
		assertEquals(0,list.p_getScrollPosition(),0.5f);	// the locked level 2 already shows whole
		float x=list.p_toScene(list.p_width()*0.5f,0).m_x;
		// The scroll follows the finger one to one: moving up 40 px gives -40.
		drag(x,400,x,360);
		assertEquals(-40,list.p_getScrollPosition(),0.5f);
		// Dragging down 360 px from -40 would reach +320, but the position clamps at 0.
		drag(x,200,x,560);
		assertEquals(0,list.p_getScrollPosition(),0.5f);
		fling(x,400,x,350);	// the finger moves the list by 50 px; the fling goes on to the end and stops there
		// 60 steps of 50 ms give the fling three seconds; each step asserts that it never
		// overshoots the end.
		for( int i=0;i<60;i++ ){
			frames(50);
			assertTrue(list.p_getScrollPosition()>end-0.5f);
		}
		assertEquals(end,list.p_getScrollPosition(),0.5f);
		// A further drag past the end leaves the position clamped there.
		drag(x,300,x,100);
		assertEquals(end,list.p_getScrollPosition(),0.5f);
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test public void aPuzzleIconOfAnUnlockedLevelOpensThatPuzzleAndLockedLevelsRefuse(){
		startIn(0);
		play();
		assertTrue(tile(1).m_isLocked);
		// Level 2 is locked, so tapping its first puzzle icon must start no download, save no
		// progress for p003 and leave the level tutorial flag ltut unset.
		tapNode(tile(1).m_puzzleIcons.p_Get2(0));
		frames(1000);
		assertTrue(scene() instanceof c_LevelScene);
		assertFalse(levels().m_isDownloading);
		assertNull(savedPuzzle(0,"p003"));
		assertFalse(prefs().p_GetItem5("ltut",false));
		openPuzzle(0,1);
		assertEquals("p002",puzzle().m_currentPuzzle.m_puzzleConfig.m_id);
		assertEquals("red,green,blue,pink,gold,grey,navy,teal",words());
		// Opening a puzzle saves it with status s=1 (started) and sets ltut.
		assertEquals(1,savedPuzzle(0,"p002").p_GetItem3("s",0));
		assertTrue(prefs().p_GetItem5("ltut",false));
	}

	@Test public void aDownloadedPatchKeepsTheTokensOfAPuzzleWithAnEmptyEntry(){
		startIn(0);
		// The empty production list keeps the built-in levels. In the patch, lvl1 is empty and
		// lvl2's tokens ",4" split into "" and "4", so the first puzzle keeps 0 tokens and the
		// second gets 4.
		bb_.g_puzzleManager.p_parseConfig(FormatsTest.encodePuzzleFile("{\"prod\":{\"levels\":\"\"},\"patch\":{\"lvl1\":{},\"lvl2\":{\"tokens\":\",4\"}}}"),false);
		assertEquals(0,bb_.g_puzzleManager.p_getLevelConfig(0).p_Get2(0).m_tokens);
		assertEquals(0,bb_.g_puzzleManager.p_getLevelConfig(1).p_Get2(0).m_tokens);
		assertEquals(4,bb_.g_puzzleManager.p_getLevelConfig(1).p_Get2(1).m_tokens);
		assertEquals(7,bb_.g_puzzleManager.p_getLevelCount());
	}

	@Test public void replayingASolvedPuzzleChangesNoCoinsNorDataAndNextLeadsToTheLevelList(){
		startIn(0);
		skipTutorial(0);
		// Marks p001 solved and saves, then snapshots coins and the encrypted data so the replay
		// can be compared against them.
		c_ProgressManager.m_markPuzzleAsSolved("p001",3);
		c_ProgressManager.m_saveData();
		String data=prefs().p_GetItem2("data","");
		int coins=coins();
		openPuzzle(0,0);
		assertTrue(puzzle().m_isReplay);
		typeWord("sun");
		typeWord("moon");
		typeWord("star");
		assertTrue(puzzle().m_nextButton.p_visible());
		assertEquals(coins,coins());
		assertEquals(data,prefs().p_GetItem2("data",""));
		tapNode(puzzle().m_nextButton);
		frames(2000);
		assertTrue(scene() instanceof c_LevelScene);
		assertFalse(levels().m_isDownloading);
		assertEquals(coins,coins());
		assertEquals(data,prefs().p_GetItem2("data",""));
	}

	@Test public void arrowAndBackKeyLeaveTheLevelListForTheTitle(){
		startIn(0);
		play();
		tapNode(levels().m_headerArea.m_exitButton);
		assertTrue(scene() instanceof c_TitleScene);
		play();
		// The coin counter opens the purchase dialog. The first back closes only the dialog, and
		// the second leaves the list.
		tapNode(levels().m_headerArea.m_coinCounter);
		assertTrue(levels().m_coinPurchaseDialog.p_visible());
		back();
		assertTrue(scene() instanceof c_LevelScene);
		assertFalse(levels().m_coinPurchaseDialog.p_visible());
		back();
		assertTrue(scene() instanceof c_TitleScene);
	}

	@Test public void aSolvedWordStaysSolvedAfterLeavingAndRestarting(){
		startIn(0);
		skipTutorial(0);
		openPuzzle(0,0);
		typeWord("moon");
		// s1=2 records word 1 (moon) as solved.
		assertEquals(2,savedPuzzle(0,"p001").p_GetItem3("s1",0));
		back();
		restart();
		play();
		c_PuzzleIcon icon=tile(0).m_puzzleIcons.p_Get2(0);
		// Status 1 means started, and the tint action marks the icon as the suggested puzzle.
		assertEquals(1,icon.m_status);
		assertNotNull(icon.m_tintAction);	// the started puzzle is the one suggested
		openPuzzle(0,0);
		c_ArrayList11 list=puzzle().m_currentPuzzle.m_wordList;
		assertFalse(list.p_Get2(0).p_isSolved());
		assertTrue(list.p_Get2(1).p_isSolved());
		c_KeyboardArea keyboard=puzzle().m_keyboard;
		assertEquals(keyboard.p_getTileCount()-2,keyboard.p_getVisibleSyllables().p_Size());	// no tiles for mo,on
	}

	/** Saved progress rests on this: a level-1 puzzle shows round(0.3/(index+1) x syllables) of each word, the same ones on every load. */
	@Test public void firstLevelPuzzlesRevealTheSameSyllablesOnEveryLoad(){
		startIn(0);
		skipTutorial(0);
		openPuzzle(0,0);
		String first=revealed();
		for( int i=0;i<3;i++ ){
			c_WordData word=puzzle().m_currentPuzzle.m_wordList.p_Get2(i);
			assertTrue(word.p_revealedLetterCount()>0 && word.p_revealedLetterCount()<word.m_word.length());	// 1 syllable of 2
		}
		back();
		openPuzzle(0,0);
		assertEquals(first,revealed());
		back();
		openPuzzle(0,1);
		// For the second puzzle the factor is 0.3/2=0.15, and round(0.15 × syllables) is 0 for
		// words of up to three syllables, so nothing is revealed.
		assertEquals("[0, 0, 0][0, 0, 0, 0, 0]"+"[0, 0, 0, 0]".repeat(6),revealed());
	}
	String revealed(){
		String r="";
		for( int i=0;i<puzzle().m_currentPuzzle.m_wordList.p_Size();i++ ) r+=Arrays.toString(puzzle().m_currentPuzzle.m_wordList.p_Get2(i).m_letterStatus);
		return r;
	}

	@Test public void tutorialCalloutsShowInTurnAndTheHandShowsUntilAPuzzleLoads(){
		startIn(0);
		play();
		assertNotNull(tile(0).m_tutorial);
		assertTrue(tile(0).m_tutorial.m_hand.p_visible());
		assertTrue(bb_.g_thinFont instanceof c_TextFont);
		openPuzzle(0,0);
		// Stages 0 to 4 each close a different way: stage 2 ignores a callout tap until a word is
		// typed, stage 3 needs back, and the others a callout tap. Each closed stage sets its mtut
		// flag.
		for( int stage=0;stage<5;stage++ ){
			assertEquals(stage,puzzle().m_tutorialStage);
			assertTrue(puzzle().m_tutorialLayer.m_callout.p_visible());
			assertFalse(prefs().p_GetItem5("mtut"+stage+"_0",false));
			if( stage==2 ){
				tapNode(puzzle().m_tutorialLayer.m_callout);
				assertEquals(2,puzzle().m_tutorialStage);
				typeWord(puzzle().m_currentPuzzle.p_getAnyUnsolvedWord(puzzle().m_keyboard.p_getVisibleSyllables()).m_word);
			}else if( stage==3 ){
				back();
			}else{
				tapNode(puzzle().m_tutorialLayer.m_callout);
			}
			frames(1000);
			assertTrue(prefs().p_GetItem5("mtut"+stage+"_0",false));
		}
		// Stage -1 means the tutorial is over and the keyboard is unlocked again. The level tile's
		// hand tutorial is gone once the puzzle is left.
		assertEquals(-1,puzzle().m_tutorialStage);
		assertFalse(puzzle().m_keyboard.m_isLocked);
		back();
		assertNull(tile(0).m_tutorial);
	}

	@Test public void arrowAndBackKeyLeaveThePuzzleAndCountDownPEACD(){
		startIn(0);
		skipTutorial(0);
		// PEACD starts at 2 and drops by one on each exit from a puzzle, whether by the arrow or
		// the back key.
		assertEquals(2,prefs().p_GetItem3("PEACD",2));
		openPuzzle(0,0);
		tapNode(puzzle().m_headerArea.m_exitButton);
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(1,prefs().p_GetItem3("PEACD",2));
		openPuzzle(0,0);
		back();
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(0,prefs().p_GetItem3("PEACD",2));
	}
}
