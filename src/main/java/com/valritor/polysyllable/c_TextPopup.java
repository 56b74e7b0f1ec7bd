/*
 * A popup with a header, a grey wrapped message and an OK button. The constructor sizes the text
 * and button from the device height and popup width, then centres the message between header and
 * button; tapping OK hides the popup and reports button 0 to the callback.
 */
package com.valritor.polysyllable;

class c_TextPopup extends c_Popup {
	c_Label m_textLabel = null;
	c_RoundedButton m_okButton = null;

	public final void p_setMsg(String t_header,String t_message){
		this.m_textLabel.p_setText2(t_message,"");
		this.m_headerLabel.p_setText2(t_header,"");
	}
	public final c_TextPopup m_TextPopup_new(float t_width,float t_height,String t_header,String t_message,c_IDialogCallback t_dialogCallback,float t_relTextHeight){
		super.m_Popup_new(t_width,t_height,t_header,t_dialogCallback);
		// Font scale: device height 800, relative height 0.03 and font height 24 give 1.0;
		// language 2 shrinks it by a tenth, and ids from 7 on apply the shared multiplier.
		float t_msgHeight=(bb_app.g_DeviceHeight()*t_relTextHeight)/bb_.g_thinFont.p_GetFontHeight();
		if(bb_director.g_uiLanguageId==2){
			t_msgHeight*=0.9f;
		}else{
			if(bb_director.g_uiLanguageId>=7){
				t_msgHeight*=bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
			}
		}
		this.m_textLabel=new c_Label().m_Label_new(t_message,bb_.g_thinFont,t_msgHeight,2,false,false,t_width*0.9f,0.0f,"");
		this.m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(this.m_textLabel);
		this.m_okButton=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,c_UIText.m_ok[bb_director.g_uiLanguageId].toUpperCase(),bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f,0.8f);
		// The button's height becomes 5.5% of the device height, unless that would make it wider
		// than 80% of the popup.
		this.m_okButton.p_resizeBy2(bb_math.g_Min2((bb_app.g_DeviceHeight()*0.055f)/this.m_okButton.p_height(),(t_width*0.8f)/this.m_okButton.p_width()),true,true);
		this.m_okButton.p_setPosition(t_width*0.5f,t_height-this.m_okButton.p_height()*1.25f);
		p_addChild(this.m_okButton);
		// Has to come after the button is placed, since the message is centred against the
		// button's top edge.
		this.m_textLabel.p_setPosition(t_width*0.5f,this.m_headerBg.p_bottom()+(this.m_okButton.p_top()-this.m_headerBg.p_bottom())*0.5f);
		return this;
	}
	public final c_TextPopup m_TextPopup_new2(){
		super.m_Popup_new2();
		return this;
	}
	@Override
	public final boolean p_receiveInput(){
		// Input the base popup already consumed is never tested against the OK button.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0 && this.m_okButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			p_show(false);
			if(this.m_callback!=null){
				this.m_callback.p_onButtonPressed(this,0);
			}
			return true;
		}
		return false;
	}
}
