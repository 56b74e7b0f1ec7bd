/*
 * Contract for objects that update their asynchronous events when polled.
 */
package com.valritor.polysyllable;

interface c_IAsyncEventSource {
    void p_UpdateAsyncEvents();
}
