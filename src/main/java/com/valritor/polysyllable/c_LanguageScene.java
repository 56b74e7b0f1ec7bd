/*
 * Shows the language picker: a full-screen background and one rounded button per active language,
 * with the system language first, stacked around the middle of the safe area. A tap on the current
 * language goes to the title scene. A tap on another language saves it and switches fonts, either
 * at once or after a loading message and a 250 timer action whose completion calls
 * p_changeFontsAndExit(false). m_isLocked ignores further taps once a switch starts.
 */
package com.valritor.polysyllable;

class c_LanguageScene extends c_Scene implements c_IActionCallback{
	float m_btnHeight;
	float m_btnWidth;
	c_BitmapFont m_languageNamesFont;
	/**
	 * Starts at -1 so the first button gets palette entry 0.
	 */
	int m_bgColorIndex;
	boolean m_isLocked;
	c_ArrayList8 m_buttons;
	public c_LanguageScene(){
		m_btnHeight=.0f;
		m_btnWidth=.0f;
		m_languageNamesFont=null;
		m_bgColorIndex=-1;
		m_buttons=(new c_ArrayList8()).m_ArrayList_new();
		m_isLocked=false;
	}
	public final void p_addLanguageButton(int t_langId){
		// Moves to the next palette index, bounded by 0 and the last palette index, so buttons get
		// successive palette colours.
		m_bgColorIndex=bb_utilities.g_wrapNumber(m_bgColorIndex+1,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1);
		c_RoundedButton t_btn=new c_RoundedButton().m_RoundedButton_new(m_btnWidth,m_btnHeight,c_UIText.m_language[t_langId].toUpperCase(),m_languageNamesFont,c_UIGraphics.m_COLOR_WHITE,c_ImageManager.m_PALETTE[m_bgColorIndex],bb_std_lang.emptyIntArray,0.2f,0.8f);
		// Stores the language index as text; p_receiveInput compares it with the UI language id
		// and parses it back.
		t_btn.m_id=String.valueOf(t_langId);
		m_buttons.p_Add6(t_btn);
		p_addChild(t_btn);
	}
	public final c_LanguageScene m_LanguageScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		if(c_ImageManager.m_isNightMode){
			t_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
		}
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_bg);
		String t_systemLanguageCode=nuts.userLanguage();
		if(t_systemLanguageCode.length()!=0){
			// Keeps the first two letters in lower case; an empty code stays empty and matches no
			// entry in g_langCodesLong.
			t_systemLanguageCode=bb_std_lang.slice(t_systemLanguageCode,0,2).toLowerCase();
		}
		int t_systemLanguageId=-1;
		int t_activeLanguageCount=0;
		int t_i=0;
		while(t_i<bb_std_lang.length(c_Config.m_langActive)){
			// Counts languages marked 1 and records the system language's index among them, for
			// sizing and ordering.
			if(c_Config.m_langActive[t_i]==1){
				t_activeLanguageCount+=1;
				if(bb_director.g_langCodesLong[t_i].compareTo(t_systemLanguageCode)==0){
					t_systemLanguageId=t_i;
				}
			}
			t_i+=1;
		}
		// Takes the smaller of the safe height divided among the buttons with 1.25 spacing and
		// 6.6% of the safe height. With a safe height of 1000 and 4 languages, min(200, 66) = 66.
		// The width is capped at 80% of the screen and at four times the height.
		m_btnHeight=bb_math.g_Min2(p_safeHeight()/(float)(t_activeLanguageCount)/1.25f,p_safeHeight()*0.055f*1.2f);
		m_btnWidth=bb_math.g_Min2(p_width()*0.8f,m_btnHeight/0.25f);
		m_languageNamesFont=c_BitmapFont.m_Load("fonts/noto/noto_medium_white_44_language_names.txt",false);
		if(t_systemLanguageId>=0){
			p_addLanguageButton(t_systemLanguageId);
		}
		int t_i2=0;
		while(t_i2<bb_std_lang.length(c_Config.m_langActive)){
			// Adds the remaining languages in index order, skipping the one already added first.
			if(c_Config.m_langActive[t_i2]!=0 && t_i2!=t_systemLanguageId){
				p_addLanguageButton(t_i2);
			}
			t_i2+=1;
		}
		int t_totalButtons=m_buttons.p_Size();
		float t_y=p_safeTopY()+p_safeHeight()*0.5f;
		// Centres the stack: with 3 buttons the offset is 1, so the buttons sit at -1, 0 and +1
		// steps of 1.25 button heights around the middle.
		float t_offsetY=((float)(t_totalButtons)-1.0f)*0.5f;
		int t_i3=0;
		while(t_i3<t_totalButtons){
			c_RoundedButton t_btn;
			t_btn=m_buttons.p_Get2(t_i3);
			t_btn.p_setPosition(p_width()*0.5f,t_y+((float)(t_i3)-t_offsetY)*t_btn.p_height()*1.25f);
			t_i3+=1;
		}
		return this;
	}
	public final void p_changeFontsAndExit(boolean t_initFonts){
		if(t_initFonts){
			int t_i=0;
			while(t_i<m_buttons.p_Size()){
				m_buttons.p_Get2(t_i).p_visible2(false);
				t_i+=1;
			}
			// The font scale makes the text 5% of the screen height; it is centred (align 2),
			// wraps at 80% of the width and uses the current UI language code.
			c_Label t_loadingMessage=new c_Label().m_Label_new(c_UIText.m_loading[bb_director.g_uiLanguageId],m_languageNamesFont,p_height()*0.05f/m_languageNamesFont.p_GetFontHeight(),2,false,false,p_width()*0.8f,0.0f,bb_director.g_uiLanguageCode(false));
			t_loadingMessage.p_setPosition(p_width()*0.5f,p_height()*0.45f);
			p_addChild(t_loadingMessage);
			if(!c_ImageManager.m_isNightMode){
				t_loadingMessage.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			}
			c_TimerAction t_loadFontsAction=new c_TimerAction().m_TimerAction_new(250,0,this,false);
			p_addAction(t_loadFontsAction);
		}else{
			// Reached through p_onActionComplete once the timer ends, or directly when no loading
			// message is needed.
			bb_std_lang.as(c_GameActivity.class,bb_director.g_activity).p_loadFonts();
			c_TitleScene t_nextScene=new c_TitleScene().m_TitleScene_new();
			bb_director.g_replaceScene(t_nextScene,true,true);
		}
	}
	public final boolean p_receiveInput(){
		// The back button exits the app even while m_isLocked is set.
		if(bb_director.g_activity.p_isBackPressed(false)){
			bb_director.g_activity.p_exitApp();
			return true;
		}else{
			if(m_isLocked){
				return false;
			}
			if(bb_input.g_TouchHit(0)!=0){
				int t_i=0;
				while(t_i<m_buttons.p_Size()){
					c_RoundedButton t_btn;
					t_btn=m_buttons.p_Get2(t_i);
					if(t_btn.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						if(t_btn.m_id.compareTo(String.valueOf(bb_director.g_uiLanguageId))!=0){
							m_isLocked=true;
							c_ProgressManager.m_setLanguage(Integer.parseInt(t_btn.m_id.trim()));
							c_ProgressManager.m_saveData();
							// Reads g_uiLanguageId after m_setLanguage has run: ids of 7 and above
							// show the loading message and defer font loading, and lower ids load
							// fonts at once.
							p_changeFontsAndExit(bb_director.g_uiLanguageId>=7);
						}else{
							c_TitleScene t_nextScene=new c_TitleScene().m_TitleScene_new();
							bb_director.g_replaceScene(t_nextScene,true,true);
						}
						// Stops at the first button hit and reports the input as handled.
						return true;
					}
					t_i+=1;
				}
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_source,c_Node2d t_target){
		p_changeFontsAndExit(false);
	}
}
