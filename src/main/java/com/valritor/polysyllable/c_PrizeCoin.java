/*
 * Square node with a round coin showing "+value". Focus grows the coin from 70% to the node's full
 * size and colours it by currency: id 0 takes the coin colour and any other id the token colour.
 * Losing focus turns it grey and shrinks it back.
 */
package com.valritor.polysyllable;

class c_PrizeCoin extends c_Node2d{
	int m_currencyId=0;
	int m_value=0;
	c_Sprite m_coin=null;
	public final void p_setFocus(boolean f_hasFocus){
		if(f_hasFocus){
			this.m_coin.p_setSize(p_width()*1.0f,p_height()*1.0f,true,true);
			if(this.m_currencyId==0){
				this.m_coin.p_setColor2(c_ImageManager.m_COIN_COLOR);
			}else{
				this.m_coin.p_setColor2(c_ImageManager.m_TOKEN_COLOR);
			}
		}else{
			this.m_coin.p_setSize(p_width()*0.7f,p_height()*0.7f,true,true);
			this.m_coin.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}
	}
	public final c_PrizeCoin m_PrizeCoin_new(float f_size,int f_currencyId,int f_value){
		super.m_Node2d_new();
		p_setSize(f_size,f_size,true,true);
		this.m_currencyId=f_currencyId;
		this.m_value=f_value;
		this.m_coin=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags)));
		this.m_coin.p_setSize(f_size*0.7f,f_size*0.7f,true,true);
		this.m_coin.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		this.m_coin.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		p_addChild(this.m_coin);
		c_Label l_coinValue=new c_Label().m_Label_new("+"+String.valueOf(f_value),bb_uigraphics.g_boldFont,1.0f,1,false,false,.0f,.0f,"");
		// The label fits within 75% of the coin in both directions.
		l_coinValue.p_resizeBy2(bb_math.g_Min2((this.m_coin.p_height()*0.75f)/l_coinValue.p_height(),(this.m_coin.p_width()*0.75f)/l_coinValue.p_width()),true,true);
		// Placed slightly below centre at 54% of the coin height.
		l_coinValue.p_setPosition(this.m_coin.p_width()*0.5f,this.m_coin.p_height()*0.54f);
		this.m_coin.p_addChild(l_coinValue);
		return this;
	}
	public final c_PrizeCoin m_PrizeCoin_new2(){
		super.m_Node2d_new();
		return this;
	}
}
