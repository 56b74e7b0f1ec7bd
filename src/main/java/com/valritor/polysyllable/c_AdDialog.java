/*
 * Shows a popup that advertises an app, with a wrapped message, a red install button and a remind
 * label. Input goes first to the popup base. A touch on install or remind then plays sound 0,
 * hides the popup and reports index 0 or 1 to the callback. Any other input returns false.
 */
package com.valritor.polysyllable;

class c_AdDialog extends c_Popup{
	c_RoundedButton m_downloadButton=null;
	c_Label m_remindButton=null;
	public final c_AdDialog m_AdDialog_new(float t_w,float t_h,String t_title,String t_message,c_IDialogCallback t_callback){
		m_Popup_new(t_w,t_h,t_title,t_callback);
		// The font scale gives text 3.5% of the device height, times the shared font multiplier.
		float t_fontScale=((bb_app.g_DeviceHeight()*.035f)*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER)/bb_.g_thinFont.p_GetFontHeight();
		c_Label t_messageLabel=(new c_Label()).m_Label_new(t_message,bb_.g_thinFont,t_fontScale,2,false,false,t_w*.9f,.0f,"");
		t_messageLabel.p_setPosition(t_w*.5f,t_h*.42f);
		t_messageLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(t_messageLabel);
		// The 100 by 25 size sets only the 4:1 shape; the real size comes from the resize below.
		m_downloadButton=(new c_RoundedButton()).m_RoundedButton_new(100.0f,25.0f,c_UIText.m_install[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,.2f,.8f);
		// Sized by height to 5.5% of device height, capped so its width is at most 80% of the
		// popup width.
		m_downloadButton.p_resizeBy2(bb_math.g_Min2((bb_app.g_DeviceHeight()*.055f)/m_downloadButton.p_height(),(t_w*.8f)/m_downloadButton.p_width()),true,true);
		m_downloadButton.p_setPosition(t_w*.5f,t_h*.73f);
		p_addChild(m_downloadButton);
		m_remindButton=(new c_Label()).m_Label_new(c_UIText.m_remind[bb_director.g_uiLanguageId],bb_.g_thinFont,t_fontScale,2,false,false,t_w*.9f,.0f,"");
		m_remindButton.p_setPosition(t_w*.5f,t_h*.9f);
		m_remindButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		p_addChild(m_remindButton);
		return this;
	}
	public final c_AdDialog m_AdDialog_new2(){
		m_Popup_new2();
		return this;
	}
	@Override
	public final boolean p_receiveInput(){
		// The base popup gets the first chance at the input, and its handling stops further checks
		// here.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_downloadButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				p_show(false);
				// The callback tells install (0) from remind (1) only by this index.
				m_callback.p_onButtonPressed(this,0);
				return true;
			}else{
				if(m_remindButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,1);
					return true;
				}
			}
		}
		return false;
	}
}
