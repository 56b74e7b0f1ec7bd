/*
 * Top-left-anchored node whose size follows the scene it is attached to and whose position is
 * clamped to that scene's viewport bounds.
 */
package com.valritor.polysyllable;

class c_Viewport extends c_Node2d{
  
  public c_Viewport(){
  }
  
  public final c_Viewport m_Viewport_new(){
    super.m_Node2d_new();
    p_setAnchorPoint(0.0f,0.0f);
    return this;
  }
  public void p_setPosition(float t_x,float t_y){
    // Each axis is clamped to the scene's bounds; e.g. bounds 0..100 turn (150, -5) into (100, 0).
    super.p_setPosition(bb_math.g_Clamp2(t_x,p_scene().m_minViewportX,p_scene().m_maxViewportX),bb_math.g_Clamp2(t_y,p_scene().m_minViewportY,p_scene().m_maxViewportY));
  }
  public void p_setScene(c_Scene t_scene){
    super.p_setScene(t_scene);
    p_setSize(t_scene.p_width(),t_scene.p_height(),true,true);
  }
}
