package com.valritor.polysyllable;

/**
 * Told by the puzzle manager when levels were added and when a puzzle finished loading.
 */
interface c_IPuzzleManagerCallback {
    void p_onLevelsAdded();

    /**
     * puzzleData is the puzzle that has just been loaded.
     */
    void p_onPuzzleLoaded(c_PuzzleData puzzleData);
}
