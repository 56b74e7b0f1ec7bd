/*
 * Builds and runs the title screen: the constructor lays out a background, a play button, an
 * optional reset button with its confirmation dialog, sound and color-mode toggles, a language
 * button, and an ad area when level 1 has status 1. p_receiveInput sends back-key and touch events
 * first to whichever dialog or popup is visible, then to the buttons, and replaces the scene on
 * play or language. The reset dialog answers through p_onButtonPressed, purchases through
 * p_onPurchaseComplete, and resuming may raise a bonus popup. m_isResetVisible is shared state
 * that p_showButtons reads to decide whether reset shows and where the play button sits.
 */
package com.valritor.polysyllable;

class c_TitleScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener, c_IActionCallback{
  
  c_Sprite m_bg = null;
  c_Shade m_dlgShade = null;
  c_TileButton m_playButton = null;
  c_RoundedButton m_resetButton = null;
  c_ResetDialog m_resetDialog = null;
  c_SoundButton m_soundButton = null;
  c_Node2d m_languageButton = null;
  c_Sprite m_globe = null;
  c_Label m_langLabel = null;
  c_ColorModeButton m_colorModeButton = null;
  c_AdArea m_adArea = null;
  /**
   * Set once from the unlock state in the constructor and cleared after a confirmed reset;
   * p_showButtons reads it.
   */
  boolean m_isResetVisible = false;
  c_TextPopup m_bonusPopup = null;
  c_TextPopup m_msgPopup = null;
  
  public c_TitleScene(){
  }
  
  public final c_TitleScene m_TitleScene_new(){
    super.m_Scene_new();
    m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
    // Fills the whole scene, and the top-left anchor on the next line keeps it at the origin.
    m_bg.p_setSize(p_width(),p_height(),true,true);
    m_bg.p_setAnchorPoint(0.0f,0.0f);
    p_addChild(m_bg);
    m_dlgShade=new c_Shade().m_Shade_new(true);
    m_dlgShade.p_setSize(p_width(),p_height(),true,true);
    m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
    // Layer 10 puts the shade below the reset dialog (11) and the popups (11 and 12), so it dims
    // everything else while they are open.
    p_addChild2(m_dlgShade,10);
    m_dlgShade.p_visible2(false);
    m_playButton=new c_TileButton().m_TileButton_new(c_UIText.m_play[bb_director.g_uiLanguageId].toLowerCase(),false);
    // Longer words get a smaller share of the safe height: 0.02 less per character after the
    // first, never below 0.1; e.g. a 2-character word gives 0.13 and a 4-character word gives
    // max(0.09, 0.1) = 0.1.
    float t_scaleFactor=bb_math.g_Max2(0.15f-(float)(c_UIText.m_play[bb_director.g_uiLanguageId].length()-1)*0.02f,0.1f);
    float t_factorY=p_safeHeight()*t_scaleFactor/m_playButton.p_height();
    float t_factorX=p_width()*0.8f/m_playButton.p_width();
    // Min of the two factors picks the tighter limit, so the button reaches the target height
    // unless that would make it wider than 80% of the scene.
    m_playButton.p_resizeBy2(bb_math.g_Min2(t_factorY,t_factorX),true,true);
    p_addChild(m_playButton);
    m_resetButton=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,c_UIText.m_reset[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f,0.8f);
    // Same fit as the play button, with a fixed 5.5% of safe height as the target.
    t_factorY=p_safeHeight()*0.055f/m_resetButton.p_height();
    t_factorX=p_width()*0.8f/m_resetButton.p_width();
    m_resetButton.p_resizeBy2(bb_math.g_Min2(t_factorY,t_factorX),true,true);
    m_resetButton.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.45f);
    p_addChild(m_resetButton);
    // Square dialog sized from the safe height, with this scene as callback so p_onButtonPressed
    // hears its buttons.
    m_resetDialog=new c_ResetDialog().m_ResetDialog_new(p_safeHeight()*0.35f,p_safeHeight()*0.35f,c_UIText.m_reset[bb_director.g_uiLanguageId]+"?",this);
    m_resetDialog.p_setPosition(p_centerX(),p_safeTopY()+p_safeHeight()*0.45f);
    m_resetDialog.p_visible2(false);
    p_addChild2(m_resetDialog,11);
    m_soundButton=new c_SoundButton().m_SoundButton_new();
    m_soundButton.p_setAnchorPoint(0.0f,0.5f);
    // Sound button height becomes 6.5% of the safe height.
    m_soundButton.p_resizeBy2(p_safeHeight()*0.065f/m_soundButton.p_height(),true,true);
    p_addChild(m_soundButton);
    m_languageButton=new c_Node2d().m_Node2d_new();
    m_globe=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/globe.png",1,c_Image.m_DefaultFlags));
    // Globe is scaled to the sound button's height so the bottom row lines up.
    m_globe.p_resizeBy2(m_soundButton.p_height()/m_globe.p_height(),true,true);
    m_globe.p_setAnchorPoint(1.0f,0.0f);
    m_langLabel=new c_Label().m_Label_new(c_UIText.m_languageLabel[bb_director.g_uiLanguageId].toLowerCase(),bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
    m_langLabel.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
    m_langLabel.p_resizeBy2(m_globe.p_height()*0.6f/m_langLabel.p_height(),true,true);
    m_langLabel.p_setAnchorPoint(0.0f,0.5f);
    // Container width holds the label plus 1.1 globe widths, leaving a gap of a tenth of a globe
    // between text and icon.
    m_languageButton.p_setSize(m_langLabel.p_width()+m_globe.p_width()*1.1f,m_globe.p_height(),true,true);
    // With the globe anchored top-right, placing it at the container's width puts it flush with
    // the right edge.
    m_globe.p_setPosition(m_languageButton.p_width(),0.0f);
    m_globe.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
    m_globe.p_setAlpha(0.8f,true);
    m_languageButton.p_addChild(m_globe);
    m_langLabel.p_setPosition(0.0f,m_languageButton.p_height()*0.5f);
    m_languageButton.p_addChild(m_langLabel);
    m_languageButton.p_setAnchorPoint(1.0f,1.0f);
    // Bottom-right anchor keeps the button 2% of the scene width in from the right edge and up
    // from the safe bottom.
    m_languageButton.p_setPosition(p_width()*0.98f,p_safeBottomY()-p_width()*0.02f);
    p_addChild(m_languageButton);
    // Placed only after the language button exists, because it aligns to that button's center Y.
    m_soundButton.p_setPosition(p_width()*0.02f,m_languageButton.p_centerY());
    m_colorModeButton=new c_ColorModeButton().m_ColorModeButton_new();
    m_colorModeButton.p_setAnchorPoint(0.0f,0.5f);
    m_colorModeButton.p_resizeBy2(p_safeHeight()*0.06f/m_colorModeButton.p_height(),true,true);
    m_colorModeButton.p_setPosition(m_soundButton.p_right()+p_width()*0.02f,m_languageButton.p_centerY());
    p_addChild(m_colorModeButton);
    // Ad area is created only when level 1's status is 1, so m_adArea stays null otherwise and
    // later code checks for that.
    if(c_ProgressManager.m_getLevelStatus2(1)==1){
      m_adArea=new c_AdArea().m_AdArea_new(p_safeHeight()*0.45f,p_safeHeight()*0.2f);
      m_adArea.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.65f);
      p_addChild(m_adArea);
      if(!m_adArea.p_init()){
        // When the first init fails, a timer action is added whose completions call
        // p_onActionComplete, which retries init.
        p_addAction(new c_TimerAction().m_TimerAction_new(500,1,this,true));
      }
    }
    m_isResetVisible=c_ProgressManager.m_allLevelsUnlocked();
    // Must run after m_isResetVisible is set, since it uses that flag to place the play button.
    p_showButtons(true);
    p_updateColors();
    return this;
  }
  public final void p_showButtons(boolean t_show){
    m_languageButton.p_visible2(t_show);
    m_soundButton.p_visible2(t_show);
    m_playButton.p_visible2(t_show);
    m_colorModeButton.p_visible2(t_show);
    // Reset shows only when buttons are shown and all levels are unlocked; hiding always hides it.
    if(t_show){
      m_resetButton.p_visible2(m_isResetVisible);
    }else{
      m_resetButton.p_visible2(false);
    }
    // With reset visible the play button moves up to 30% of the safe height so the reset button at
    // 45% fits below it; otherwise it sits at 35%.
    if(m_isResetVisible){
      m_playButton.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.3f);
    }else{
      m_playButton.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.35f);
    }
  }
  public final void p_updateColors(){
    // Night mode tints the background grey; otherwise the tint is cleared back to the plain white
    // image.
    if(c_ImageManager.m_isNightMode){
      m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
    }else{
      m_bg.p_clearColor();
    }
    m_playButton.p_updateColors();
    m_soundButton.p_updateColors();
    m_colorModeButton.p_updateColors();
    if(m_adArea!=null){
      m_adArea.p_updateColors();
    }
  }
  /**
   * Reuses an existing popup by replacing its text, otherwise creates one hidden at the given
   * layer; callers store the returned popup back into their field so the next call reuses it.
   */
  public final c_TextPopup p_showPopup(c_TextPopup t_popup,String t_title,String t_msg,int t_layer){
    if(t_popup!=null){
      t_popup.p_setMsg(t_title,t_msg);
    }else{
      t_popup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,t_title,t_msg,this,0.035f);
      t_popup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
      t_popup.p_visible2(false);
      p_addChild2(t_popup,t_layer);
    }
    t_popup.p_show(true);
    return t_popup;
  }
  public final boolean p_onResume(){
    // A bonus is announced only when processBonusAlarm(1) returns true, and a bonus popup that is
    // already showing is left as it is rather than overwritten.
    if(c_BonusManager.m_processBonusAlarm(1)){
      if(m_bonusPopup==null || (m_bonusPopup.p_visible())==false){
        String t_info=c_UIText.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
        // Layer 12 keeps the bonus popup above the reset dialog and the purchase message popup.
        m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_info,12);
      }
    }
    return super.p_onResume();
  }
  public final boolean p_receiveInput(){
    // The base scene gets first chance at input; anything it consumes stops here.
    if(super.p_receiveInput()){
      return true;
    }
    // Key 27 is Escape; a back-style press goes to the first visible of reset dialog, bonus popup
    // and message popup, in that order.
    if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(true)){
      if(m_resetDialog!=null && m_resetDialog.p_visible()){
        return m_resetDialog.p_receiveInput();
      }
      if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
        return m_bonusPopup.p_receiveInput();
      }
      if(m_msgPopup!=null && m_msgPopup.p_visible()){
        return m_msgPopup.p_receiveInput();
      }
      // With no dialog open, a back press exits the app; either way the event counts as handled.
      if(bb_director.g_activity.p_isBackPressed(false)){
        bb_director.g_activity.p_exitApp();
      }
      return true;
    }else if(bb_input.g_TouchHit(0)!=0){
      if(m_resetDialog!=null && m_resetDialog.p_visible()){
        return m_resetDialog.p_receiveInput();
      }
      if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
        return m_bonusPopup.p_receiveInput();
      }
      if(m_msgPopup!=null && m_msgPopup.p_visible()){
        return m_msgPopup.p_receiveInput();
      }
      if(m_playButton.p_visible() && m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
        bb_director.g_soundManager.p_playSound(0,-1,1.0f);
        bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
        return true;
      }
      if(m_resetButton!=null && m_resetButton.p_visible() && m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
        bb_director.g_soundManager.p_playSound(0,-1,1.0f);
        if(m_resetDialog!=null){
          m_resetDialog.p_show(true);
        }
        return true;
      }
      if(m_adArea!=null){
        if(m_adArea.p_receiveInput()){
          return true;
        }
      }
      if(m_soundButton.p_receiveInput()){
        return true;
      }
      if(m_colorModeButton.p_receiveInput()){
        return true;
      }
      if(m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
        bb_director.g_soundManager.p_playSound(0,-1,1.0f);
        bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
        return true;
      }
    }
    // Returns false only when no branch consumed the input.
    return false;
  }
  public final void p_onButtonPressed(c_Popup t_popup,int t_buttonId){
    if(t_popup==m_resetDialog){
      // Button 0 confirms: progress is erased and reset stays hidden from then on, since the flag
      // is not set again here.
      if(t_buttonId==0){
        c_ProgressManager.m_eraseData();
        m_isResetVisible=false;
      }
      m_resetDialog.p_show(false);
      // Re-lays out the buttons so the play button moves back to 35% once reset is gone.
      p_showButtons(true);
    }
  }
  public final void p_showDialogShade(boolean t_show){
    m_dlgShade.p_show(t_show);
  }
  public final void p_onActionComplete(c_Action t_action,c_Node2d t_target){
    // Called on each timer completion; the action is removed only after ad init succeeds, so
    // retries continue until then.
    if(m_adArea.p_init()){
      p_removeAction(t_action);
    }
  }
  public final void p_onPurchaseComplete(int t_result,c_Product t_product,int t_transType,String t_info){
    // Results 0, 2 and 3 show their own iapMsg entry with a success or cancelled title; any other
    // result shows the error title with iapMsg entry 4.
    if(t_result==0){
      m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],11);
    }else if(t_result==3){
      m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],11);
    }else if(t_result==2){
      m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],11);
    }else{
      m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],11);
    }
  }
  public final void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products){
  }
}
