/*
 * Builds and refreshes the panel that shows a puzzle's target words as rows of letter tiles, in
 * one of two modes fixed at construction. In scrollable mode the words are stacked as tiles in a
 * clipped carousel whose top and bottom shields act as its scroll arrows. Otherwise they are
 * packed into centred rows under a plain content node, shrinking until everything fits. The
 * three-argument constructor must run before p_initWith3, which rebuilds the word widgets from the
 * puzzle data and syllables; p_updateLetterVisibility later syncs those widgets with each word's
 * revealed letters and scrolls to any word that changed.
 */
package com.valritor.polysyllable;

class c_WordArea extends c_Node2d implements c_IUserInputReceiver {
    /**
     * Set once in the constructor. It decides whether the carousel and shields or the content node
     * exist, so the other methods branch on it rather than testing those fields for null.
     */
    boolean m_isScrollable = false;
    /**
     * Word containers in the order they were added, rebuilt by p_initWith3 and walked by
     * p_updateLetterVisibility.
     */
    c_ArrayList13 m_wordWidgets = null;
    c_Sprite m_bg = null;
    c_Carousel m_carousel = null;
    c_Shield m_topShield = null;
    c_Shield m_bottomShield = null;
    c_Node2d m_content = null;
    c_PuzzleData m_puzzleData = null;
    /**
     * Last target offset p_scrollToTile2 handed to the carousel, or 0 if none. A non-reset
     * p_initWith3 animates back to it after restoring the old position.
     */
    float m_scrollPosition = 0.0f;

    c_WordArea() {
    }

    public final c_WordArea m_WordArea_new(float width, float height, boolean scrollable) {
        super.m_Node2d_new();
        this.m_isScrollable = scrollable;
        p_setSize(width, height, true, true);
        this.m_wordWidgets = new c_ArrayList13().m_ArrayList_new();
        this.m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
        this.m_bg.p_setSize(width, height, true, true);
        this.m_bg.p_setPosition(width * 0.5f, height * 0.5f);
        p_addChild2(this.m_bg, -1);
        if (scrollable) {
            // The carousel covers the central 90% of width and height, so a 400 by 200 area gets a
            // 360 by 180 carousel centred at (200, 100). Scissoring clips tiles to its bounds.
            this.m_carousel = new c_Carousel().m_Carousel_new(0, null, width * 0.9f, height * 0.9f, true);
            this.m_carousel.m_useScissor = true;
            this.m_carousel.p_setPosition(width * 0.5f, height * 0.5f);
            p_addChild(this.m_carousel);
            // Each shield is as wide as the area and 5% of its height, anchored to the top or
            // bottom edge so it fills the band the carousel leaves free. Both start hidden and are
            // passed to the carousel as its scroll arrows.
            this.m_topShield = new c_Shield().m_Shield_new(width, 0.05f * height, true, bb_std_lang.emptyIntArray, bb_std_lang.emptyIntArray);
            this.m_topShield.p_setAnchorPoint(0.5f, 0.0f);
            this.m_topShield.p_setPosition(width * 0.5f, 0.0f);
            p_addChild(this.m_topShield);
            this.m_topShield.p_visible2(false);
            this.m_bottomShield = new c_Shield().m_Shield_new(width, height * 0.05f, false, bb_std_lang.emptyIntArray, bb_std_lang.emptyIntArray);
            this.m_bottomShield.p_setAnchorPoint(0.5f, 1.0f);
            this.m_bottomShield.p_setPosition(width * 0.5f, height);
            p_addChild(this.m_bottomShield);
            this.m_bottomShield.p_visible2(false);
            this.m_carousel.p_setScrollArrows(this.m_topShield, this.m_bottomShield);
        } else {
            // In fixed mode the words go under this content node instead, which p_initWith3 sizes
            // and centres.
            this.m_content = new c_Node2d().m_Node2d_new();
            p_addChild(this.m_content);
        }
        return this;
    }

    /**
     * Only initialises the base node and leaves every field at its default, so neither the
     * carousel nor the content node exists. The other methods need the three-argument constructor.
     */
    public final c_WordArea m_WordArea_new2() {
        super.m_Node2d_new();
        return this;
    }

    /**
     * Keeps 20% of the carousel height clear above and below the tile. With the carousel spanning
     * scene y 20 to 200, the margin is 36; a tile whose top is at 30 gives delta 56 - 30 = 26, and
     * the target becomes the current scroll position plus 26. A tile already inside the band
     * leaves the scroll alone, and fixed mode or a null tile does nothing.
     */
    public final void p_scrollToTile2(c_Node2d tile) {
        float delta;
        if (!this.m_isScrollable) {
            return;
        }
        if (tile == null) {
            return;
        }
        boolean needsScroll = false;
        float tileTop = tile.p_toScene(0.0f, 0.0f).m_y;
        float tileBottom = tile.p_toScene(0.0f, tile.p_height()).m_y;
        float margin = this.m_carousel.p_height() * 0.2f;
        float carouselTop = this.m_carousel.p_toScene(0.0f, 0.0f).m_y;
        c_Carousel carousel = this.m_carousel;
        float carouselBottom = carousel.p_toScene(0.0f, carousel.p_height()).m_y;
        float upperLimit = carouselTop + margin;
        // The top edge is checked first, so a tile taller than the free band is aligned by its
        // top.
        if (tileTop < upperLimit) {
            delta = upperLimit - tileTop;
            needsScroll = true;
        } else {
            float lowerLimit = carouselBottom - margin;
            if (tileBottom > lowerLimit) {
                delta = lowerLimit - tileBottom;
                needsScroll = true;
            } else {
                delta = 0.0f;
            }
        }
        if (needsScroll) {
            // Stopping first cancels any running scroll, so the new target is measured from where
            // the carousel actually stands.
            this.m_carousel.p_stop();
            this.m_scrollPosition = this.m_carousel.p_getScrollPosition() + delta;
            this.m_carousel.p_autoScrollTo(this.m_scrollPosition, 1000, 2);
        }
    }

    /**
     * Rebuilds one container for each word that is either solved or buildable from the given
     * syllables and skips the rest. It then recolours if reset is set and settles the scroll: a
     * reset scrolls to the first unsolved word shown, and otherwise the carousel is put back at
     * its old position.
     */
    public final void p_initWith3(c_PuzzleData puzzleData, c_StringArrayList syllables, boolean reset) {
        this.m_puzzleData = puzzleData;
        c_Node2d firstUnsolved = null;
        float previousScroll = 0.0f;
        if (!this.m_isScrollable) {
            // Fixed-mode limits: content may use 90% of the height, rows lose the width of the two
            // 5% height bands, words start at a fifth of the usable height, and rows are separated
            // by 30% of a word height. A 400 by 200 area gives maxHeight 180, maxRowWidth 380,
            // wordHeight 36 and rowGap 10.8.
            float maxHeight = p_height() * 0.9f;
            float maxRowWidth = p_width() - p_height() * 2.0f * 0.05f;
            float wordHeight = 0.2f * maxHeight;
            float rowGap = 0.3f * wordHeight;
            boolean done = false;
            // Lay the words out in rows, shrinking them until all rows fit
            while (!done) {
                // Each pass starts from an empty layout, discarding the attempt made at the
                // previous, larger word height.
                this.m_wordWidgets.p_Clear();
                this.m_content.p_removeAllChildren();
                this.m_content.p_setSize(0.0f, 0.0f, true, true);
                int i = 0;
                // Builds one row per iteration. The index i is shared with the inner loop, so each
                // row resumes at the first word not yet placed.
                do {
                    c_Node2d row = new c_Node2d().m_Node2d_new();
                    row.p_setAnchorPoint(0.5f, 0.0f);
                    boolean fits;
                    do {
                        c_WordData wordData = puzzleData.m_wordList.p_Get2(i);
                        if (wordData.p_isSolved() || wordData.p_canBeBuiltFrom(syllables)) {
                            // Passing a huge maximum tile width lets the word height alone size
                            // the letters, and fitWidth makes the container wrap its tiles.
                            c_WordContainer container = new c_WordContainer().m_WordContainer_new(0.0f, wordHeight, true);
                            container.p_initWith4(wordData, 1.0E10f);
                            // A word that would overflow the row leaves i unchanged, which ends
                            // the row so the word starts the next one.
                            fits = row.p_width() + container.p_width() <= maxRowWidth;
                            if (fits) {
                                this.m_wordWidgets.p_Add11(container);
                                container.p_setAnchorPoint(0.0f, 0.0f);
                                container.p_setPosition(row.p_width(), 0.0f);
                                row.p_addChild(container);
                                // The row's size tracks its rightmost container, so row.p_width()
                                // is the x at which the next word goes.
                                row.p_setSize(container.p_right(), container.p_bottom(), false, false);
                                i++;
                            }
                        } else {
                            // Words that cannot be shown are skipped without ending the row.
                            i++;
                            fits = true;
                        }
                    } while (fits && i < puzzleData.m_wordList.p_Size());
                    if (row.m_children.p_Size() > 0) {
                        if (this.m_content.m_children.p_Size() > 0) {
                            row.p_setPosition(this.m_content.p_width() * 0.5f, this.m_content.p_height() + rowGap);
                        } else {
                            row.p_setPosition(this.m_content.p_width() * 0.5f, 0.0f);
                        }
                        this.m_content.p_addChild(row);
                        // Only the height grows; the content keeps the zero width set at the start
                        // of the pass, so rows are centred on x 0.
                        this.m_content.p_setSize(this.m_content.p_width(), row.p_bottom(), false, false);
                    } else if (i < puzzleData.m_wordList.p_Size()) {
                        // A word wider than an empty row stops the pass, and the words shrink.
                        break;
                    }
                } while (i < puzzleData.m_wordList.p_Size());
                if (this.m_content.p_height() > maxHeight || i < puzzleData.m_wordList.p_Size()) {
                    // Shrinks words by 5% and lays them out again until every word fits a row and
                    // the content fits in 90% of the height.
                    wordHeight *= 0.95f;
                } else {
                    // Centres the content node in the area once a pass fits.
                    this.m_content.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
                    done = true;
                }
            }
        } else {
            // Stopping first freezes any running scroll, so the position saved for a non-reset
            // rebuild is where the carousel stands now.
            this.m_carousel.p_stop();
            if (!reset) {
                previousScroll = this.m_carousel.p_getScrollPosition();
            }
            // Every word is a fifth of the carousel height, and letters are capped so the longest
            // word fits across the carousel: a 360-wide carousel with a 12-letter longest word
            // allows 30 per letter.
            float wordHeight = this.m_carousel.p_height() * 0.2f;
            float maxLetterWidth = this.m_carousel.p_width() / puzzleData.p_getMaxWordLength();
            this.m_carousel.p_removeAllTiles();
            this.m_wordWidgets.p_Clear();
            for (int i = 0; i < puzzleData.m_wordList.p_Size(); i++) {
                c_WordData wordData = puzzleData.m_wordList.p_Get2(i);
                if (wordData.p_isSolved() || wordData.p_canBeBuiltFrom(syllables)) {
                    c_WordContainer container = new c_WordContainer().m_WordContainer_new(this.m_carousel.p_width(), wordHeight, false);
                    container.p_initWith4(wordData, maxLetterWidth);
                    this.m_carousel.p_addTile(container);
                    this.m_wordWidgets.p_Add11(container);
                    // Remembers the first unsolved word that is shown, so a reset can scroll to
                    // it.
                    if (firstUnsolved == null && !wordData.p_isSolved()) {
                        firstUnsolved = container;
                    }
                }
            }
            this.m_carousel.p_updateScissorValues();
        }
        if (reset) {
            // Scrollable mode tints the background with the palette colour. Fixed mode uses the
            // enclosing puzzle scene's colour, or white unless that has exactly three components,
            // adjusted through m_makeColor by -4. If the scene is not a c_IPuzzleScene, the
            // background keeps its colour.
            int[] paletteColor = c_ImageManager.m_getCurrentPaletteColor();
            if (this.m_isScrollable) {
                c_Sprite bg = this.m_bg;
                if (bg != null) {
                    bg.p_setColor2(paletteColor);
                }
            } else {
                c_IPuzzleScene scene = bb_std_lang.as(c_IPuzzleScene.class, p_scene());
                if (scene != null) {
                    int[] bgColor = scene.p_getBgColor();
                    if (bb_std_lang.length(bgColor) != 3) {
                        bgColor = c_UIGraphics.m_COLOR_WHITE;
                    }
                    c_Sprite bg = this.m_bg;
                    if (bg != null) {
                        bg.p_setColor2(c_UIGraphics.m_makeColor(bgColor, -4));
                    }
                }
            }
            if (this.m_isScrollable) {
                // Both shields share one colour derived from the palette colour with an offset of
                // -16.
                int[] shieldColor = c_UIGraphics.m_makeColor(paletteColor, -16);
                this.m_topShield.p_setColor2(shieldColor);
                this.m_bottomShield.p_setColor2(shieldColor);
            }
        }
        if (this.m_isScrollable) {
            if (reset) {
                p_scrollToTile2(firstUnsolved);
            } else {
                // The old position is restored at once, then the carousel animates to the stored
                // m_scrollPosition.
                this.m_carousel.p_stop();
                this.m_carousel.p_setScrollPosition(previousScroll);
                this.m_carousel.p_autoScrollTo(this.m_scrollPosition, 1000, 2);
            }
        }
    }

    /**
     * Forwards input to the carousel in scrollable mode; fixed mode never consumes input and
     * reports false.
     */
    @Override // com.valritor.polysyllable.c_IUserInputReceiver
    public final boolean p_receiveInput() {
        if (this.m_isScrollable) {
            return this.m_carousel.p_receiveInput();
        }
        return false;
    }

    /**
     * Re-syncs every container with its word's revealed letters. In scrollable mode each container
     * that changed is scrolled into view, so when several change in one call, the last one's
     * scroll target is the one that stays.
     */
    public final void p_updateLetterVisibility() {
        for (int i = 0; i < this.m_wordWidgets.p_Size(); i++) {
            c_WordContainer container = this.m_wordWidgets.p_Get2(i);
            if (container.p_updateLetterVisibility() && this.m_isScrollable) {
                p_scrollToTile2(container);
            }
        }
    }
}
