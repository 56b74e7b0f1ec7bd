/*
 * Runs one word-puzzle screen. The constructor lays out a background, two shades, a header, a
 * syllable keyboard, an input line, a clue area, help and purchase dialogs and star emitters, plus
 * a tutorial layer when a tutorial stage is still pending; p_initWith then binds a puzzle and
 * starts it. Keyboard letters pass through the can/add/remove callbacks into the input line. A
 * solved word goes through p_onWordSolved, which saves progress and pays coins, and
 * p_onTilesReplenished then either celebrates with a next button or unlocks the areas again.
 * p_receiveInput gives input to the topmost visible popup before the puzzle areas, and leaving the
 * scene may first offer a rating or ad dialog.
 */
package com.valritor.polysyllable;

class c_PuzzleScene extends c_Scene implements c_IPuzzleScene,c_IActionCallback,c_IDialogCallback,c_IPuzzleManagerCallback,c_ITutorialCallback,c_IPurchaseListener,c_ICoinCounterCallback{
    /**
     * Stays null until p_showRateUsDialog builds it, which is why p_receiveInput checks it for
     * null.
     */
    c_RateUsDialog m_rateUsDialog=null;
    /**
     * Built anew on each successful p_showAdDialog call and stays null if no ad was ever chosen.
     */
    c_AdDialog m_adDialog=null;
    /**
     * Grey in night mode and the empty array otherwise, as set in the constructor; p_getBgColor
     * returns it.
     */
    int[] m_bgColor=bb_std_lang.emptyIntArray;
    /**
     * Full-scene shade at z-order 6, shown by p_showZoomedClue under the zoomed node, which is
     * added at z-order 7.
     */
    c_Shade m_clueShade=null;
    /**
     * Full-scene shade at z-order 8, turned on by p_showNextButton and p_showDialogShade and
     * turned off again in p_onPuzzleLoaded.
     */
    c_Shade m_dlgShade=null;
    c_HeaderArea m_headerArea=null;
    c_KeyboardArea m_keyboard=null;
    c_InputLine m_inputLine=null;
    c_ClueArea m_clueArea=null;
    c_PictureHelpDialog m_helpDialog=null;
    c_PurchaseDialog m_purchaseDialog=null;
    /**
     * Six emitters: indices 0 to 3 sit at z-order 8 and are fired by p_showNextButton, and 4 and 5
     * sit at z-order 5.
     */
    c_Emitter[] m_starEmitters=new c_Emitter[6];
    /**
     * Builds a new square dialog, 40% of the safe height on each side and centred in the safe
     * area. It is added hidden and then shown. Setting the global flag makes the rating branch of
     * p_showAdOnExit fail from then on while the flag stays set.
     */
    public final void p_showRateUsDialog(){
        m_rateUsDialog=(new c_RateUsDialog()).m_RateUsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this);
        m_rateUsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        m_rateUsDialog.p_visible2(false);
        p_addChild2((c_Node2d)(m_rateUsDialog),11);
        m_rateUsDialog.p_show(true);
        bb_.g_ratingInvitationShown=true;
    }
    /**
     * Returns false without building anything when the ad manager has no next ad, so
     * p_showAdOnExit falls back to a plain exit.
     */
    public final boolean p_showAdDialog(){
        if(!bb_.g_adManager.p_chooseNextAd()){
            return false;
        }
        String t_adMessage=bb_.g_adManager.p_adText();
        // A bonus line is appended only for a positive coin amount; with 50 coins the message
        // becomes the ad text, a newline, the localized bonus label, ": 50 " and the localized
        // coins word.
        if(bb_.g_adManager.p_adCoins()>0){
            t_adMessage=t_adMessage+("\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]);
        }
        m_adDialog=(new c_AdDialog()).m_AdDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,bb_.g_adManager.p_adTitle(),t_adMessage,this);
        m_adDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        p_addChild2((c_Node2d)(m_adDialog),10);
        m_adDialog.p_show(true);
        return true;
    }
    /**
     * A true result means a dialog is now showing and the caller must stay on this scene; the
     * dialog's button handler leaves later through p_exitScene2(false).
     */
    public final boolean p_showAdOnExit(){
        // Counts down scene exits before a rating prompt or ad may be offered
        int t_exitCountdown=bb_director.g_sharedPreferences.p_GetItem3("PEACD",2);
        boolean t_countdownExpired=(t_exitCountdown<=0);
        if(!t_countdownExpired){
            t_exitCountdown-=1;
            bb_director.g_sharedPreferences.p_AddPrim2("PEACD",t_exitCountdown);
            bb_director.g_sharedPreferences.p_commit(false);
        }
        if(!t_countdownExpired){
            return false;
        }
        // The rating dialog wins only when the mode is below 2, both the market URI and the
        // package id at index 1 are non-empty, the user has not rated and no invitation was shown
        // yet; otherwise an ad is tried.
        if(bb_.g_ratingInvitationMode<2 && bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0 && !c_BonusManager.m_hasRated() && !bb_.g_ratingInvitationShown){
            p_showRateUsDialog();
            return true;
        }
        if(p_showAdDialog()){
            return true;
        }
        return false;
    }
    /**
     * With t_allowAds false the scene is replaced at once; the dialog handlers pass false so that
     * closing one dialog cannot open another.
     */
    public final void p_exitScene2(boolean t_allowAds){
        if(t_allowAds && p_showAdOnExit()){
            return;
        }
        bb_director.g_replaceScene((c_Scene)((new c_LevelScene()).m_LevelScene_new()),true,true);
    }
    /**
     * Index 0 to 4 of the tutorial stage being shown, or -1 when none is left; many branches read
     * a negative value as "no tutorial running".
     */
    int m_tutorialStage=0;
    c_TutorialLayer m_tutorialLayer=null;
    /**
     * Scans upward from the current stage, so earlier stages are never revisited, and returns the
     * first stage whose preference flag for the current UI language is unset. Example: with stages
     * 0 and 1 flagged it returns 2. In the wide layout, with 0 to 2 flagged, the unflagged stage 3
     * is passed over and stage 4 is tested. It returns -1 when every remaining stage is flagged or
     * skipped.
     */
    public final int p_getNextTutorialStage(){
        for(int t_i=m_tutorialStage;t_i<5;t_i=t_i+1){
            boolean t_hasBeenShown=bb_director.g_sharedPreferences.p_GetItem5("mtut"+String.valueOf(t_i)+"_"+String.valueOf(bb_director.g_uiLanguageId),false);
            if(!t_hasBeenShown){
                // stage 3 is skipped in the wide layout
                if(c_ClueArea.m_isWideLayout && t_i==3){
                }else{
                    return t_i;
                }
            }
        }
        return -1;
    }
    public final c_PuzzleScene m_PuzzleScene_new(){
        super.m_Scene_new();
        // The background sprite is sized to the whole scene and anchored at its top-left corner,
        // so it covers every area added after it.
        c_Sprite t_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
        if(c_ImageManager.m_isNightMode){
            t_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
            m_bgColor=c_UIGraphics.m_COLOR_GREY_56;
        }else{
            m_bgColor=bb_std_lang.emptyIntArray;
            t_bg.p_clearColor();
        }
        t_bg.p_setSize(p_width(),p_height(),true,true);
        t_bg.p_setAnchorPoint(0.0f,0.0f);
        p_addChild(t_bg);
        m_clueShade=(new c_Shade()).m_Shade_new(true);
        m_clueShade.p_setSize(p_width(),p_height(),true,true);
        m_clueShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
        p_addChild2((c_Node2d)(m_clueShade),6);
        m_clueShade.p_visible2(false);
        m_dlgShade=(new c_Shade()).m_Shade_new(true);
        m_dlgShade.p_setSize(p_width(),p_height(),true,true);
        m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
        p_addChild2((c_Node2d)(m_dlgShade),8);
        m_dlgShade.p_visible2(false);
        m_headerArea=(new c_HeaderArea()).m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this);
        m_headerArea.p_setAnchorPoint(0.0f,0.0f);
        m_headerArea.p_setPosition(0.0f,p_safeTopY());
        p_addChild(m_headerArea);
        // The same padding, 1.8% of the safe height, separates the header, clue area, input line,
        // keyboard and safe bottom edge.
        float t_paddingHt=p_safeHeight()*0.018f;
        // The layout is built from the bottom up: the keyboard is placed first, the input line
        // then reads the keyboard's top, and the clue area reads both of them. Moving these steps
        // out of order would place areas using stale positions.
        m_keyboard=(new c_KeyboardArea()).m_KeyboardArea_new(p_width(),p_safeHeight()*0.5f);
        m_keyboard.p_setAnchorPoint(0.5f,1.0f);
        m_keyboard.p_setPosition(p_width()*0.5f,p_safeBottomY()-t_paddingHt);
        p_addChild(m_keyboard);
        m_inputLine=(new c_InputLine()).m_InputLine_new(p_width()*0.75f,p_safeHeight()*0.06f);
        m_inputLine.p_setAnchorPoint(0.5f,1.0f);
        m_inputLine.p_setPosition(p_width()*0.5f,m_keyboard.p_top()-t_paddingHt);
        p_addChild(m_inputLine);
        float t_y0=m_headerArea.p_bottom()+t_paddingHt;
        float t_y1=m_inputLine.p_top()-t_paddingHt;
        // The clue area fills the gap left between the header and the input line. Example: a
        // header bottom of 65 and a padding of 18 give y0 = 83; an input top of 404 gives y1 =
        // 386; the height is then 303.
        m_clueArea=(new c_ClueArea()).m_ClueArea_new(p_width(),t_y1-t_y0,this);
        m_clueArea.p_setAnchorPoint(0.5f,0.0f);
        m_clueArea.p_setPosition(p_width()*0.5f,t_y0);
        p_addChild(m_clueArea);
        // The help dialog (z-order 13) and the purchase dialog (z-order 12) are built once here
        // and only toggled visible later, so p_receiveInput can test m_helpDialog without a null
        // check.
        m_helpDialog=(new c_PictureHelpDialog()).m_PictureHelpDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.41f,c_UIText.m_help[bb_director.g_uiLanguageId],this);
        m_helpDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        m_helpDialog.p_visible2(false);
        p_addChild2((c_Node2d)(m_helpDialog),13);
        m_purchaseDialog=(new c_PurchaseDialog()).m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.49f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,false);
        m_purchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        m_purchaseDialog.p_visible2(false);
        p_addChild2((c_Node2d)(m_purchaseDialog),12);
        // Each star emitter can emit up to 20 particles in any direction (angle spread 180).
        // Particles slow down through friction, shrink over time and live 2 seconds. Fifteen
        // particles are cached up front.
        for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
            m_starEmitters[t_i]=(new c_Emitter()).m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags),null,null,true);
            m_starEmitters[t_i].p_setParticleSize(p_height()*0.03f,0.25f);
            m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
            m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
            m_starEmitters[t_i].m_maxEmittedParticles=20;
            m_starEmitters[t_i].m_emissionAngleVar=180.0f;
            m_starEmitters[t_i].p_setParticleSpeed(p_height()*0.3f,p_height()*0.01f);
            m_starEmitters[t_i].p_setFriction(0.9f);
            m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
            m_starEmitters[t_i].p_setParticleGrowthRate2(-p_height()*0.02f);
            m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
            m_starEmitters[t_i].m_particleAngleVar=180.0f;
            if(t_i<4){
                p_addChild2((c_Node2d)(m_starEmitters[t_i]),8);
            }else{
                p_addChild2((c_Node2d)(m_starEmitters[t_i]),5);
            }
            m_starEmitters[t_i].p_cacheParticles(15);
        }
        // The costs follow the help buttons that p_onButtonPressed handles: index 0 is the letter
        // hint, index 1 the word hint, and index 2 is the shuffle, which is free. The button
        // status is then refreshed against the current balance.
        m_helpDialog.p_setItemCosts(new int[]{c_CurrencyManager.m_HINT_COST_LETTER,c_CurrencyManager.m_HINT_COST_WORD,0});
        m_helpDialog.p_updateButtonStatus();
        // The tutorial layer exists only if a stage is pending when the scene is built, which is
        // why later code checks m_tutorialLayer for null.
        m_tutorialStage=p_getNextTutorialStage();
        if(m_tutorialStage>=0){
            m_tutorialLayer=(new c_TutorialLayer()).m_TutorialLayer_new(p_width(),p_height(),this);
            m_tutorialLayer.p_setPosition(p_width()*0.5f,p_height()*0.5f);
            p_addChild2((c_Node2d)(m_tutorialLayer),5);
        }
        return this;
    }
    /**
     * Applies one lock flag to all three interactive areas; the tutorial stages set the areas one
     * by one instead when they need a mix.
     */
    public final void p_lockPuzzleAreas(boolean t_lock){
        m_keyboard.m_isLocked=t_lock;
        m_clueArea.p_isLocked2(t_lock);
        m_headerArea.m_isLocked=t_lock;
    }
    c_TextPopup m_notificationPermissionPopup=null;
    c_TextPopup m_bonusPopup=null;
    c_TextPopup m_msgPopup=null;
    /**
     * Requires m_currentPuzzle to be set, which p_initWith does before calling this. The
     * notification-permission popup is offered only when no tutorial is pending; it is built once
     * and reused. Otherwise the next periodic alarm is scheduled instead.
     */
    public final void p_startPuzzle(){
        if(m_tutorialStage<0 && bb_.g_localNotifications.shouldAskPermission()){
            if(m_notificationPermissionPopup==null){
                m_notificationPermissionPopup=(new c_TextPopup()).m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.5f,c_UIText.m_notifications[bb_director.g_uiLanguageId],c_UIText.m_notificationExplainer[bb_director.g_uiLanguageId],this,0.035f);
                m_notificationPermissionPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
                p_addChild2((c_Node2d)(m_notificationPermissionPopup),14);
            }
            m_notificationPermissionPopup.p_show(true);
        }else{
            c_BonusManager.m_setNextPeriodicAlarm(false);
        }
        int t_levelNumber=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
        // The header is given the level number and that level's solved count.
        m_headerArea.p_init6(t_levelNumber,bb_.g_puzzleManager.p_getSolvedCount(t_levelNumber,null),"");
        m_keyboard.p_initWith(m_currentPuzzle);
        // The keyboard must be initialised first, because the clue area is built from the
        // syllables the keyboard currently shows.
        m_clueArea.p_initWith2(m_currentPuzzle,m_keyboard.p_getVisibleSyllables());
        // Caps the input at the puzzle's longest word.
        m_inputLine.m_maxLetters=m_currentPuzzle.p_getMaxWordLength();
        p_lockPuzzleAreas(false);
    }
    /**
     * Each stage decides which areas stay interactive and where its callout points; night mode
     * swaps in a grey shadow with higher opacity.
     */
    public final void p_showTutorialStage(){
        int[] t_textColor=c_UIGraphics.m_COLOR_WHITE;
        int[] t_shadowColor=c_UIGraphics.m_COLOR_BLACK;
        float t_shadowAlpha=0.8f;
        if(c_ImageManager.m_isNightMode){
            t_textColor=c_UIGraphics.m_COLOR_WHITE;
            t_shadowColor=c_UIGraphics.m_COLOR_GREY_32;
            t_shadowAlpha=0.98f;
        }
        // Stage 0 leaves only the clue area usable and points at the bottom centre of the clue
        // area.
        if(m_tutorialStage==0){
            m_keyboard.m_isLocked=true;
            m_headerArea.m_isLocked=true;
            m_clueArea.p_isLocked2(false);
            m_tutorialLayer.p_showCallout(c_TextManager.m_tutorialText[0][bb_director.g_uiLanguageId],c_UIText.m_tapToContinue[bb_director.g_uiLanguageId],(c_TextFont)bb_.g_thinFont,1,(new c_Point()).m_Point_new2(p_width()*0.5f,m_clueArea.p_bottom()),t_textColor,t_shadowColor,t_shadowAlpha,0.035f,0.5f,-1.0f,true);
        }else{
            if(m_tutorialStage==1){
                p_lockPuzzleAreas(true);
                c_Point t_wordBlockBottom=m_clueArea.p_getWordBlockBottom();
                // Maps the word block's x to a horizontal alignment spread over 80% of the width.
                // With a width of 1000, x = 500 gives 0.5, x = 900 gives 1.0 and x = 100 gives
                // 0.0.
                float t_hAlign=(t_wordBlockBottom.m_x-p_width()*0.5f)/(p_width()*0.8f)+0.5f;
                m_tutorialLayer.p_showCallout(c_TextManager.m_tutorialText[1][bb_director.g_uiLanguageId],c_UIText.m_tapToContinue[bb_director.g_uiLanguageId],(c_TextFont)bb_.g_thinFont,1,(new c_Point()).m_Point_new2(t_wordBlockBottom.m_x,t_wordBlockBottom.m_y),t_textColor,t_shadowColor,t_shadowAlpha,0.035f,t_hAlign,-1.0f,true);
            }else{
                // Stage 2 unlocks only the keyboard and asks the player to type a named unsolved
                // word. Its callout cannot be closed, so this stage is finalized from
                // p_onTilesReplenished. If no unsolved word is found, no callout is shown.
                if(m_tutorialStage==2){
                    m_keyboard.m_isLocked=false;
                    m_headerArea.m_isLocked=true;
                    m_clueArea.p_isLocked2(true);
                    c_WordData t_wordData=m_currentPuzzle.p_getAnyUnsolvedWord(m_keyboard.p_getVisibleSyllables());
                    if(t_wordData!=null){
                        String t_formatted=bb_utilities.g_formatString(c_TextManager.m_tutorialText[2][bb_director.g_uiLanguageId],new String[]{t_wordData.m_word.toUpperCase()});
                        m_tutorialLayer.p_showCallout(t_formatted,"",(c_TextFont)bb_.g_thinFont,3,(new c_Point()).m_Point_new2(p_width()*0.5f,m_inputLine.p_top()),t_textColor,t_shadowColor,t_shadowAlpha,0.035f,0.5f,-1.0f,true);
                        m_tutorialLayer.p_setCalloutCloseable(false);
                    }
                }else{
                    // Stage 3 locks the photos but keeps the words of the clue area usable.
                    if(m_tutorialStage==3){
                        m_keyboard.m_isLocked=true;
                        m_headerArea.m_isLocked=true;
                        m_clueArea.m_isPhotosLocked=true;
                        m_clueArea.m_isWordsLocked=false;
                        c_Point t_wordBlockBottom2=m_clueArea.p_getWordBlockBottom();
                        float t_hAlign2=(t_wordBlockBottom2.m_x-p_width()*0.5f)/(p_width()*0.8f)+0.5f;
                        m_tutorialLayer.p_showCallout(c_TextManager.m_tutorialText[3][bb_director.g_uiLanguageId],c_UIText.m_tapToContinue[bb_director.g_uiLanguageId],(c_TextFont)bb_.g_thinFont,1,(new c_Point()).m_Point_new2(t_wordBlockBottom2.m_x,t_wordBlockBottom2.m_y),t_textColor,t_shadowColor,t_shadowAlpha,0.035f,t_hAlign2,-1.0f,true);
                    }else{
                        if(m_tutorialStage==4){
                            p_lockPuzzleAreas(true);
                            c_Point t_wordBlockBottom3=m_clueArea.p_getWordBlockBottom();
                            float t_hAlign3=(t_wordBlockBottom3.m_x-p_width()*0.5f)/(p_width()*0.8f)+0.5f;
                            m_tutorialLayer.p_showCallout(c_TextManager.m_tutorialText[4][bb_director.g_uiLanguageId],c_UIText.m_tapToContinue[bb_director.g_uiLanguageId],(c_TextFont)bb_.g_thinFont,1,(new c_Point()).m_Point_new2(t_wordBlockBottom3.m_x,t_wordBlockBottom3.m_y),t_textColor,t_shadowColor,t_shadowAlpha,0.035f,t_hAlign3,-1.0f,true);
                        }
                    }
                }
            }
        }
    }
    c_PuzzleData m_currentPuzzle=null;
    /**
     * True when the loaded puzzle was already solved; replays charge no hint coins, award none for
     * solving and save nothing.
     */
    boolean m_isReplay=false;
    /**
     * Clears a solved puzzle's status so its words can be solved again. The tutorial is shown only
     * after p_startPuzzle has laid out the areas, because the callouts read their positions.
     */
    public final void p_initWith(c_PuzzleData t_puzzleData){
        m_currentPuzzle=t_puzzleData;
        m_isReplay=t_puzzleData.p_isSolved();
        if(m_isReplay){
            m_currentPuzzle.p_clearSolvedStatus();
        }
        p_startPuzzle();
        if(m_tutorialStage>=0){
            p_showTutorialStage();
        }
    }
    /**
     * Refreshes the header balance for currency 0 and re-enables or disables the help buttons to
     * match it.
     */
    public final void p_updateCoinCounters(){
        m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
        m_helpDialog.p_updateButtonStatus();
    }
    /**
     * Reuses an existing popup by replacing its text, or builds one at the given z-order. The
     * caller must store the returned popup back in its field, or the next call builds a duplicate.
     */
    public final c_TextPopup p_showPopup(c_TextPopup t_popup,String t_title,String t_msg,int t_zOrder){
        if(t_popup!=null){
            t_popup.p_setMsg(t_title,t_msg);
        }else{
            t_popup=(new c_TextPopup()).m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,t_title,t_msg,this,0.035f);
            t_popup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
            t_popup.p_visible2(false);
            p_addChild2((c_Node2d)(t_popup),t_zOrder);
        }
        t_popup.p_show(true);
        return t_popup;
    }
    /**
     * Runs only when the bonus alarm is processed. The popup is skipped if it is already visible,
     * which avoids resetting a popup the player is reading. The message reads: localized title,
     * ":", a newline, the bonus coin count, the coins word, a newline, then the thank-you text.
     */
    public final boolean p_onResume(){
        if(c_BonusManager.m_processBonusAlarm(1)){
            p_updateCoinCounters();
            if(m_bonusPopup==null || !m_bonusPopup.p_visible()){
                String t_msg=c_UIText.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
                m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_msg,16);
            }
        }
        return super.p_onResume();
    }
    /**
     * The clue area is released before the base scene tears down.
     */
    public final void p_onDestroy(){
        m_clueArea.p_onDestroy();
        super.p_onDestroy();
    }
    boolean m_hasZoomedClue=false;
    /**
     * During the tutorial the locks are left unchanged so the stage's own locking survives.
     * m_hasZoomedClue makes p_receiveInput stop after the clue area while the zoom lasts.
     */
    public final void p_showZoomedClue(c_Node2d t_node,boolean t_zoom){
        m_clueShade.p_show(t_zoom);
        if(m_tutorialStage<0){
            p_lockPuzzleAreas(t_zoom);
        }
        if(t_zoom){
            p_addChild2(t_node,7);
        }else{
            p_removeChild(t_node);
        }
        m_hasZoomedClue=t_zoom;
    }
    c_NineSliceButton m_nextButton=null;
    c_Label m_msgLabel=null;
    /**
     * Hides the celebration label and button. With no unsolved puzzle left the scene exits;
     * otherwise the next puzzle loads asynchronously and the dialog shade stays on until
     * p_onPuzzleLoaded hides it.
     */
    public final void p_onNextButtonPressed(){
        if(m_msgLabel!=null){
            m_msgLabel.p_visible2(false);
        }
        if(m_nextButton!=null){
            m_nextButton.p_visible2(false);
        }
        // A replay leads back to the level scene (through an exit dialog, if one is shown) and
        // loads no next puzzle.
        if(m_isReplay){
            p_exitScene2(true);
            return;
        }
        c_PuzzleConfig t_nextPuzzle=bb_.g_puzzleManager.p_getNextUnsolvedPuzzle(m_currentPuzzle);
        if(t_nextPuzzle==null){
            p_exitScene2(true);
        }else{
            bb_.g_puzzleManager.p_loadPuzzleAsync(t_nextPuzzle);
        }
    }
    /**
     * The order of checks sets priority: while any popup is visible it receives all input, even
     * when it returns false. Next come the clue area, then the zoom block, the tutorial layer and
     * the back keys. A visible next button swallows every other touch by returning false before
     * the keyboard and header are reached.
     */
    public final boolean p_receiveInput(){
        if(super.p_receiveInput()){
            return true;
        }
        if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
            return m_bonusPopup.p_receiveInput();
        }
        if(m_msgPopup!=null && m_msgPopup.p_visible()){
            return m_msgPopup.p_receiveInput();
        }
        if(m_notificationPermissionPopup!=null && m_notificationPermissionPopup.p_visible()){
            return m_notificationPermissionPopup.p_receiveInput();
        }
        if(m_helpDialog.p_visible()){
            return m_helpDialog.p_receiveInput();
        }
        if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
            return m_purchaseDialog.p_receiveInput();
        }
        if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()){
            return m_rateUsDialog.p_receiveInput();
        }
        if(m_adDialog!=null && m_adDialog.p_visible()){
            return m_adDialog.p_receiveInput();
        }
        if(m_clueArea.p_receiveInput()){
            return true;
        }
        if(m_hasZoomedClue){
            return false;
        }
        if(m_tutorialLayer!=null && m_tutorialLayer.p_receiveInput()){
            return true;
        }
        if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
            p_exitScene2(true);
            return true;
        }
        if(bb_input.g_TouchHit(0)!=0){
            if(m_nextButton!=null && m_nextButton.p_visible()){
                if(m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
                    bb_director.g_soundManager.p_playSound(0,-1,1.0f);
                    p_onNextButtonPressed();
                    return true;
                }
                return false;
            }
            if(m_keyboard.p_receiveInput()){
                return true;
            }
            if(m_headerArea.p_receiveInput()){
                return true;
            }
        }
        return false;
    }
    /**
     * The callback is registered before the request so the answer has somewhere to go.
     */
    public final void p_doRequestNotificationPermission(){
        bb_.g_localNotifications.setPermissionCallback((new c_PermissionCallback()).m_PermissionCallback_new());
        bb_.g_localNotifications.askPermission();
    }
    /**
     * Only the timer with id 200 matters here; p_onButtonPressed schedules it when the
     * notification popup is answered, so the permission request comes after a short delay.
     */
    public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
        c_TimerAction t_timerAction=bb_std_lang.as(c_TimerAction.class, t_action);
        if(t_timerAction!=null){
            if(t_timerAction.p_getId()==200){
                p_doRequestNotificationPermission();
            }
        }
    }
    public final void p_showHelpDialog(){
        m_helpDialog.p_show(true);
    }
    /**
     * These input-line checks serve the keyboard, which asks before moving syllables between
     * itself and the input line.
     */
    public final boolean p_canAddLetters(String t_letters){
        return m_inputLine.p_canAddLetters(t_letters);
    }
    public final void p_addLetters(String t_letters){
        m_inputLine.p_addLetters(t_letters);
    }
    public final boolean p_canRemoveLetters(String t_letters){
        return m_inputLine.p_canRemoveLetters(t_letters);
    }
    /**
     * Negative amounts are charges: the hint branches pass minus the hint cost.
     */
    public final void p_addCoins(int t_amount){
        bb_.g_currencyManager.p_addToBalance(0,t_amount);
        p_updateCoinCounters();
    }
    /**
     * Locks the areas until p_onTilesReplenished unlocks them again or shows the next button.
     * Coins and level unlocking happen only when the whole puzzle becomes solved outside a replay;
     * a partial solve just saves the word.
     */
    public final void p_onWordSolved(c_WordData t_wordData){
        p_lockPuzzleAreas(true);
        m_clueArea.p_updateLetterVisibility();
        if(m_currentPuzzle.p_isSolved()){
            if(!m_isReplay){
                p_addCoins(c_BonusManager.m_COINS_FOR_SOLVED_PUZZLE);
                int t_levelIndex=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
                // The solved count is taken with the current puzzle passed in; with a puzzle count
                // of 10 and a solved count of 10 the level counts as solved, and level index + 1
                // is unlocked.
                boolean t_didSolveLevel=(bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex)<=bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,m_currentPuzzle));
                int t_nextLevel=t_levelIndex+1;
                if(t_didSolveLevel){
                    c_ProgressManager.m_unlockLevel(t_nextLevel);
                }
                m_currentPuzzle.p_save2(t_wordData,true);
            }
        }else{
            if(!m_isReplay){
                m_currentPuzzle.p_save2(t_wordData,true);
            }
        }
        m_keyboard.p_collapseSelected(t_wordData.m_syllables);
    }
    /**
     * A null result means the typed word matched no unsolved word, so nothing changes.
     */
    public final void p_checkIfSolved(String t_word){
        c_WordData t_wordData=m_currentPuzzle.p_markAsSolved(t_word);
        if(t_wordData!=null){
            p_onWordSolved(t_wordData);
        }
    }
    public final void p_removeLetters(String t_letters){
        m_inputLine.p_removeLetters(t_letters);
    }
    /**
     * The puzzle is unlocked and progress saved before the scene is reinitialised with it.
     */
    public final void p_onPuzzleLoaded(c_PuzzleData t_puzzleData){
        m_dlgShade.p_show(false);
        c_ProgressManager.m_unlockPuzzle(t_puzzleData.m_puzzleConfig.m_id);
        c_ProgressManager.m_saveData();
        p_initWith(t_puzzleData);
    }
    /**
     * The purchase dialog's button index is used directly as the item index for currency 0.
     */
    public final void p_initPurchaseRequest2(int t_itemIndex){
        String t_sku=bb_.g_currencyManager.p_getSku(0,t_itemIndex);
        bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
    }
    /**
     * Dispatches on which popup sent the press, and each branch returns.
     */
    public final void p_onButtonPressed(c_Popup t_popup,int t_buttonIndex){
        if(t_popup==m_helpDialog){
            // Letter hint: if the balance is short (for example 3 coins against a cost of 5), the
            // purchase dialog opens instead, unless this is a replay, where hints are free. A hint
            // that completes the word runs the normal solve path through the keyboard; otherwise
            // only the partial reveal is saved.
            if(t_buttonIndex==0){
                int t_balance=bb_.g_currencyManager.p_getBalance(0);
                int t_cost=c_CurrencyManager.m_HINT_COST_LETTER;
                if(t_balance<t_cost && !m_isReplay){
                    m_purchaseDialog.p_show(true);
                }else{
                    c_WordData t_wordData=m_currentPuzzle.p_revealLetters(false,m_keyboard.p_getVisibleSyllables());
                    if(t_wordData!=null){
                        m_clueArea.p_updateLetterVisibility();
                        if(!m_isReplay){
                            p_addCoins(-t_cost);
                        }
                        if(t_wordData.p_isSolved()){
                            m_keyboard.p_simulateSolution(t_wordData);
                            p_onWordSolved(t_wordData);
                        }else{
                            if(!m_isReplay){
                                m_currentPuzzle.p_save2(t_wordData,true);
                            }
                        }
                    }
                }
            }else{
                // The word hint reveals a whole word, so it always goes through the solve path
                // when a word is returned.
                if(t_buttonIndex==1){
                    int t_balance=bb_.g_currencyManager.p_getBalance(0);
                    int t_cost=c_CurrencyManager.m_HINT_COST_WORD;
                    if(t_balance<t_cost && !m_isReplay){
                        m_purchaseDialog.p_show(true);
                    }else{
                        c_WordData t_wordData=m_currentPuzzle.p_revealLetters(true,m_keyboard.p_getVisibleSyllables());
                        if(t_wordData!=null){
                            m_clueArea.p_updateLetterVisibility();
                            if(!m_isReplay){
                                p_addCoins(-t_cost);
                            }
                            m_keyboard.p_simulateSolution(t_wordData);
                            p_onWordSolved(t_wordData);
                        }
                    }
                }else{
                    if(t_buttonIndex==2){
                        m_keyboard.p_shuffleSyllables();
                    }
                }
            }
            return;
        }
        // Any rating-dialog button ends the scene without offering another dialog; only button 0
        // marks the user as rated, pays the reward and opens the store page when both strings are
        // set.
        if(t_popup==m_rateUsDialog){
            if(t_buttonIndex==0){
                c_BonusManager.m_setRated(true);
                p_addCoins(c_BonusManager.m_COINS_FOR_RATING);
                if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
                    bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_packageId[1]);
                }
            }
            p_exitScene2(false);
            return;
        }
        // Button 0 records the click, pays any ad coins and opens the advertised app's page;
        // button 1 snoozes the ad; either way the scene exits without ads.
        if(t_popup==m_adDialog){
            if(t_buttonIndex==0){
                bb_.g_adManager.p_setAdClicked();
                if(bb_.g_adManager.p_adCoins()>0){
                    p_addCoins(bb_.g_adManager.p_adCoins());
                }
                bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
            }else{
                if(t_buttonIndex==1){
                    bb_.g_adManager.p_snoozeAd();
                }
            }
            p_exitScene2(false);
            return;
        }
        if(t_popup==m_purchaseDialog){
            // Negative indices are ignored.
            if(t_buttonIndex>=0){
                p_initPurchaseRequest2(t_buttonIndex);
            }
            return;
        }
        // Closing a purchase-result message returns the player to the help dialog.
        if(t_popup==m_msgPopup){
            m_helpDialog.p_show(true);
            return;
        }
        if(t_popup==m_notificationPermissionPopup){
            p_addAction(new c_TimerAction().m_TimerAction_new(250,200,this,false));
        }
    }
    public final void p_showDialogShade(boolean t_show){
        m_dlgShade.p_show(t_show);
        p_lockPuzzleAreas(t_show);
    }
    /**
     * Code 0 shows success and refreshes the balance. Codes 2 and 3 show "cancelled" with their
     * own message entries. Code 1 shows nothing. Any other code shows the error title with message
     * entry 4; for example, code 7 displays entry 4.
     */
    public final void p_onPurchaseComplete(int t_errorCode,c_Product t_product,int t_transactionState,String t_errorMsg){
        if(t_errorCode==0){
            m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_errorCode],15);
            m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
            m_helpDialog.p_updateButtonStatus();
        }else{
            if(t_errorCode==3){
                m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_errorCode],15);
            }else{
                if(t_errorCode==1){
                }else{
                    if(t_errorCode==2){
                        m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_errorCode],15);
                    }else{
                        m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
                    }
                }
            }
        }
    }
    public final void p_onRestorePurchasesComplete(int t_errorCode,c_Product[] t_restoredProducts){
    }
    /**
     * The reason argument does not change which dialog is shown.
     */
    public final void p_showPurchaseDialog(int t_reason){
        m_purchaseDialog.p_show(true);
    }
    public final void p_showBackendSignupDialog(){
    }
    /**
     * Persists the finished stage for the current language and commits before moving on, so a
     * stage is never shown again in that language. When no stage is left, every area is unlocked.
     */
    public final void p_finalizeTutorialStage(){
        bb_director.g_sharedPreferences.p_AddPrim("mtut"+String.valueOf(m_tutorialStage)+"_"+String.valueOf(bb_director.g_uiLanguageId),true);
        bb_director.g_sharedPreferences.p_commit(false);
        m_tutorialStage=p_getNextTutorialStage();
        if(m_tutorialStage>=0){
            p_showTutorialStage();
        }else{
            p_lockPuzzleAreas(false);
        }
    }
    public final void p_onCalloutClosed(){
        p_finalizeTutorialStage();
    }
    /**
     * Resetting the emitted count lets a reused emitter burst its full 20 particles again after
     * the given delay.
     */
    public final void p_fireEmitter(int t_emitterIndex,float t_x,float t_y,float t_delay){
        m_starEmitters[t_emitterIndex].p_setPosition(t_x,t_y);
        m_starEmitters[t_emitterIndex].m_emittedParticleCount=0;
        m_starEmitters[t_emitterIndex].p_setStartDelay(t_delay);
        m_starEmitters[t_emitterIndex].m_emitting=true;
    }
    /**
     * Fires emitters 0 to 3 at random points with delays of 0, 0.25, 0.5 and 0.75 seconds, turns
     * on the dialog shade and picks one of four praise texts at random. The label and button are
     * built once and only re-shown afterwards.
     */
    public final void p_showNextButton(){
        for(int t_i=0;t_i<=3;t_i=t_i+1){
            p_fireEmitter(t_i,bb_random.g_Rnd3(p_width()),bb_random.g_Rnd3(p_height()),(float)(0.25*(double)(t_i)));
        }
        m_dlgShade.p_show(true);
        bb_director.g_soundManager.p_playSound(1,-1,1.0f);
        int t_bravoIndex=(int)bb_random.g_Rnd3(4.0f);
        String t_bravoText=c_UIText.m_bravoText[bb_director.g_uiLanguageId][t_bravoIndex];
        if(m_msgLabel==null){
            m_msgLabel=(new c_Label()).m_Label_new(t_bravoText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
            p_addChild2((c_Node2d)(m_msgLabel),9);
        }else{
            m_msgLabel.p_visible2(true);
            m_msgLabel.p_setText2(t_bravoText,"");
        }
        // Scales the label to fit the smaller of two limits: 8% of the safe height or 80% of the
        // width. Example: a 200×40 label with a safe height of 1000 and a width of 600 gives
        // min(80/40, 480/200) = min(2, 2.4) = 2.
        float t_sc=bb_math.g_Min2(p_safeHeight()*0.08f/m_msgLabel.p_height(),p_width()*0.8f/m_msgLabel.p_width());
        m_msgLabel.p_resizeBy2(t_sc,true,true);
        m_msgLabel.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.35f);
        if(m_nextButton==null){
            float t_bh=p_safeHeight()*0.08f;
            // The button is five times as wide as it is tall, but never wider than half the scene.
            float t_bw=bb_math.g_Min2(t_bh*5.0f,p_width()*0.5f);
            m_nextButton=(new c_NineSliceButton()).m_NineSliceButton_new(c_UIText.m_nxt[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,0.5f,0.8f);
            m_nextButton.p_setColor2(c_ImageManager.m_COLOR_D_RED);
            m_nextButton.p_setSize(t_bw,t_bh,true,true);
            p_addChild2((c_Node2d)(m_nextButton),9);
        }else{
            m_nextButton.p_visible2(true);
        }
        m_nextButton.p_setPosition(p_width()*0.5f,m_msgLabel.p_bottom()+m_nextButton.p_height());
    }
    /**
     * After new tiles arrive, the input is cleared and the clue words are re-shown for the new
     * syllables. A solved puzzle shows the next button. During stage 2, finalizing the stage
     * decides the locks. Otherwise the areas simply unlock.
     */
    public final void p_onTilesReplenished(){
        m_inputLine.p_clearInput();
        m_keyboard.p_addLetters2();
        m_clueArea.p_updateWordVisibility(m_keyboard.p_getVisibleSyllables());
        if(m_currentPuzzle.p_isSolved()){
            p_showNextButton();
        }else{
            if(m_tutorialStage==2){
                p_finalizeTutorialStage();
            }else{
                p_lockPuzzleAreas(false);
            }
        }
    }
    public final int[] p_getBgColor(){
        return m_bgColor;
    }
    public final void p_onLevelsAdded(){
    }
}
