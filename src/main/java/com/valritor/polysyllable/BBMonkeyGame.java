package com.valritor.polysyllable;

/**
 * The runtime object of this app's activity.
 */
class BBMonkeyGame extends BBAndroidGame{
	BBMonkeyGame( AndroidGame activity,AndroidGame.GameView view ){
		// Constructing it also makes it the game that BBGame.Game returns.
		super( activity,view );
	}
}
