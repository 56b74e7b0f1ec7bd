/*
 * Lays out a puzzle keyboard: a round help button at the centre, two rings of syllable tiles
 * around it and a hidden label turned along the right edge. m_pool holds syllables that wait for a
 * tile. p_initWith fills the pool from unsolved words plus filler syllables, and p_addLetters2
 * deals them into empty tiles. p_collapseSelected locks input, removes the selected tiles and
 * calls p_startCollapseSequence. That call either starts one move of tiles into a gap or refills
 * the rings and unlocks input. Completion of the pulse timer arrives in p_onActionComplete.
 */
package com.valritor.polysyllable;

class c_KeyboardArea extends c_Node2d implements c_IActionCallback{
    c_Sprite m_helpButton=null;
    float m_stdHelpButtonSize=.0f;
    c_Ring[] m_rings=new c_Ring[2];
    c_Label m_unlockLabel=null;
    c_TimerAction m_pulseTimer=null;
    c_ScaleAction m_pulseAction=null;
    c_StringArrayList m_pool=new c_StringArrayList().m_StringArrayList_new();
    boolean m_isLocked=false;
    boolean m_animatedHelpButton=false;
    public c_KeyboardArea(){
    }
    /**
     * Sizes come from the smaller side m, giving a button band of m/4 and ring bands of (m -
     * m/4)/4 each. For m = 400 these are 100 and 75, so the help button is 92.5 wide. The rings
     * get 87.5 and 162.5, the middle of each band, and the outer band ends at 200, half of m.
     */
    public final c_KeyboardArea m_KeyboardArea_new(float t_boardWidth,float t_boardHeight){
        super.m_Node2d_new();
        p_setSize(t_boardWidth,t_boardHeight,true,true);
        float t_minDimention=bb_math.g_Min2(t_boardWidth,t_boardHeight);
        float t_buttonSize=t_minDimention/4.0f;
        float t_ringWidth=(t_minDimention-t_buttonSize)/4.0f;
        float t_borderSize=t_ringWidth*0.9f;
        float t_cy=p_height()*0.5f;
        m_helpButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
        m_stdHelpButtonSize=t_buttonSize-t_ringWidth*0.1f;
        m_helpButton.p_setSize(m_stdHelpButtonSize,m_stdHelpButtonSize,true,true);
        m_helpButton.p_setPosition(p_width()*0.5f,t_cy);
        p_addChild2(m_helpButton,1);
        c_Sprite t_questionMark=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/question.png","",1,c_Image.m_DefaultFlags));
        t_questionMark.p_resizeBy2(m_helpButton.p_height()*0.55f/t_questionMark.p_height(),true,true);
        t_questionMark.p_setPosition(m_helpButton.p_width()*0.5f,m_helpButton.p_height()*0.5f);
        m_helpButton.p_addChild(t_questionMark);
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            m_rings[t_i]=new c_Ring().m_Ring_new(t_buttonSize*0.5f+t_ringWidth*0.5f+t_ringWidth*(float)t_i,t_borderSize,this);
            m_rings[t_i].p_setPosition(p_width()*0.5f,t_cy);
            p_addChild(m_rings[t_i]);
        }
        m_unlockLabel=new c_Label().m_Label_new(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
        // Scales the label by the smaller of two factors, so it fits both limits: its width within
        // m and its height within 5% of the board height.
        m_unlockLabel.p_resizeBy2(bb_math.g_Min2(t_minDimention/m_unlockLabel.p_width(),p_height()*0.05f/m_unlockLabel.p_height()),true,true);
        m_unlockLabel.p_setAnchorPoint(0.5f,1.0f);
        m_unlockLabel.p_setPosition(p_width(),t_cy);
        m_unlockLabel.p_setAngle(90.0f);
        m_unlockLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_160);
        m_unlockLabel.p_visible2(false);
        p_addChild(m_unlockLabel);
        m_pulseTimer=(new c_TimerAction()).m_TimerAction_new(10000,0,this,true);
        p_addAction(m_pulseTimer);
        m_pulseAction=(new c_ScaleAction()).m_ScaleAction_new(1.0f,250,null,0);
        return this;
    }
    public final c_KeyboardArea m_KeyboardArea_new2(){
        super.m_Node2d_new();
        return this;
    }
    public final int p_getTileCount(){
        int t_r=0;
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            t_r+=bb_std_lang.length(m_rings[t_i].m_tiles);
        }
        return t_r;
    }
    /**
     * Fills only as many tiles as are empty and the pool can supply, taking syllables from the
     * front of the pool. Each ring is offered random picks from this batch until it refuses one,
     * and the next ring gets the rest.
     */
    public final void p_addLetters2(){
        int t_totalVacants=0;
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            t_totalVacants+=m_rings[t_i].p_getEmptyCount();
        }
        int t_totalToBeAdded=bb_math.g_Min(t_totalVacants,m_pool.p_Size());
        c_StringArrayList t_toFill=new c_StringArrayList().m_StringArrayList_new();
        for(int t_i2=0;t_i2<t_totalToBeAdded;t_i2=t_i2+1){
            t_toFill.p_Add8(m_pool.p_RemoveFirst());
        }
        for(int t_i3=0;t_i3<bb_std_lang.length(m_rings);t_i3=t_i3+1){
            while(t_toFill.p_Size()>0){
                int t_idx=(int)bb_random.g_Rnd3((float)(t_toFill.p_Size()));
                if(!m_rings[t_i3].p_addLetters(t_toFill.p_Get2(t_idx).p_ToString())){
                    break;
                }
                t_toFill.p_RemoveAt(t_idx);
            }
        }
    }
    /**
     * Syllables of solved words count as already placed, so fillers make up only the remainder.
     * With 24 tiles, 15 unsolved syllables and 4 solved ones, 5 fillers are added.
     */
    public final void p_initWith(c_PuzzleData t_data){
        m_pool.p_Clear();
        int t_filledLetterCount=0;
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            m_rings[t_i].p_removeAll();
        }
        c_IEnumerator4 t_=t_data.m_wordList.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_WordData t_word=t_.p_NextObject();
            if(t_word.p_isSolved()){
                t_filledLetterCount+=t_word.m_syllables.p_Size();
            }else{
                m_pool.p_AddAll(t_word.m_syllables);
            }
        }
        int t_fillerCount=p_getTileCount()-m_pool.p_Size()-t_filledLetterCount;
        m_pool.p_AddAll(c_WordData.m_makeFillers(t_fillerCount));
        p_addLetters2();
        m_helpButton.p_setColor2(c_ImageManager.m_getCurrentPaletteColor());
        c_Tile.m_highlightColor=c_ImageManager.m_getNextPaletteColor();
    }
    public final c_StringArrayList p_getVisibleSyllables(){
        c_StringArrayList t_r=new c_StringArrayList().m_StringArrayList_new();
        c_Ring[] t_=m_rings;
        int t_2=0;
        while(t_2<bb_std_lang.length(t_)){
            c_Ring t_ring=t_[t_2];
            t_2=t_2+1;
            t_r.p_AddAll(t_ring.p_getVisibleSyllables());
        }
        return t_r;
    }
    /**
     * Returns false while a collapse holds the lock. A touch closer than half the button width to
     * the help button's centre, measured in scene coordinates, opens the help dialog. Otherwise
     * the rings are tried in order, and the first one that consumes the touch ends the search.
     */
    public final boolean p_receiveInput(){
        if(m_isLocked){
            return false;
        }
        if(bb_input.g_TouchHit(0)!=0){
            if(m_helpButton.p_visible()){
                c_Point t_buttonPos=p_toScene(m_helpButton.p_x(),m_helpButton.p_y());
                float t_dist=bb_utilities.g_distanceBetween(bb_input.g_TouchX(0),bb_input.g_TouchY(0),t_buttonPos.m_x,t_buttonPos.m_y);
                if(t_dist<m_helpButton.p_width()*0.5f){
                    bb_std_lang.as(c_IPuzzleScene.class,p_scene()).p_showHelpDialog();
                    return true;
                }
            }
            for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
                if(m_rings[t_i].p_receiveInput()){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Each ring receives the list that the previous ring returned, so ring 0 handles the syllables
     * first and ring 1 gets what it passes on.
     */
    public final void p_setTileStatus(c_StringArrayList t_syllables,int t_state){
        c_StringArrayList t_toAssign=new c_StringArrayList().m_StringArrayList_new();
        t_toAssign.p_AddAll(t_syllables);
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            t_toAssign=m_rings[t_i].p_setTileStatus(t_toAssign,t_state);
        }
    }
    /**
     * Only pairs (i, i+1) are checked, which with two rings means ring 0 and ring 1. A gap in ring
     * i is filled by aligning ring i+1 to the gap's angle and swapping, and the method returns
     * after starting that one move. When no gap can be filled, the rings are refilled, the scene
     * is told, the colours move on and input is unlocked.
     */
    public final void p_startCollapseSequence(){
        for(int t_i=0;t_i<bb_std_lang.length(m_rings)-1;t_i=t_i+1){
            c_Tile t_gap=m_rings[t_i].p_getGap();
            if(t_gap!=null){
                if(m_rings[t_i+1].p_hasVisibleTiles()){
                    m_rings[t_i+1].p_alignAndSwapWith(t_gap,m_rings[t_i].p_getAngleOf(t_gap));
                    return;
                }
            }
        }
        m_animatedHelpButton=true;
        p_addLetters2();
        bb_std_lang.as(c_IPuzzleScene.class,p_scene()).p_onTilesReplenished();
        c_Tile.m_changeHighlightColor();
        m_helpButton.p_setColor2(c_ImageManager.m_getNextPaletteColor());
        m_isLocked=false;
    }
    /**
     * Input stays locked until p_startCollapseSequence finds nothing left to move. Syllables that
     * the rings did not reconcile with the selection get state 1, the state p_simulateSolution
     * uses, before the selected tiles are removed.
     */
    public final void p_collapseSelected(c_StringArrayList t_syllables){
        m_isLocked=true;
        m_animatedHelpButton=false;
        c_StringArrayList t_toAssign=new c_StringArrayList().m_StringArrayList_new();
        t_toAssign.p_AddAll(t_syllables);
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            t_toAssign=m_rings[t_i].p_reconcileSelected(t_toAssign);
        }
        if(t_toAssign.p_Size()>0){
            p_setTileStatus(t_toAssign,1);
        }
        for(int t_i2=0;t_i2<bb_std_lang.length(m_rings);t_i2=t_i2+1){
            m_rings[t_i2].p_removeSelected();
        }
        p_startCollapseSequence();
    }
    public final void p_clearSelection(){
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            m_rings[t_i].p_clearSelection();
        }
    }
    public final void p_simulateSolution(c_WordData t_word){
        p_clearSelection();
        p_setTileStatus(t_word.m_syllables,1);
    }
    /**
     * Both rings spin by the same random 90 to 180 degrees in alternating directions. Then two
     * random visible tiles swap contents at a time until fewer than two remain, so with an odd
     * count one tile keeps its syllable.
     */
    public final void p_shuffleSyllables(){
        float t_angle=bb_random.g_Rnd2(90.0f,180.0f);
        int t_dir=1;
        for(int t_i=0;t_i<bb_std_lang.length(m_rings);t_i=t_i+1){
            m_rings[t_i].p_spin((float)(t_dir)*t_angle);
            t_dir*=-1;
        }
        c_ArrayList17 t_visibleTiles=(new c_ArrayList17()).m_ArrayList_new();
        for(int t_i2=0;t_i2<bb_std_lang.length(m_rings);t_i2=t_i2+1){
            t_visibleTiles.p_AddAll2(m_rings[t_i2].p_getVisibleTiles());
        }
        while(t_visibleTiles.p_Size()>1){
            c_Tile t_tile1=t_visibleTiles.p_RemoveAt((int)bb_random.g_Rnd3((float)(t_visibleTiles.p_Size())));
            c_Tile t_tile2=t_visibleTiles.p_RemoveAt((int)bb_random.g_Rnd3((float)(t_visibleTiles.p_Size())));
            t_tile1.p_swapContentWith(t_tile2);
        }
    }
    /**
     * Acts only on the pulse timer and only after a refill has set m_animatedHelpButton, which
     * p_collapseSelected clears. The resize factor is relative to the current width, so a button
     * at standard size shrinks to 0.2 of it. The scale action uses 5.0, the inverse of 0.2, and is
     * added only if the button is not already running it.
     */
    @Override
    public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
        if(t_action==m_pulseTimer && m_animatedHelpButton){
            m_helpButton.p_resizeBy2(m_stdHelpButtonSize*0.2f/m_helpButton.p_width(),true,true);
            m_pulseAction.p_init3(5.0f,250,null,23);
            if(!m_helpButton.p_hasAction(m_pulseAction)){
                m_helpButton.p_addAction(m_pulseAction);
            }
        }
    }
}
