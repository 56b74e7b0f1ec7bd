package com.valritor.polysyllable;

/**
 * Polled once per frame to handle the current touches and keys; true means the input was used.
 */
interface c_IUserInputReceiver {
    boolean p_receiveInput();
}
