package com.valritor.polysyllable;

/**
 * Holds the single purchase manager, created in c_GameActivity.p_OnCreate.
 */
class bb_purchasemanager extends Object{
	/**
	 * Static, so it outlives any single activity instance within the process.
	 */
	static c_PurchaseManager g_purchaseManager;
}
