/*
 * Tutorial overlay that draws a hand animating taps and at most one callout. p_doTapAt records the
 * last tap position and repeat flag, starts the hand and marks the layer active; p_hideHand stops
 * the hand's actions, hides it and clears the active flag. Input only reaches the callout, which
 * gets the same tutorial callback.
 */
package com.valritor.polysyllable;

class c_TutorialLayer extends c_Node2d implements c_IUserInputReceiver{
  
  c_ITutorialCallback m_callback = null;
  c_Hand m_hand = null;
  c_Point m_lastTapPos = null;
  boolean m_lastTapRepeatedly = false;
  boolean m__isActive = false;
  c_Callout m_callout = null;
  
  public c_TutorialLayer(){
  }
  
  public final c_TutorialLayer m_TutorialLayer_new(float t_width,float t_height,c_ITutorialCallback t_callback){
    super.m_Node2d_new();
    p_setSize(t_width,t_height,true,true);
    m_callback=t_callback;
    // Hand size is 8% of the device height; it starts hidden on layer 1.
    m_hand=new c_Hand().m_Hand_new(bb_app.g_DeviceHeight()*0.08f,15.0f,this);
    p_addChild2(m_hand,1);
    m_hand.p_visible2(false);
    return this;
  }
  /**
   * Makes no hand and no callback, so the hand-based methods need the three-argument constructor.
   */
  public final c_TutorialLayer m_TutorialLayer_new2(){
    super.m_Node2d_new();
    return this;
  }
  public final void p_doTapAt(float t_x,float t_y,boolean t_repeatedly){
    m_lastTapPos=new c_Point().m_Point_new2(t_x,t_y);
    m_lastTapRepeatedly=t_repeatedly;
    m_hand.p_doTapAt(t_x,t_y,t_repeatedly);
    m__isActive=true;
  }
  public final void p_showCallout(String t_title,String t_msg,c_BitmapFont t_font,int t_fontSize,c_Point t_tipPosition,int[] t_textColor,int[] t_frameColor,float t_bRadius,float t_margin,float t_pScale,float t_vMarg,boolean t_closable){
    // Only one callout is kept: any previous one is removed before the new one is added.
    if(m_callout!=null){
      p_removeChild(m_callout);
    }
    // The callout gets the layer's size along with the tip position.
    m_callout=new c_Callout().m_Callout_new(m_callback,t_title,t_msg,t_font,t_fontSize,t_textColor,t_frameColor,t_bRadius,t_margin,t_pScale,t_vMarg,t_closable,p_width(),p_height(),t_tipPosition);
    m_callout.p_setPosition(t_tipPosition.m_x,t_tipPosition.m_y);
    p_addChild(m_callout);
    m_callout.p_show(true);
  }
  public final void p_setCalloutCloseable(boolean t_closable){
    if(m_callout!=null){
      m_callout.m_closable=t_closable;
    }
  }
  public final boolean p_receiveInput(){
    // Without a callout the layer reports input as not handled.
    if(m_callout!=null){
      return m_callout.p_receiveInput();
    }
    return false;
  }
  public final void p_hideHand(){
    m_hand.p_removeAllActions();
    m_hand.p_visible2(false);
    m__isActive=false;
  }
}
