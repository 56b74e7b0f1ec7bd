/*
 * Builds a row with a coin icon marked "+" and a number beside it. Any touch inside the row
 * becomes a purchase-dialog request for one currency. The constructor lays out the coin and the
 * label from the given height. Then p_value sets the text and widens the node to fit both parts. A
 * touch reaches the active scene only if that scene implements c_ICoinCounterCallback.
 */
package com.valritor.polysyllable;

class c_CoinCounter extends c_Node2d implements c_IUserInputReceiver
{
	int m_currencyId=0;
	c_Sprite m_coin=null;
	c_Label m_counter=null;
	public final c_CoinCounter m_CoinCounter_new(float t_height,int t_currencyId){
		super.m_Node2d_new();
		p_setSize(1.0f,t_height,true,true);
		m_currencyId=t_currencyId;
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		// Scales the coin to 80% of the row height; e.g. a height of 50 with a coin image 200 high
		// gives a factor of 40/200 = 0.2.
		m_coin.p_resizeBy2(0.8f*t_height/m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(0.0f,0.5f);
		m_coin.p_setPosition(0.0f,t_height*0.5f);
		m_coin.p_setColor2(c_ImageManager.m_CURRENCY_COLOR[t_currencyId]);
		p_addChild(m_coin);
		m_counter=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_counter.p_resizeBy2(0.8f*t_height/m_counter.p_height(),true,true);
		m_counter.p_setAnchorPoint(0.0f,0.5f);
		// The label starts 2% past the coin's width, and its y of 0.54 of the height sits just
		// below the middle.
		m_counter.p_setPosition(m_coin.p_width()*1.02f,t_height*0.54f);
		// The text colour is chosen once here, so a later night-mode switch does not recolour this
		// label.
		if(c_ImageManager.m_isNightMode){
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		p_addChild(m_counter);
		c_Label t_plus=new c_Label().m_Label_new("+",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_plus.p_resizeBy2(0.95f*m_coin.p_width()/t_plus.p_width(),true,true);
		t_plus.p_setPosition(m_coin.p_width()*0.5f,m_coin.p_height()*0.54f);
		m_coin.p_addChild(t_plus);
		// Sets the initial "0" text and, through it, the starting width of the node.
		p_value(0);
		return this;
	}
	public final c_CoinCounter m_CoinCounter_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_value(int t_value){
		m_counter.p_setText2(String.valueOf(t_value),"");
		m__value=t_value;
		// The width is recomputed on every change because the label's width follows the number of
		// digits.
		p_setSize(m_coin.p_width()*1.02f+m_counter.p_width(),p_height(),false,false);
	}
	int m__value=0;
	public final int p_value2(){
		return m__value;
	}
	@Override public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			if(bb_director.g_activeScene!=null){
				c_ICoinCounterCallback t_csc=bb_std_lang.as(c_ICoinCounterCallback.class,bb_director.g_activeScene);
				if(t_csc!=null){
					t_csc.p_showPurchaseDialog(m_currencyId);
				}
			}
			// Returns true for any touch inside the bounds, so the touch is consumed even when the
			// scene offers no callback.
			return true;
		}
		return false;
	}
}
