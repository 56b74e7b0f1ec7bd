/*
 * Asked to show a purchase dialog for a given currency type.
 */
package com.valritor.polysyllable;

interface c_ICoinCounterCallback {
    void p_showPurchaseDialog(int currencyType);
}
