/*
 * Receives a tapped carousel tile's index, node and touch coordinates.
 */
package com.valritor.polysyllable;

interface c_ICarouselCallback {
    void p_onCarouselTileTap(int tileIndex, c_Node2d tile, float tapX, float tapY);
}
