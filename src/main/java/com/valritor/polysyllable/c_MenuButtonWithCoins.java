/*
 * Builds a rounded menu button node whose children are a grey nine-slice background, a bold title,
 * a faded subtitle, a tinted coin icon with a cost label under it, and an optional red info badge.
 * Every size is a fraction of the button's width or height, and each label is scaled by the ratio
 * of its wanted height to its natural height. p_setCostText can rewrite the cost later and
 * p_setEnabled dims the foreground; both use the children made by the full constructor.
 */
package com.valritor.polysyllable;

class c_MenuButtonWithCoins extends c_Node2d
{
	int m_index = 0;
	c_Label m_bigLabel = null;
	c_Label m_smallLabel = null;
	c_Sprite m_coin = null;
	c_Label m_coinsLabel = null;
	c_Sprite m_infoLabel = null;
	boolean m_isEnabled = true;
	/**
	 * An empty costText is derived from the cost: zero or less shows the localized free text, a
	 * positive cost shows the number, and if the balance check is not skipped and the cost exceeds
	 * the balance of currency 0, the localized get text is shown instead. A non-empty costText is
	 * shown as given.
	 */
	public final void p_setCostText(int t_cost,boolean t_skipBalanceCheck,String t_costText){
		if(t_costText.length()<=0){
			t_costText=c_UIText.m_free[bb_director.g_uiLanguageId];
			if(t_cost>0){
				t_costText=String.valueOf(t_cost);
				if(!t_skipBalanceCheck && t_cost>bb_.g_currencyManager.p_getBalance(0)){
					t_costText=c_UIText.m_get[bb_director.g_uiLanguageId];
				}
			}
		}
		m_coinsLabel.p_setText2(t_costText,"");
		// Each call resets the label to 85% of the subtitle height, so new text never inherits the
		// previous shrink.
		m_coinsLabel.p_resizeBy2(m_smallLabel.p_height()*0.85f/m_coinsLabel.p_height(),true,true);
		if(m_coinsLabel.p_right()>p_width()){
			// The label is centred on its x, so this factor makes its half width equal the gap to
			// the right edge. Example: width 200, x 180, label width 60 gives (20/60)*2 = 0.667, a
			// new width of 40, right edge at 200.
			m_coinsLabel.p_resizeBy2((p_width()-m_coinsLabel.p_x())/m_coinsLabel.p_width()*2.0f,true,true);
		}
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(int t_index,float t_width,float t_height,int[] t_textColor,String t_bigText,String t_smallText,int t_cost,int[] t_coinColor,boolean t_skipBalanceCheck,String t_costText,String t_infoText){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_index=t_index;
		c_NineSlice t_button=new c_NineSlice().m_NineSlice_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true);
		t_button.p_setSize(t_width,t_height,true,true);
		t_button.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(t_button);
		t_button.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		float t_textHeightMultiplier=0.45f;
		float t_smallTextHeightMultiplier=0.36f;
		// Language ids 1 and 2 keep 0.45 and 0.36; ids 7 and above scale 0.47 and 0.36 by the font
		// height multiplier; all others use 0.47 for the title and keep 0.36.
		if(bb_director.g_uiLanguageId==1 || bb_director.g_uiLanguageId==2){
		}else{
			if(bb_director.g_uiLanguageId>=7){
				t_textHeightMultiplier=0.47f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
				t_smallTextHeightMultiplier=0.36f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
			}else{
				t_textHeightMultiplier=0.47f;
			}
		}
		m_bigLabel=new c_Label().m_Label_new(t_bigText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_bigLabel.p_setColor2(t_textColor);
		// Example: button height 100, multiplier 0.45 and natural label height 30 give a factor of
		// 1.5, so the title ends 45 high.
		m_bigLabel.p_resizeBy2(t_textHeightMultiplier*t_height/m_bigLabel.p_height(),true,true);
		m_bigLabel.p_setAnchorPoint(0.0f,1.0f);
		m_bigLabel.p_setPosition(t_width*0.04f,t_height*0.62f);
		p_addChild(m_bigLabel);
		m_smallLabel=new c_Label().m_Label_new(t_smallText,bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_smallLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_smallLabel.p_resizeBy2(t_smallTextHeightMultiplier*t_height/m_smallLabel.p_height(),true,true);
		m_smallLabel.p_setAnchorPoint(0.0f,0.5f);
		m_smallLabel.p_setPosition(t_width*0.05f,t_height*0.7f);
		m_smallLabel.p_setAlpha(0.75f,true);
		p_addChild(m_smallLabel);
		// The coin sits 5% of the width in from the right, less 0.28 of the height; width 400 and
		// height 100 give x = 380 - 28 = 352.
		float t_coinX=t_width*0.95f-t_height*0.28f;
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_setColor2(t_coinColor);
		m_coin.p_resizeBy2(t_height*0.47f/m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(0.5f,1.0f);
		m_coin.p_setPosition(t_coinX,t_height*0.57f);
		p_addChild(m_coin);
		m_coinsLabel=new c_Label().m_Label_new(" ",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_coinsLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_coinsLabel.p_resizeBy2(m_smallLabel.p_height()*0.85f/m_coinsLabel.p_height(),true,true);
		m_coinsLabel.p_setAnchorPoint(0.5f,0.5f);
		m_coinsLabel.p_setPosition(t_coinX,t_height*0.73f);
		// Runs after the label is positioned because the overflow check in p_setCostText reads the
		// label's x and right edge.
		p_setCostText(t_cost,t_skipBalanceCheck,t_costText);
		p_addChild(m_coinsLabel);
		if(t_infoText.length()>0){
			m_infoLabel=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
			m_infoLabel.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			c_Label t_labelInfo=new c_Label().m_Label_new(t_infoText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
			// The badge is the text's width plus 5% and 90% of its height, with the text centred
			// just below the middle.
			m_infoLabel.p_setSize(t_labelInfo.p_width()*1.05f,t_labelInfo.p_height()*0.9f,true,true);
			t_labelInfo.p_setPosition(m_infoLabel.p_width()*0.5f,m_infoLabel.p_height()*0.54f);
			m_infoLabel.p_addChild(t_labelInfo);
			// Uses the smaller of two factors, one fitting the height to the title's top plus 7.5%
			// of the button height and one fitting the width to the space left of the coin, so the
			// badge respects both limits.
			m_infoLabel.p_resizeBy2(bb_math.g_Min2((m_bigLabel.p_top() + t_height*0.075f)/m_infoLabel.p_height(),(m_coin.p_left()-t_height*0.05f)/m_infoLabel.p_width()),true,true);
			m_infoLabel.p_setAnchorPoint(0.0f,0.85f);
			m_infoLabel.p_setPosition(t_height*0.05f,m_bigLabel.p_top());
			p_addChild(m_infoLabel);
		}
		return this;
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Disabled halves alpha on the labels, coin and badge; the background keeps its look.
	 */
	public final void p_setEnabled(boolean t_enable){
		m_isEnabled=t_enable;
		float t_alpha=1.0f;
		if(!m_isEnabled){
			t_alpha=0.5f;
		}
		m_bigLabel.p_setAlpha(t_alpha,true);
		m_smallLabel.p_setAlpha(t_alpha,true);
		m_coinsLabel.p_setAlpha(t_alpha,true);
		m_coin.p_setAlpha(t_alpha,true);
		if(m_infoLabel!=null){
			m_infoLabel.p_setAlpha(t_alpha,true);
		}
	}
}
