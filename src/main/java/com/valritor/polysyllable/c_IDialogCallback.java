/*
 * Receives popup button presses by index and toggles the dialog shade.
 */
package com.valritor.polysyllable;

interface c_IDialogCallback {
    void p_onButtonPressed(c_Popup popup, int buttonIndex);

    void p_showDialogShade(boolean show);
}
