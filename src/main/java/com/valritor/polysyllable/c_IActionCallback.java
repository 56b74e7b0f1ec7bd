/*
 * Receives an action and its node; c_Hand uses it after timers.
 */
package com.valritor.polysyllable;

interface c_IActionCallback {
    void p_onActionComplete(c_Action action, c_Node2d node);
}
