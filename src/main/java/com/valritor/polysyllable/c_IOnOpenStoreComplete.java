package com.valritor.polysyllable;

/**
 * Told when the store has opened (result 0) or failed to, with the interrupted purchases.
 */
interface c_IOnOpenStoreComplete{
	/**
	 * t_interrupted lists the purchases that were left unfinished.
	 */
	void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
