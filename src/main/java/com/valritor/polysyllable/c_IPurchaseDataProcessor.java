package com.valritor.polysyllable;

/**
 * Credits a completed purchase, or a list of restored ones, to the player.
 */
interface c_IPurchaseDataProcessor {
    /**
     * quantity is how many of the product are credited.
     */
    void p_savePurchase(c_Product product, int quantity);

    void p_restorePurchases(c_Product[] products);
}
