package com.valritor.polysyllable;

/**
 * The puzzle scene as seen by its tiles, keyboard and word area.
 */
interface c_IPuzzleScene {
    boolean p_canAddLetters(String letters);

    void p_addLetters(String letters);

    boolean p_canRemoveLetters(String letters);

    void p_removeLetters(String letters);

    /**
     * The colour is an int array, like the c_ImageManager colours.
     */
    int[] p_getBgColor();

    void p_onTilesReplenished();

    void p_showHelpDialog();
}
