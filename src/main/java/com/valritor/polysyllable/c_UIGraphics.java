/*
 * Shared grey and white color constants plus safe-area insets. The insets are fetched from
 * nuts.getSafeAreaInsets the first time a getter finds the array empty; index 0 is the top inset
 * and index 1 the bottom.
 */
package com.valritor.polysyllable;

class c_UIGraphics{
  
  static int[] m_COLOR_WHITE;
  static int[] m_COLOR_BLACK;
  static int[] m_COLOR_GREY_248;
  static int[] m_COLOR_GREY_224;
  static int[] m_COLOR_GREY_192;
  static int[] m_COLOR_GREY_160;
  static int[] m_COLOR_GREY_128;
  static int[] m_COLOR_GREY_96;
  static int[] m_COLOR_GREY_64;
  static int[] m_COLOR_GREY_56;
  static int[] m_COLOR_GREY_48;
  static int[] m_COLOR_GREY_32;
  static float[] m_SAFE_MARGINS;
  
  public c_UIGraphics(){
  }
  
  static public void m_initSafeMargins(){
    m_SAFE_MARGINS=nuts.getSafeAreaInsets();
  }
  static public float m_SAFE_BOTTOM(){
    if(bb_std_lang.length(m_SAFE_MARGINS)==0){
      m_initSafeMargins();
    }
    return m_SAFE_MARGINS[1];
  }
  static public float m_SAFE_TOP(){
    if(bb_std_lang.length(m_SAFE_MARGINS)==0){
      m_initSafeMargins();
    }
    return m_SAFE_MARGINS[0];
  }
  /**
   * Shifts each of the three channels by the amount and clamps to 0..255; e.g. base (250, 100, 0)
   * with +10 gives (255, 110, 10).
   */
  static public int[] m_makeColor(int[] t_baseColor,int t_amount){
    int[] t_color=new int[3];
    for(int t_i=0;t_i<3;t_i=t_i+1){
      t_color[t_i]=bb_math.g_Clamp(t_baseColor[t_i]+t_amount,0,255);
    }
    return t_color;
  }
  static public float m_SAFE_HEIGHT(){
    // Device height minus both insets, so it triggers the lazy inset load too.
    return bb_app.g_DeviceHeight()-m_SAFE_TOP()-m_SAFE_BOTTOM();
  }
}
