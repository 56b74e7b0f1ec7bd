package com.valritor.polysyllable;

/**
 * Told when a tutorial callout has been closed.
 */
interface c_ITutorialCallback {
    void p_onCalloutClosed();
}
