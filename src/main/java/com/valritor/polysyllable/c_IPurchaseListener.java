package com.valritor.polysyllable;

/**
 * Told the result of a purchase request and of a purchase restore.
 */
interface c_IPurchaseListener {
    /**
     * transactionState and info add detail to the result code.
     */
    void p_onPurchaseComplete(int result, c_Product product, int transactionState, String info);

    void p_onRestorePurchasesComplete(int result, c_Product[] products);
}
