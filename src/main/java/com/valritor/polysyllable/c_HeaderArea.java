/*
 * Header bar for a scene, with a background strip, a square exit button with a left arrow, and a
 * coin counter; level and progress labels are added only when the parent is a c_PuzzleScene. A new
 * touch on the exit button exits whichever scene type the parent is. Other taps go to the coin
 * counter unless the header is locked. p_init6 fills in the labels, and p_updateBalance refreshes
 * the counter.
 */
package com.valritor.polysyllable;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver {
    c_Scene m_parentScene = null;
    c_Sprite m_bg = null;
    c_Label m_levelLabel = null;
    c_Label m_progressLabel = null;
    c_Node2d m_exitButton = null;
    c_CoinCounter m_coinCounter = null;
    boolean m_isLocked = false;
    int m_puzzleCount = 0;

    public final c_HeaderArea m_HeaderArea_new(float width, float height, c_Scene parentScene) {
        super.m_Node2d_new();
        p_setSize(width, height, true, true);
        this.m_parentScene = parentScene;
        this.m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
        if (c_ImageManager.m_isNightMode) {
            this.m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
        }
        this.m_bg.p_setSize(width, height, true, true);
        // The background is anchored at its bottom-left and placed at local y = height, so it sits
        // over the header area.
        this.m_bg.p_setAnchorPoint(0.0f, 1.0f);
        this.m_bg.p_setPosition(0.0f, height);
        p_addChild(this.m_bg);
        // For other scene types, both labels stay null, which is why p_init6 returns early for
        // them.
        if (bb_std_lang.as(c_PuzzleScene.class, this.m_parentScene) != null) {
            this.m_levelLabel = new c_Label().m_Label_new("", bb_.g_thinFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
            // The factor makes the label's height equal to half the header height times the font
            // multiplier.
            this.m_levelLabel.p_resizeBy2(((0.5f * height) * bb_manager_text.g_FONT_HEIGHT_MULTIPLIER) / this.m_levelLabel.p_height(), true, true);
            this.m_levelLabel.p_setAnchorPoint(0.5f, 0.0f);
            // The label is centred horizontally, with its top at 3% of the header height.
            this.m_levelLabel.p_setPosition(0.5f * width, 0.03f * height);
            if (c_ImageManager.m_isNightMode) {
                this.m_levelLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
            } else {
                this.m_levelLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
            }
            p_addChild(this.m_levelLabel);
            this.m_progressLabel = new c_Label().m_Label_new("", bb_.g_thinFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
            this.m_progressLabel.p_resizeBy2(((height * 0.45f) / this.m_progressLabel.p_height()), true, true);
            this.m_progressLabel.p_setAnchorPoint(0.5f, 0.0f);
            // The progress label sits under the level label, moved up by 20% of the level label's
            // height.
            this.m_progressLabel.p_setPosition(width * 0.5f, this.m_levelLabel.p_bottom() - (this.m_levelLabel.p_height() * 0.2f));
            if (c_ImageManager.m_isNightMode) {
                this.m_progressLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
            } else {
                this.m_progressLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_160);
            }
            p_addChild(this.m_progressLabel);
        }
        this.m_exitButton = new c_Node2d().m_Node2d_new();
        // The exit button is a square whose side equals the header height, at the top-left corner.
        this.m_exitButton.p_setSize(height, height, true, true);
        this.m_exitButton.p_setAnchorPoint(0.0f, 0.0f);
        p_addChild(this.m_exitButton);
        c_Sprite arrow = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png", "", 1, c_Image.m_DefaultFlags));
        // The arrow is scaled to 70% of the button height and positioned at the button's centre
        // point.
        arrow.p_resizeBy2(0.7f * this.m_exitButton.p_height() / arrow.p_height(), true, true);
        arrow.p_setPosition(this.m_exitButton.p_width() * 0.5f, this.m_exitButton.p_height() * 0.5f);
        if (c_ImageManager.m_isNightMode) {
            arrow.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
        } else {
            arrow.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
        }
        this.m_exitButton.p_addChild(arrow);
        // The counter is anchored at its right edge at 98% of the width, and its starting value is
        // the balance of currency type 0.
        this.m_coinCounter = new c_CoinCounter().m_CoinCounter_new(0.7f * height, 0);
        this.m_coinCounter.p_setAnchorPoint(1.0f, 0.5f);
        this.m_coinCounter.p_setPosition(0.98f * width, height * 0.45f);
        this.m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
        p_addChild(this.m_coinCounter);
        return this;
    }

    public final c_HeaderArea m_HeaderArea_new2() {
        super.m_Node2d_new();
        return this;
    }

    @Override
    public final void p_setPosition(float x, float y) {
        super.p_setPosition(x, y);
        // After a move, the background keeps its width and its height is set to this header's
        // p_bottom() value.
        this.m_bg.p_setSize(this.m_bg.p_width(), p_bottom(), false, false);
    }

    @Override
    public final boolean p_receiveInput() {
        // Only a new touch of finger 0 is handled; held or absent touches return false.
        if (bb_input.g_TouchHit(0) != 0) {
            if (this.m_exitButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
                bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
                // A c_PuzzleScene parent exits with p_exitScene2(true) and a c_LevelScene parent
                // with p_exitScene(); the tap is consumed even if the parent is neither type.
                if (bb_std_lang.as(c_PuzzleScene.class, this.m_parentScene) != null) {
                    bb_std_lang.as(c_PuzzleScene.class, this.m_parentScene).p_exitScene2(true);
                }
                if (bb_std_lang.as(c_LevelScene.class, this.m_parentScene) != null) {
                    bb_std_lang.as(c_LevelScene.class, this.m_parentScene).p_exitScene();
                }
                return true;
            } else if (this.m_isLocked || this.m_coinCounter == null || !this.m_coinCounter.p_receiveInput()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets the header for a level: the level title, solved progress and coin balance.
     */
    public final void p_init6(int level, int solvedCount, String suffix) {
        if (bb_std_lang.as(c_PuzzleScene.class, this.m_parentScene) == null) {
            return;
        }
        // The level number is shown 1-based, and a non-empty suffix is appended in parentheses;
        // for example, level 0 with suffix "x" gives "LEVEL 1 (x)" in the current UI language.
        if (suffix.length() > 0) {
            this.m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase() + " " + String.valueOf(level + 1) + " (" + suffix + ")", "");
        } else {
            this.m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase() + " " + String.valueOf(level + 1), "");
        }
        this.m_puzzleCount = bb_.g_puzzleManager.p_getPuzzleCount(level);
        // The puzzle count comes from the puzzle manager, giving text such as "Solved 3 of 20"
        // built from localized words.
        this.m_progressLabel.p_setText2(c_UIText.m_solved[bb_director.g_uiLanguageId] + " " + String.valueOf(solvedCount) + " " + c_UIText.m_of[bb_director.g_uiLanguageId] + " " + String.valueOf(this.m_puzzleCount), "");
        this.m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
    }

    public final void p_updateBalance(int balance, int currencyType) {
        // Only currency type 0 is shown by the counter, and other types are ignored.
        if (currencyType == 0) {
            this.m_coinCounter.p_value(balance);
        }
    }
}
