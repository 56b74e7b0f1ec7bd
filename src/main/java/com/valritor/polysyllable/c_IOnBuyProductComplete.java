package com.valritor.polysyllable;

/**
 * Told when a purchase has finished; result 0 means bought.
 */
interface c_IOnBuyProductComplete{
	/**
	 * t_product is the product the request was made for.
	 */
	void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
