/*
 * Popup holding one coin button per entry in the current UI language's help text list. The buttons
 * are stacked and centred vertically below the header. Costs start at zero until setItemCosts is
 * called. Tapping an enabled button plays a sound, hides the popup and reports that button's index
 * to the callback.
 */
package com.valritor.polysyllable;

class c_PictureHelpDialog extends c_Popup{
	/**
	 * Both array sizes are fixed from the language text when the dialog is created.
	 */
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[bb_std_lang.length(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId])];
	int[] m_cost=new int[bb_std_lang.length(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId])];
	public final c_PictureHelpDialog m_PictureHelpDialog_new(float f_width,float f_height,String f_title,c_IDialogCallback f_callback){
		super.m_Popup_new(f_width,f_height,f_title,f_callback);
		float l_buttonHeight=f_width*0.95f*0.23f;
		float l_buttonGap=l_buttonHeight*1.15f;
		// Centres the stack: the space below the header, minus (n-1) gaps and one button height,
		// halved. Example: header bottom 50, height 500, button 100, gap 115 and n=3 give
		// (450-230-100)/2 = 60, so the first button is at 110.
		float l_buttonY=this.m_headerBg.p_bottom()+((((f_height-this.m_headerBg.p_bottom())-l_buttonGap*(float)(bb_std_lang.length(this.m_buttons)-1))-l_buttonHeight)*0.5f);
		for(int l_i=0;l_i<bb_std_lang.length(this.m_buttons);l_i=l_i+1){
			this.m_buttons[l_i]=(new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(l_i,f_width*0.95f,l_buttonHeight,c_ImageManager.m_PALETTE[l_i],c_TextManager.m_hbBigText[bb_director.g_uiLanguageId][l_i],c_TextManager.m_hbSmallText[bb_director.g_uiLanguageId][l_i],this.m_cost[l_i],c_ImageManager.m_COIN_COLOR,false,"",""));
			this.m_buttons[l_i].p_setAnchorPoint(0.5f,0.0f);
			this.m_buttons[l_i].p_setPosition(f_width*0.5f,l_buttonY);
			l_buttonY+=l_buttonGap;
			p_addChild(this.m_buttons[l_i]);
		}
		return this;
	}
	public final c_PictureHelpDialog m_PictureHelpDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final void p_setItemCosts(int[] f_cost){
		// f_cost must have at least one entry per button.
		this.m_cost=f_cost;
		for(int l_i=0;l_i<bb_std_lang.length(this.m_buttons);l_i=l_i+1){
			this.m_buttons[l_i].p_setCostText(f_cost[l_i],true,"");
		}
	}
	public final void p_updateButtonStatus(){
		bb_.g_currencyManager.p_getBalance(0);
		int l_i=0;
		while(l_i<bb_std_lang.length(this.m_buttons)){
			this.m_buttons[l_i].p_setCostText(this.m_cost[l_i],true,"");
			l_i=l_i+1;
		}
	}
	public boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			int l_i=0;
			while(l_i<bb_std_lang.length(this.m_buttons)){
				// The first enabled button under the touch wins; disabled buttons ignore taps.
				if(this.m_buttons[l_i].m_isEnabled && this.m_buttons[l_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					this.m_callback.p_onButtonPressed(this,l_i);
					return true;
				}
				l_i=l_i+1;
			}
		}
		return false;
	}
}
