/*
 * Shows one word as a row of letter tiles; a tile shows its letter only when the word is solved or
 * that letter is revealed. p_initWith4 builds the tiles from a c_WordData and must run before
 * p_updateLetterVisibility, which reuses the same tiles and data to re-sync them. In fit-width
 * mode the container resizes itself around its tiles; otherwise it keeps its constructed width.
 */
package com.valritor.polysyllable;

class c_WordContainer extends c_Node2d {
    c_ArrayList16 m_tiles = null;
    c_Node2d m_tileContainer = null;
    /**
     * When true, p_initWith4 sets the width to the tiles' total width plus one container height of
     * padding.
     */
    boolean m_fitWidth = false;
    c_WordData m_wordData = null;

    c_WordContainer() {
    }

    public final c_WordContainer m_WordContainer_new(float width, float height, boolean fitWidth) {
        super.m_Node2d_new();
        p_setSize(width, height, true, true);
        this.m_tiles = new c_ArrayList16().m_ArrayList_new();
        this.m_tileContainer = new c_Node2d().m_Node2d_new();
        p_addChild(this.m_tileContainer);
        this.m_fitWidth = fitWidth;
        return this;
    }

    public final c_WordContainer m_WordContainer_new2() {
        super.m_Node2d_new();
        return this;
    }

    public final void p_initWith4(c_WordData wordData, float maxTileWidth) {
        this.m_wordData = wordData;
        this.m_tileContainer.p_removeAllChildren();
        this.m_tiles.p_Clear();
        this.m_tileContainer.p_setSize(0.0f, p_height(), true, true);
        // Tiles keep a 3:4 width-to-height ratio, and the width is the smaller of 75% of the
        // container height and maxTileWidth. A height of 40 with a cap of 24 gives tiles 24 wide
        // and 32 tall.
        float tileWidth = bb_math.g_Min2(p_height() * 0.75f, maxTileWidth);
        float tileHeight = tileWidth / 0.75f;
        int i = 0;
        while (i < wordData.m_word.length()) {
            // Tiles run left to right, each anchored at its left middle at the tile row's current
            // width, which then widens to the tile's right edge.
            c_LetterTile2 tile = new c_LetterTile2().m_LetterTile_new(tileWidth, tileHeight, bb_std_lang.slice(wordData.m_word, i, i + 1));
            tile.p_setAnchorPoint(0.0f, 0.5f);
            tile.p_setPosition(this.m_tileContainer.p_width(), p_height() * 0.5f);
            this.m_tileContainer.p_addChild(tile);
            this.m_tiles.p_Add13(tile);
            this.m_tileContainer.p_setSize(tile.p_right(), p_height(), false, false);
            tile.p_showLetter(wordData.p_isSolved() || wordData.m_letterStatus[i] == 1);
            i++;
        }
        if (this.m_fitWidth) {
            p_setSize(this.m_tileContainer.p_width() + p_height(), p_height(), false, false);
        }
        this.m_tileContainer.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
    }

    /**
     * Returns true if any tile switched between shown and hidden. It expects one tile per letter
     * of the word, as p_initWith4 builds them.
     */
    public final boolean p_updateLetterVisibility() {
        boolean changed = false;
        for (int i = 0; i < this.m_wordData.m_word.length(); i++) {
            c_LetterTile2 tile = this.m_tiles.p_Get2(i);
            boolean wasShown = tile.p_isLetterShown();
            tile.p_showLetter(this.m_wordData.p_isSolved() || this.m_wordData.m_letterStatus[i] == 1);
            if (wasShown != tile.p_isLetterShown()) {
                changed = true;
            }
        }
        return changed;
    }
}
