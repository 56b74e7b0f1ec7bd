/*
 * Checks that a first start opens the language scene with seven choices and keeps the activity
 * running.
 */
package com.valritor.polysyllable;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameTestBase{
	@Test public void firstStartOpensTheLanguageScene(){
		start();
		assertTrue(scene() instanceof c_LanguageScene);
		assertEquals(7,((c_LanguageScene)scene()).m_buttons.p_Size());
		assertFalse(activity.isFinishing());
	}
}
