/*
 * Builds and drives an in-game ad panel with an icon placeholder holding a mirrored arrow sprite,
 * a bold title, a thin description and an install button, all laid out from the panel height. The
 * constructor sets the layout with empty text and hides the panel. p_init asks the global ad
 * manager for the next ad, refills and refits the labels, requests the icon asynchronously, and
 * shows the panel with a scale action. p_OnLoadImageComplete puts the loaded icon in place of the
 * placeholder only while its URL still matches m_iconURL. A tap on install records the click,
 * opens the store page and calls p_init again to move to another ad.
 */
package com.valritor.polysyllable;

class c_AdArea extends c_Node2d implements c_IOnLoadImageComplete, c_IUserInputReceiver{
	c_RoundedRectangle m_iconPlaceholder=null;
	float m_textLeft=.0f;
	float m_maxTextWidth=.0f;
	c_Label m_titleLabel=null;
	c_Label m_descLabel=null;
	c_RoundedButton m_installButton=null;
	c_Sprite m_icon=null;
	String m_iconURL="";
	public final c_AdArea m_AdArea_new(float t_w,float t_h){
		m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		// The icon is half the panel height, and the placeholder is anchored at its right edge at
		// x=0.55h. With h=200 the icon is 100 wide and spans x=10..110.
		float t_iconSize=t_h*.5f;
		m_iconPlaceholder=new c_RoundedRectangle().m_RoundedRectangle_new(t_iconSize,t_iconSize,t_h*.11f,c_UIGraphics.m_COLOR_GREY_224,false);
		m_iconPlaceholder.p_setAnchorPoint(1.0f,0.0f);
		m_iconPlaceholder.p_setPosition(t_h*.55f,0.0f);
		p_addChild(m_iconPlaceholder);
		c_Sprite t_mirrorIcon=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png","",1,c_Image.m_DefaultFlags));
		t_mirrorIcon.p_resizeBy2((m_iconPlaceholder.p_height()*.45f)/t_mirrorIcon.p_height(),true,true);
		t_mirrorIcon.m_mirrorY=true;
		t_mirrorIcon.p_setPosition(m_iconPlaceholder.p_width()*.55f,m_iconPlaceholder.p_height()*.5f);
		m_iconPlaceholder.p_addChild(t_mirrorIcon);
		// Text starts 10% past the placeholder's right edge. With h=200, m_textLeft is
		// 0.55*200*1.1=121, and the text may use the remaining w-121.
		m_textLeft=t_h*.55f*1.1f;
		m_maxTextWidth=t_w-m_textLeft;
		m_titleLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The title takes the smaller of two scales, one giving 16% of the panel height and one
		// giving the full text width, so it never overflows the text column.
		m_titleLabel.p_resizeBy2(bb_math.g_Min2((t_h*.16f)/m_titleLabel.p_height(),m_maxTextWidth/m_titleLabel.p_width()),true,true);
		m_titleLabel.p_setAnchorPoint(.0f,.0f);
		m_titleLabel.p_setPosition(m_textLeft,t_h*.02f);
		p_addChild(m_titleLabel);
		m_descLabel=(new c_Label()).m_Label_new("",bb_.g_thinFont,(m_titleLabel.p_height()*.8f)/bb_.g_thinFont.p_GetFontHeight(),1,false,false,m_maxTextWidth,.0f,"");
		// Each pass shrinks the description font by 5% until it fits between the title bottom and
		// 1.1 times the placeholder bottom.
		while(m_descLabel.p_height()>(m_iconPlaceholder.p_bottom()*1.1f)-m_titleLabel.p_bottom()){
			m_descLabel.p_setFontScale2(m_descLabel.p_getFontScaleX()*.95f);
		}
		m_descLabel.p_setAnchorPoint(.0f,.0f);
		m_descLabel.p_setPosition(m_textLeft,m_titleLabel.p_bottom());
		p_addChild(m_descLabel);
		float t_buttonHeight=bb_app.g_DeviceHeight()*.055f;
		// The button height is 5.5% of the device height and its width is four times that
		// (height/0.25).
		m_installButton=(new c_RoundedButton()).m_RoundedButton_new(t_buttonHeight/.25f,t_buttonHeight,c_UIText.m_install[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,.2f,.8f);
		m_installButton.p_setAnchorPoint(.5f,1.0f);
		m_installButton.p_setPosition(t_w*.5f,t_h);
		p_addChild(m_installButton);
		// Colors are read from the night-mode flag at call time, so this method has to run again
		// after the flag changes.
		p_updateColors();
		p_visible2(false);
		return this;
	}
	public final c_AdArea m_AdArea_new2(){
		m_Node2d_new();
		return this;
	}
	public final void p_updateColors(){
		if(c_ImageManager.m_isNightMode){
			m_iconPlaceholder.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			m_titleLabel.p_setColor2(c_UIGraphics.m_COLOR_WHITE);
			m_descLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			m_iconPlaceholder.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			m_titleLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
			m_descLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
	}
	public final boolean p_init(){
		if(bb_.g_adManager.p_chooseNextAd()){
			m_iconPlaceholder.p_visible2(true);
			m_titleLabel.p_setText2(bb_.g_adManager.p_adTitle(),"");
			// The title is refit after the text changes, because its width, and so the limiting
			// scale, depends on the text.
			m_titleLabel.p_resizeBy2(bb_math.g_Min2((p_height()*.16f)/m_titleLabel.p_height(),m_maxTextWidth/m_titleLabel.p_width()),true,true);
			String[] t_descText=bb_std_lang.split(bb_.g_adManager.p_adText(),"\n");
			// Only the first line of the ad text is shown, trimmed.
			String t_desc=t_descText[0].trim();
			m_descLabel.p_setText2(t_desc,"");
			m_descLabel.p_setFontScale2((m_titleLabel.p_height()*.8f)/bb_.g_thinFont.p_GetFontHeight());
			while(m_descLabel.p_height()>(m_iconPlaceholder.p_bottom()*1.1f)-m_titleLabel.p_bottom()){
				m_descLabel.p_setFontScale2(m_descLabel.p_getFontScaleX()*.95f);
			}
			// Any previous icon is removed before the new request, and the placeholder (made
			// visible above) shows until the new image arrives.
			if(((m_icon)!=null)){
				p_removeChild((m_icon));
			}
			String t_iconUrl=bb_.g_adManager.p_iconUrl();
			// With no icon URL the placeholder stays visible, and a late load for the old URL no
			// longer matches m_iconURL.
			m_iconURL=t_iconUrl;
			if(t_iconUrl.length()>0){
				bb_asyncloaders.g_LoadImageAsync(t_iconUrl,1,c_Image.m_DefaultFlags,this);
			}
			p_visible2(true);
			// The panel starts at 10% scale, and the ScaleAction with factor 10 brings it back
			// (0.1 × 10 = 1).
			p_resizeBy2(.1f,true,true);
			p_addAction((new c_ScaleAction()).m_ScaleAction_new(10.0f,500,null,23));
			return true;
		}else{
			p_visible2(false);
			if(((m_icon)!=null)){
				p_removeChild((m_icon));
			}
		}
		return false;
	}
	@Override
	public final boolean p_receiveInput(){
		// Only the first touch is checked, and only while the panel is visible.
		if(p_visible() && bb_input.g_TouchHit(0)!=0){
			if(m_installButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				// With an empty appId the tap is still consumed, but nothing is launched.
				if(bb_.g_adManager.p_appId().length()>0){
					bb_.g_adManager.p_setAdClicked();
					bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
					// p_setAdClicked has snoozed the current ad, so this picks a different ad or
					// hides the panel.
					p_init();
				}
				return true;
			}
		}
		return false;
	}
	@Override
	public final void p_OnLoadImageComplete(c_Image t_image,String t_url,c_IAsyncEventSource t_source){
		// Results for an older URL, and failed loads, are dropped, so the placeholder stays.
		if(t_url.compareTo(m_iconURL)!=0){
			return;
		}
		if(t_image==null){
			return;
		}
		if(((m_icon)!=null)){
			p_removeChild((m_icon));
		}
		m_icon=(new c_Sprite()).m_Sprite_new(t_image);
		// The icon is stretched to the placeholder's size and centred on it.
		m_icon.p_setSize(m_iconPlaceholder.p_width(),m_iconPlaceholder.p_height(),true,true);
		m_icon.p_setPosition(m_iconPlaceholder.p_centerX(),m_iconPlaceholder.p_centerY());
		p_addChild(m_icon);
		m_iconPlaceholder.p_visible2(false);
	}
}
