package com.valritor.polysyllable;

/**
 * Told on the game thread when an HTTP request has finished, successfully or not.
 */
interface c_IOnHttpRequestComplete{
	/**
	 * Status -1 from t_request means no response arrived.
	 */
	void p_OnHttpRequestComplete(c_HttpRequest t_request);
}
