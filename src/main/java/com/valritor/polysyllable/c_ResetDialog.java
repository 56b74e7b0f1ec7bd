/*
 * Builds a confirmation popup for erasing progress, with a wrapped warning label, a red Reset
 * button (index 0) and a green Cancel button (index 1). On a fresh touch that the base popup has
 * not already taken, a hit on either button plays a sound, hides the dialog and passes the
 * button's index to the callback.
 */
package com.valritor.polysyllable;

class c_ResetDialog extends c_Popup{
	c_RoundedButton[] m_buttons=new c_RoundedButton[2];
	public final c_ResetDialog m_ResetDialog_new(float dialogWidth,float dialogHeight,String title,c_IDialogCallback callback){
		super.m_Popup_new(dialogWidth,dialogHeight,title,callback);
		// Label size is 3.5% of device height scaled by the font multiplier and divided by the
		// thin font's height.
		float txtHeight=0.035f*(float)bb_app.g_DeviceHeight()*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/(float)bb_.g_thinFont.p_GetFontHeight();
		c_Label helpLabel=new c_Label().m_Label_new(c_UIText.m_eraseWarning[bb_director.g_uiLanguageId],bb_.g_thinFont,txtHeight,2,false,false,dialogWidth*0.9f,0.0f,"");
		helpLabel.p_setPosition(dialogWidth*0.5f,dialogHeight*0.32f);
		helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(helpLabel);
		m_buttons[0]=new c_RoundedButton().m_RoundedButton_new(100.0f,25,c_UIText.m_reset[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f,0.8f);
		m_buttons[1]=new c_RoundedButton().m_RoundedButton_new(100.0f,25,c_UIText.m_cancel[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_GREEN,bb_std_lang.emptyIntArray,0.2f,0.8f);
		float maxRatio=bb_app.g_DeviceHeight()*0.055f/m_buttons[0].p_height();
		// The scale is the smaller of two ratios: the one that makes the button 5.5% of device
		// height and the one that makes it 80% of dialog width.
		m_buttons[0].p_resizeBy2(bb_math.g_Min2(maxRatio,dialogWidth*0.8f/m_buttons[0].p_width()),true,true);
		m_buttons[0].p_setPosition(dialogWidth*0.5f,dialogHeight*0.62f);
		p_addChild(m_buttons[0]);
		// Cancel is sized from its own measurements, so its scale can differ from the Reset
		// button's.
		float maxRatio2=bb_app.g_DeviceHeight()*0.055f/m_buttons[1].p_height();
		m_buttons[1].p_resizeBy2(bb_math.g_Min2(maxRatio2,dialogWidth*0.8f/m_buttons[1].p_width()),true,true);
		m_buttons[1].p_setPosition(dialogWidth*0.5f,dialogHeight*0.82f);
		p_addChild(m_buttons[1]);
		return this;
	}
	public final c_ResetDialog m_ResetDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	@Override public final boolean p_receiveInput(){
		if (super.p_receiveInput()){
			return true;
		}
		
		// Only touch 0 is checked, and only on the frame it goes down; the first button containing
		// the point wins.
		if (bb_input.g_TouchHit(0)!=0){
			int i=0;
			while (i<bb_std_lang.length(m_buttons)){
				if (m_buttons[i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,i);
					return true;
				}
				i+=1;
			}
		}
		return false;
	}
}
