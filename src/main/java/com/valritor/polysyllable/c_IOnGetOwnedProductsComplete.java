package com.valritor.polysyllable;

/**
 * Told when the owned products have been fetched; result 0 means the list is valid.
 */
interface c_IOnGetOwnedProductsComplete{
	/**
	 * t_products is read only when the result is 0.
	 */
	void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
