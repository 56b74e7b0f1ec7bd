/*
 * Covers the title and language scenes by tapping their nodes and reading the results from saved
 * stores. It reads "data" for the language id, per-language progress packs, "bon" for the bonus
 * alarm and flat preferences for sound and night mode. Many tests restart the game to show that a
 * setting is read back from storage rather than only kept in memory. The RESET button appears only
 * on a title built after levels are unlocked, so those tests restart or rebuild the title first.
 */
package com.valritor.polysyllable;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The title and language scenes: language choice, PLAY, back, sound, night mode and reset. */
public class TitleTest extends GameTestBase{
	c_TitleScene title(){
		return (c_TitleScene)scene();
	}

	@Test public void firstLaunchChoiceShowsTitleInThatLanguageAndIsSaved(){
		start();
		// The ad config answer cancels the bonus alarm while no language is set.
		until(()->bb_.g_adManager.m__isReady);
		// Before any language is chosen, bonus alarm b1 must be absent.
		assertFalse(saved("bon").m_values.p_Contains("b1"));
		// Choosing id 1 saves it as l in data, creates its progress pack and sets alarm b1.
		tapNode(languageButton(1));
		assertEquals("langue",title().m_langLabel.m__text);
		assertEquals(1,saved("data").p_GetItem3("l",-1));
		assertNotNull(savedPack(1));
		assertTrue(saved("bon").p_GetItem2("b1","").length()>0);
		// After restart the game must read the language back from storage.
		restart();
		assertEquals(1,bb_director.g_uiLanguageId);
		assertEquals("langue",title().m_langLabel.m__text);
	}

	@Test public void globeChangesLanguageKeepingEachLanguagesProgress(){
		startIn(0);
		// Unlocking levels makes RESET available, but only on a title built afterwards.
		unlockAllLevels();
		assertFalse(title().m_resetButton.p_visible());
		tapNode(title().m_languageButton);
		assertTrue(scene() instanceof c_LanguageScene);
		// The same language goes straight to a new title, which now offers RESET; nothing is saved.
		String before=prefs().p_GetItem2("data","");
		tapNode(languageButton(0));
		assertTrue(title().m_resetButton.p_visible());
		assertEquals(before,prefs().p_GetItem2("data",""));
		tapNode(title().m_languageButton);
		tapNode(languageButton(1));
		assertEquals("langue",title().m_langLabel.m__text);
		assertFalse(title().m_resetButton.p_visible());
		assertEquals(1,saved("data").p_GetItem3("l",-1));
		// Each language keeps its own pack: l_1 is 1 in pack 0 after unlocking, and 0 in the new
		// pack 1.
		assertEquals(1,savedPack(0).p_GetItem3("l_1",0));
		assertEquals(0,savedPack(1).p_GetItem3("l_1",0));
	}

	/** The device language is offered first; the others follow in id order. */
	@Test @Config(qualifiers="de-w360dp-h640dp-port-mdpi")
	public void deviceLanguageIsOfferedFirst(){
		start();
		c_ArrayList8 buttons=((c_LanguageScene)scene()).m_buttons;
		String order="";
		for( int i=0;i<buttons.p_Size();i++ ) order+=buttons.p_Get2(i).m_id;
		// On a German device, id 5 is offered first and the rest follow in id order.
		assertEquals("5012346",order);
		assertTrue(buttons.p_Get2(0).p_centerY()<buttons.p_Get2(1).p_centerY());
	}

	@Test public void playOpensTheLevelList(){
		startIn(0);
		tapNode(title().m_playButton);
		assertTrue(scene() instanceof c_LevelScene);
		assertFalse(activity.isFinishing());
	}

	@Test public void backClosesTheResetDialogFirstThenQuitsFromTitle(){
		startIn(0);
		unlockAllLevels();
		// The restart rebuilds the title so that it shows RESET.
		restart();
		tapNode(title().m_resetButton);
		assertTrue(title().m_resetDialog.p_visible());
		back();
		assertFalse(title().m_resetDialog.p_visible());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test public void backOnTheLanguageSceneQuits(){
		start();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test public void soundToggleIsSavedAndRestoredAfterRestart(){
		startIn(0);
		assertTrue(bb_director.g_soundManager.p_soundEnabled2());
		tapNode(title().m_soundButton);
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		assertFalse(prefs().p_GetItem5("sound_enabled",true));
		restart();
		// After the restart the field itself must be false, loaded from sound_enabled.
		assertFalse(bb_director.g_soundManager.m__soundEnabled);
		tapNode(title().m_soundButton);
		assertTrue(prefs().p_GetItem5("sound_enabled",false));
	}

	@Test public void nightModeIsSavedAndRestoredAfterRestart(){
		startIn(0);
		assertFalse(c_ImageManager.m_isNightMode);
		tapNode(title().m_colorModeButton);
		assertTrue(c_ImageManager.m_isNightMode);
		assertTrue(prefs().p_GetItem5("nightMode",false));
		restart();
		assertTrue(c_ImageManager.m_isNightMode);
		tapNode(title().m_colorModeButton);
		assertFalse(c_ImageManager.m_isNightMode);
		assertFalse(prefs().p_GetItem5("nightMode",true));
	}

	@Test public void resetDialogCancelKeepsProgressAndResetErasesIt(){
		startIn(0);
		unlockAllLevels();
		restart();
		int coins=coins();
		assertTrue(title().m_resetButton.p_visible());
		tapNode(title().m_resetButton);
		// Button 1 cancels and button 0 confirms.
		tapNode(title().m_resetDialog.m_buttons[1]);
		assertFalse(title().m_resetDialog.p_visible());
		assertTrue(title().m_resetButton.p_visible());
		assertEquals(1,savedPack(0).p_GetItem3("l_1",0));
		tapNode(title().m_resetButton);
		tapNode(title().m_resetDialog.m_buttons[0]);
		assertFalse(title().m_resetDialog.p_visible());
		assertFalse(title().m_resetButton.p_visible());
		// Reset empties pack 0 and leaves the language id at 0, without touching coins.
		assertEquals("{}",savedPack(0).p_ToJSONString());
		assertEquals(0,saved("data").p_GetItem3("l",-1));
		assertEquals(coins,coins());
	}
}
