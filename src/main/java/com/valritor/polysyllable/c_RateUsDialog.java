/*
 * Builds a popup that invites the player to rate the game, with a wrapped help label and two
 * stacked buttons, Rate (index 0) and Close (index 1). The invitation text, and for one mode the
 * header too, depends on g_ratingInvitationMode. Touches are first offered to the base popup; a
 * touch on a button then hides the dialog and passes that button's index to the callback.
 */
package com.valritor.polysyllable;

class c_RateUsDialog extends c_Popup{
	c_Label m_helpLabel=null;
	c_RoundedButton[] m_buttons=new c_RoundedButton[2];
	
	public final c_RateUsDialog m_RateUsDialog_new(float dialogWidth,float dialogHeight,String title,c_IDialogCallback callback){
		super.m_Popup_new(dialogWidth,dialogHeight,title,callback);
		// The target text height is 3.5% of the device height, times the font multiplier, divided
		// by the font's own height, so the label gets a size relative to the thin font.
		float txtHeight=0.035f*(float)bb_app.g_DeviceHeight()*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/(float)bb_.g_thinFont.p_GetFontHeight();
		String invite=c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		// Mode 0 appends the coin offer with the reward count filled in; any other mode appends
		// the free wording and also retitles the header with the rate text.
		if (bb_.g_ratingInvitationMode==0){
			invite+=bb_utilities.g_formatString(c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId],new String[]{String.valueOf(c_BonusManager.m_COINS_FOR_RATING)});
		}
		else{
			invite+=c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			m_headerLabel.p_setText2(c_UIText.m_rate[bb_director.g_uiLanguageId],"");
		}
		m_helpLabel=new c_Label().m_Label_new(invite,bb_.g_thinFont,txtHeight,2,false,false,dialogWidth*0.9f,0.0f,"");
		m_helpLabel.p_setPosition(dialogWidth*0.5f,dialogHeight*0.40f);
		m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_helpLabel);
		float[] yPosPct=new float[]{0.69f,0.85f};
		String[] texts=new String[]{c_UIText.m_rate[bb_director.g_uiLanguageId],c_UIText.m_close[bb_director.g_uiLanguageId]};
		int[][] colors=new int[][]{c_ImageManager.m_COLOR_D_RED,c_UIGraphics.m_COLOR_GREY_192};
		// The array position is the index the callback receives, so reordering texts or colors
		// changes what the caller sees.
		for (int i=0;i<bb_std_lang.length(m_buttons);++i){
			m_buttons[i]=new c_RoundedButton().m_RoundedButton_new(100.0f,25,texts[i],bb_.g_thinFont,bb_std_lang.emptyIntArray,colors[i],bb_std_lang.emptyIntArray,0.2f,0.8f);
			float maxRatio=bb_app.g_DeviceHeight()*0.055f/m_buttons[i].p_height();
			// The scale is the smaller of two ratios: the one that makes the button 5.5% of device
			// height and the one that makes it 80% of dialog width.
			m_buttons[i].p_resizeBy2(bb_math.g_Min2(maxRatio,dialogWidth*0.8f/m_buttons[i].p_width()),true,true);
			m_buttons[i].p_setPosition(dialogWidth*0.5f,dialogHeight*yPosPct[i]);
			p_addChild(m_buttons[i]);
		}
		return this;
	}
	public final c_RateUsDialog m_RateUsDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	@Override public final boolean p_receiveInput(){
		if (super.p_receiveInput()){
			return true;
		}
		
		if (bb_input.g_TouchHit(0)!=0){
			int i=0;
			while (i<bb_std_lang.length(m_buttons)){
				if (m_buttons[i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// The dialog is hidden before the callback runs, and true marks the touch as
					// consumed.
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
