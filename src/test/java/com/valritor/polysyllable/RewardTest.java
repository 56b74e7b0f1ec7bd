/*
 * Checks where coins come from and what rewards do, driving the game through Robolectric. The
 * cases covered are coin packs bought through BBMonkeyStore, the rate-us and house-ad dialogs
 * shown on leaving a puzzle, the daily bonus paid on resume, and the local notifications scheduled
 * once permission is granted. Each test starts the game with GameTestBase helpers and taps scene
 * nodes. It then reads results back from coins(), saved preferences, the shadow activity's started
 * intents and the shadow alarm and notification managers. BBMonkeyStore's flags are static and
 * one-shot, so a test sets one just before the store call it should affect.
 */
package com.valritor.polysyllable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** Coins and rewards: buying coins, rating, house ads, the daily bonus and its notifications. */
public class RewardTest extends GameTestBase{
	/**
	 * Milliseconds in an hour, the unit of AlarmManager trigger times, so 96*HOUR is four days.
	 */
	static final long HOUR=3600*1000L;

	/** Language en, tutorial done, PEACD 0 so the next puzzle exit may show a dialog. */
	void readyToExitWithDialogs(){
		startIn(0);
		skipTutorial(0);
		// The key is written and then committed so the exit check reads 0 from the saved
		// preferences.
		prefs().p_AddPrim2("PEACD",0);
		prefs().p_commit(false);
	}
	void assertMarketOpened(String appId){
		// getNextStartedActivity removes the intent it returns, so each call checks one launch and
		// a later null check proves no further store page was opened.
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,intent.getAction());
		// The store page is reached through a market: URI, so the data string must match this form
		// exactly.
		assertEquals("market://details?id="+appId,intent.getDataString());
	}
	c_Date hoursFromNow(int hours){
		// Uses the game's own date from bb_app.g_GetDate2 so the result compares with the dates
		// c_BonusManager stores; a negative count, such as -1, gives a time already past.
		c_Date date=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		date.p_shiftBy(0,hours,0,0);
		return date;
	}
	void resumeApp(){
		// Pausing and resuming runs the activity through onPause and onResume, where the tests
		// below see the bonus paid and notifications cleared; the frames let the game react.
		controller.pause().resume();
		frames(500);
	}
	ShadowAlarmManager alarms(){
		// The cast matters because shadowOf picks the shadow type from the argument's static type.
		return shadowOf((AlarmManager)activity.getSystemService(Context.ALARM_SERVICE));
	}

	@Test public void coinCounterOpensGetCoinsAndOnlyAPaidPackIsCredited(){
		startIn(0);
		tapNode(((c_TitleScene)scene()).m_playButton);
		c_LevelScene level=(c_LevelScene)scene();
		int before=coins();
		tapNode(level.m_headerArea.m_coinCounter);
		assertTrue(level.m_coinPurchaseDialog.p_visible());
		// BBMonkeyStore answers a purchase as cancelled unless letNextPurchaseSucceed was called,
		// so this first tap is the unpaid case.
		tapNode(level.m_coinPurchaseDialog.m_buttons[0]);
		// The unpaid (cancelled) answer credits nothing and shows no popup.
		assertFalse(level.m_coinPurchaseDialog.p_visible());
		assertEquals(before,coins());
		assertNull(level.m_msgPopup);
		assertFalse(prefs().p_GetItem5("hadIAP",false));
		tapNode(level.m_headerArea.m_coinCounter);
		// BuyProductAsync clears the flag, so only the purchase made by the next tap succeeds.
		BBMonkeyStore.letNextPurchaseSucceed();
		tapNode(level.m_coinPurchaseDialog.m_buttons[0]);
		// The first pack is worth 300 coins, and the header counter must show the same total as
		// the balance.
		assertEquals(before+300,coins());
		assertEquals(before+300,level.m_headerArea.m_coinCounter.p_value2());
		assertTrue(prefs().p_GetItem5("hadIAP",false));
		assertTrue(level.m_msgPopup.p_visible());
		assertEquals(c_UIText.m_success[0],level.m_msgPopup.m_headerLabel.p_text());
		// The restart proves the credit was saved, not only held in memory.
		restart();
		assertEquals(before+300,coins());
	}

	@Test public void aPackAskedForWhileTheStoreIsClosedIsBoughtOnceItOpens(){
		// The failed open leaves the store closed when the pack is tapped; the credit below shows
		// the request is kept and bought once the store opens.
		BBMonkeyStore.failNextOpen();
		startIn(0);
		tapNode(((c_TitleScene)scene()).m_playButton);
		c_LevelScene level=(c_LevelScene)scene();
		int before=coins();
		tapNode(level.m_headerArea.m_coinCounter);
		BBMonkeyStore.letNextPurchaseSucceed();
		tapNode(level.m_coinPurchaseDialog.m_buttons[0]);
		assertEquals(before+300,coins());
		assertEquals(c_UIText.m_success[0],level.m_msgPopup.m_headerLabel.p_text());
	}

	@Test public void aPurchaseMadeWhileAwayIsCreditedOnceWhenTheStoreOpens(){
		startIn(0);
		int before=coins();
		// The next OpenStoreAsync, run during the restart, marks this product interrupted; it is
		// worth 1000 coins.
		BBMonkeyStore.reportInterruptedAtNextOpen("com.valritor.polysyllable.c.1");
		restart();
		assertEquals(before+1000,coins());
		assertTrue(prefs().p_GetItem5("hadIAP",false));
		c_TitleScene title=(c_TitleScene)scene();
		assertTrue(title.m_msgPopup.p_visible());
		assertEquals(c_UIText.m_success[0],title.m_msgPopup.m_headerLabel.p_text());
		// OpenStoreAsync resets the identifier after one open, so a second restart must not pay
		// again.
		restart();
		assertEquals(before+1000,coins());
	}

	@Test public void rateSetsRatedPays25CoinsAndOpensTheStorePage(){
		allowNotifications();
		readyToExitWithDialogs();
		c_PuzzleScene puzzle=openPuzzle(0,0);
		int before=coins();
		// Back from the puzzle triggers the exit dialogs, and while unrated the rate-us dialog
		// comes first.
		back();
		assertTrue(puzzle.m_rateUsDialog.p_visible());
		tapNode(puzzle.m_rateUsDialog.m_buttons[0]);
		// Reloads the bonus data so the check reads the saved rating.
		c_BonusManager.m_loadData();
		assertTrue(c_BonusManager.m_hasRated());
		assertEquals(before+25,coins());
		assertMarketOpened("com.valritor.polysyllable");
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test public void houseAdInstallPaysAndSnoozesForGoodAndRemindLaterSnoozesFor5(){
		allowNotifications();
		readyToExitWithDialogs();
		// Marking as rated skips the rate-us dialog, so the exit falls through to the house ad.
		c_BonusManager.m_setRated(true);
		// The ad dialog needs the ad data loaded, so the test waits for the ad manager first.
		until(() -> bb_.g_adManager.m__isReady);
		c_PuzzleScene puzzle=openPuzzle(0,0);
		int before=coins();
		back();
		assertNull(puzzle.m_rateUsDialog);
		assertTrue(puzzle.m_adDialog.p_visible());
		tapNode(puzzle.m_adDialog.m_downloadButton);
		// Installing sets the ad's counter to 10000 and pays 20 coins.
		assertEquals(10000,prefs().p_GetItem3("ad_wordgarden",0));
		assertEquals(before+20,coins());
		assertMarketOpened("com.example.wordgarden");
		assertTrue(scene() instanceof c_LevelScene);
		// Unrated, but ratingMode 2 invites no rating: the ad comes again once its counter is 0.
		c_BonusManager.m_setRated(false);
		bb_.g_ratingInvitationMode=2;
		// A counter of 0 makes the ad due again.
		prefs().p_AddPrim2("ad_wordgarden",0);
		puzzle=openPuzzle(0,0);
		back();
		assertNull(puzzle.m_rateUsDialog);
		tapNode(puzzle.m_adDialog.m_remindButton);
		// Remind later sets the counter to 5, pays nothing and opens no store page.
		assertEquals(5,prefs().p_GetItem3("ad_wordgarden",0));
		assertEquals(before+20,coins());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test public void titleBannerOnceLevel2IsUnlockedLoadsItsIconAndInstallOpensTheStore(){
		startIn(0);
		// No banner exists before level 2 is unlocked.
		assertNull(((c_TitleScene)scene()).m_adArea);
		// Index 1 is level 2; it is saved so the title built after going back reads it.
		c_ProgressManager.m_unlockLevel(1);
		c_ProgressManager.m_saveData();
		until(() -> bb_.g_adManager.m__isReady);
		// Going to the level list and back builds a new title scene, which now has the banner.
		tapNode(((c_TitleScene)scene()).m_playButton);
		back();
		c_AdArea banner=((c_TitleScene)scene()).m_adArea;
		assertTrue(banner.p_visible());
		assertEquals("Word Garden",banner.m_titleLabel.p_text());
		assertEquals(ads.url()+"icon.png",banner.m_iconURL);
		// The icon loads over HTTP, so the test waits until it arrives before checking that the
		// placeholder is hidden.
		until(() -> banner.m_icon!=null);
		assertFalse(banner.m_iconPlaceholder.p_visible());
		tapNode(banner.m_installButton);
		assertMarketOpened("com.example.wordgarden");
		// 10000, less the one ad choice the banner makes right after to show the next ad.
		assertEquals(9999,prefs().p_GetItem3("ad_wordgarden",0));
		assertFalse(banner.p_visible());
	}

	@Test public void dueBonusIsPaidOnceWhenTheTitleResumesAndMovesToTomorrow(){
		startIn(0);
		// An alarm an hour in the past makes the bonus due at the next resume.
		c_BonusManager.m_setBonusAlarm(1,hoursFromNow(-1));
		int before=coins();
		resumeApp();
		c_TitleScene title=(c_TitleScene)scene();
		assertTrue(title.m_bonusPopup.p_visible());
		assertEquals(before+25,coins());
		c_BonusManager.m_loadData();
		int inSeconds=c_Date.m_diffInSeconds(hoursFromNow(0),c_BonusManager.m_getBonusAlarm(1));
		// The next alarm lies about 24 hours ahead; the 60-second margin allows for time passing
		// since payment, so 86390 seconds passes and 86460 fails.
		assertTrue(inSeconds>24*3600-60 && inSeconds<=24*3600);
		tapNode(title.m_bonusPopup.m_okButton);
		assertFalse(title.m_bonusPopup.p_visible());
		// Not due any more: a second resume pays nothing.
		resumeApp();
		assertEquals(before+25,coins());
		assertFalse(title.m_bonusPopup.p_visible());
	}

	@Test public void grantedBeforeStartTheLanguageChoiceSchedulesFiveNotificationsThatPostWhenFired() throws Exception{
		allowNotifications();
		startIn(0);
		// With permission already granted, choosing the language schedules all five alarms at
		// once.
		List<ShadowAlarmManager.ScheduledAlarm> scheduled=alarms().getScheduledAlarms();
		assertEquals(5,scheduled.size());
		ShadowAlarmManager.ScheduledAlarm first=alarms().peekNextScheduledAlarm();
		long last=0;
		// Takes the latest trigger time, while peekNextScheduledAlarm gives the earliest.
		for( ShadowAlarmManager.ScheduledAlarm a:scheduled ) last=Math.max(last,a.triggerAtTime);
		// The first and last alarms must be 96 hours apart, to within one second.
		assertEquals(96*HOUR,last-first.triggerAtTime,1000);
		// Sending the PendingIntent acts as the alarm firing; idling the main looper lets the
		// receiver post the notification.
		first.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowNotificationManager notifications=shadowOf((NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE));
		assertEquals(1,notifications.size());
		Notification n=notifications.getAllNotifications().get(0);
		assertEquals(c_UIText.m_notificationTitle[0],n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(c_UIText.m_notificationMessage[0],n.extras.getString(Notification.EXTRA_TEXT));
		// Coming back to the app clears the delivered notification.
		resumeApp();
		assertEquals(0,notifications.size());
	}

	@Test public void puzzleStartAsksForPermissionAndTheGrantSchedulesTheNotifications(){
		readyToExitWithDialogs();
		// With no permission yet, nothing is scheduled.
		assertEquals(0,alarms().getScheduledAlarms().size());
		c_PuzzleScene puzzle=openPuzzle(0,0);
		// Opening a puzzle shows the game's own popup before the system permission request.
		assertTrue(puzzle.m_notificationPermissionPopup.p_visible());
		tapNode(puzzle.m_notificationPermissionPopup.m_okButton);
		ShadowActivity.PermissionsRequest request=shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},request.requestedPermissions);
		// Granted before the callback, so the game sees the permission when it schedules the
		// alarms.
		allowNotifications();
		activity.onRequestPermissionsResult(request.requestCode,request.requestedPermissions,new int[]{PackageManager.PERMISSION_GRANTED});
		assertEquals(5,alarms().getScheduledAlarms().size());
		assertFalse(bb_.g_localNotifications.shouldAskPermission());
	}

	@Test public void closeLeavesUnratedAndTheNextExitOffersTheAdWhichBackDismisses(){
		allowNotifications();
		readyToExitWithDialogs();
		until(() -> bb_.g_adManager.m__isReady);
		c_PuzzleScene puzzle=openPuzzle(0,0);
		int before=coins();
		back();
		// Button 1 closes the dialog, with no rating, no coins and no store page.
		tapNode(puzzle.m_rateUsDialog.m_buttons[1]);
		assertTrue(scene() instanceof c_LevelScene);
		assertFalse(c_BonusManager.m_hasRated());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The invitation is shown once per session: the next exit falls through to the house ad.
		puzzle=openPuzzle(0,0);
		back();
		assertNull(puzzle.m_rateUsDialog);
		assertTrue(puzzle.m_adDialog.p_visible());
		// Back dismisses the ad without changing its counter, which stays at 0.
		back();
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(0,prefs().p_GetItem3("ad_wordgarden",0));
		assertEquals(before,coins());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test public void hintWithoutEnoughCoinsOffersCoinsAndASuccessReturnsToHelp(){
		allowNotifications();
		startIn(0);
		skipTutorial(0);
		// Ten coins is too few for a hint, so help option 0 leads to the purchase dialog.
		bb_.g_currencyManager.p_setBalance(0,10);
		c_PuzzleScene puzzle=openPuzzle(0,0);
		tapNode(puzzle.m_keyboard.m_helpButton);
		tapNode(puzzle.m_helpDialog.m_buttons[0]);
		assertTrue(puzzle.m_purchaseDialog.p_visible());
		assertEquals(10,coins());
		BBMonkeyStore.letNextPurchaseSucceed();
		// Button 1 is the 1000-coin pack, so the balance goes from 10 to 1010.
		tapNode(puzzle.m_purchaseDialog.m_buttons[1]);
		assertEquals(1010,coins());
		assertEquals(1010,puzzle.m_headerArea.m_coinCounter.p_value2());
		// Closing the success popup returns to help so the hint can now be bought.
		tapNode(puzzle.m_msgPopup.m_okButton);
		assertTrue(puzzle.m_helpDialog.p_visible());
	}

	@Test public void dueBonusIsAlsoPaidInAPuzzleAndItsHeaderShowsIt(){
		allowNotifications();
		startIn(0);
		skipTutorial(0);
		c_PuzzleScene puzzle=openPuzzle(0,0);
		int before=coins();
		// Set after the puzzle opens, so the bonus falls due while the puzzle is the current
		// scene.
		c_BonusManager.m_setBonusAlarm(1,hoursFromNow(-1));
		resumeApp();
		assertTrue(puzzle.m_bonusPopup.p_visible());
		assertEquals(before+25,coins());
		assertEquals(before+25,puzzle.m_headerArea.m_coinCounter.p_value2());
	}
}
