/*
 * A popup that shows one priced button per sku of a currency, plus an optional free button placed
 * last. The constructor stacks the buttons vertically below the header. p_show resizes the popup
 * for the free slot and starts or stops its countdown, a 250 ms timer action that
 * p_onActionComplete uses to refresh the label until the bonus alarm time passes. A touch on an
 * enabled, visible button closes the popup and passes that button's index to the dialog callback.
 */
package com.valritor.polysyllable;

class c_PurchaseDialog extends c_Popup{
	boolean m_withFreeOption=false;
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[0];
	int m_countToMs=0;//-1 - no countdown, otherwise target time of the countdown in milliseconds
	c_TimerAction m_timer=null;
	public final c_PurchaseDialog m_PurchaseDialog_new(float wf,float hf,String label,int currencyId,c_IDialogCallback dc,boolean withFreeOption){
		super.m_Popup_new(wf,hf,label,dc);
		this.m_withFreeOption=withFreeOption;
		
		int numButtons=bb_std_lang.length(bb_.g_currencyManager.m_skuQuantity[currencyId]);
		if(withFreeOption){
			numButtons+=1;
		}
		
		float buttonAreaHeight=p_height()-m_headerBg.p_bottom();
		// Each button takes bh plus a 0.1*bh gap, with one extra 0.1 margin; e.g. an area of 660
		// with 5 buttons gives bh = 660/5.6 ≈ 117.9. The width is capped at 95% of wf or at 5*bh.
		float bh=buttonAreaHeight/(0.1f+1.1f*(float)(numButtons));
		float bw=bb_math.g_Min2(wf*0.95f,bh*5);
		
		
		float bvSpace=bh*1.1f;
		// Centers the stack: 660 with 5 buttons uses 4*129.6+117.9 ≈ 636.4, so y starts about 11.8
		// below the header.
		float y=m_headerBg.p_bottom()+(buttonAreaHeight-bvSpace*(float)(numButtons-1)-bh)*0.5f;
		
		m_buttons=new c_MenuButtonWithCoins[numButtons];
		
		String[] prices=bb_std_lang.stringArray(bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[currencyId]));
		
		for(int i=0;i<bb_std_lang.length(prices);i=i+1){
			
			// Prefers the store's price text; an unknown product or an empty price falls back to
			// "$" plus the configured price.
			c_Product tr=bb_purchasemanager.g_purchaseManager.p_getProduct(bb_.g_currencyManager.p_getSku(currencyId,i));
			if(tr!=null && tr.p_Price().length()>0){
				prices[i]=tr.p_Price();
			}else{
				prices[i]="$"+String.valueOf(bb_.g_currencyManager.m_skuPrice[currencyId][i]);
			}
		}
		
		String currencyName="";
		// Other currency ids leave the name empty.
		if(currencyId==0){
			currencyName=c_UIText.m_coins[bb_director.g_uiLanguageId].toUpperCase();
		}else if(currencyId==1){
			currencyName=c_UIText.m_tokens[bb_director.g_uiLanguageId].toUpperCase();
		}
		String button=null;
		
		// Five colors, so colorArray[i] holds for at most five buttons.
		int colorArray[][]=new int[][]{c_ImageManager.m_COLOR_D_YELLOW,c_ImageManager.m_COLOR_D_RED,c_ImageManager.m_COLOR_D_GREEN,c_ImageManager.m_COLOR_D_BLUE,c_ImageManager.m_COLOR_D_PURPLE};
		
		for(int i=0;i<bb_std_lang.length(m_buttons);i=i+1){
			// Indexes covered by m_pbBigText get priced labels; an index beyond it, such as the
			// trailing free slot, gets the free-spin label with quantity 0.
			if(i<bb_std_lang.length(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId])){
				button=bb_utilities.g_formatString(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][i],new String[]{currencyName});
				//quantity
				m_buttons[i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(i,bw,bh,colorArray[i],button,c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId]+" "+prices[i],bb_.g_currencyManager.m_skuQuantity[currencyId][i],c_ImageManager.m_CURRENCY_COLOR[currencyId],true,"",c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][i]);
			}else{
				button=c_UIText.m_freeSpin[bb_director.g_uiLanguageId];
				m_buttons[i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(i,bw,bh,colorArray[i],button,c_UIText.m_free[bb_director.g_uiLanguageId],0,c_ImageManager.m_CURRENCY_COLOR[currencyId],true,"?","");
				
			}
			m_buttons[i].p_setAnchorPoint(0.5f,0);
			m_buttons[i].p_setPosition(wf*0.5f,y);
			y+=bvSpace;
			
			p_addChild(m_buttons[i]);
		}
		
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final void p_showFreeOption(boolean newVisible){
		if(m_withFreeOption==false){
			return;
		}
		
		// Returns early when visibility already matches, so the height is not adjusted twice for
		// the same state.
		if(m_buttons[bb_std_lang.length(m_buttons)-1].p_visible()==newVisible){
			return;
		}
		m_buttons[bb_std_lang.length(m_buttons)-1].p_visible2(newVisible);
		
		//grow or shrink the dialog by one button slot
		float deltaY=m_buttons[0].p_height()*1.1f*(newVisible ? 1.0f : -1.0f);
		
		p_setSize(p_width(),p_height()+deltaY,false,false);
		m_standardHeight=m_standardHeight+deltaY;
		m_bg.p_setSize(m_bg.p_width(),m_bg.p_height()+deltaY,false,false);
		m_bg.p_setPosition(p_width()*m_bg.p_anchorX(),p_height()*m_bg.p_anchorY());
		m_shadow.p_setSize(m_shadow.p_width(),m_shadow.p_height()+deltaY,false,false);
		m_shadow.p_setPosition(p_width()*m_shadow.p_anchorX(),p_height()*m_shadow.p_anchorY());	
		
	}
	public final void p_turnTimer(boolean newActive){
		if(newActive){
			if(m_timer!=null){
				// The existing timer is re-initialised; the hasAction check keeps it from being
				// added twice.
				m_timer.p_init4(250,0,this,true);
			}else{
				m_timer=new c_TimerAction().m_TimerAction_new(250,0,this,true);
			}
			if(p_hasAction(m_timer)==false){
				p_addAction(m_timer);
			}
		}else{
			p_removeAction(m_timer);
		}
	}
	public final void p_activateFreeOption(boolean newActive){
		if(newActive==false){
			p_turnTimer(false);
			return;
		}
		
		c_Date nextAlarm=c_BonusManager.m_getBonusAlarm(2);
		
		// Stays -1 unless bonus alarm 2 is still in the future, e.g. 90 s left sets
		// Millisecs()+90000.
		m_countToMs=-1;
		
		if(nextAlarm!=null){
			c_Date now=new c_Date().m_Date_new2(bb_app.g_GetDate2());
			int dt=c_Date.m_diffInSeconds(now,nextAlarm);
			if(dt>0){
				m_countToMs=bb_app.g_Millisecs()+dt*1000;
			}
		}
		
		if(m_countToMs!=-1){//active free timer
			m_buttons[bb_std_lang.length(m_buttons)-1].p_setEnabled(false);
			p_turnTimer(true);
		}else{//active free option
			m_buttons[bb_std_lang.length(m_buttons)-1].p_setEnabled(true);
			p_turnTimer(false);
		}
		
	}	
	public final boolean p_canHaveFreeOption(){
		return true;	
	}
	public final void p_show(boolean newVisible){
		if(newVisible){
			if(m_withFreeOption){
				p_showFreeOption(p_canHaveFreeOption());
			}
		}
		// Also runs on hide, which stops the countdown timer.
		p_activateFreeOption(newVisible);
		super.p_show(newVisible);
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		
		if(bb_input.g_TouchHit(0)!=0){
			for(int i=0;i<bb_std_lang.length(m_buttons);i=i+1){
				// Only the first matching button is handled, and the popup is hidden before the
				// callback fires.
				if(m_buttons[i].m_isEnabled && m_buttons[i].p_visible() && m_buttons[i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,m_buttons[i].m_index);
					return true;
				}
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action a,c_Node2d node){
		if(a==m_timer){
			c_MenuButtonWithCoins free=m_buttons[bb_std_lang.length(m_buttons)-1];
			// 125000 ms left shows formatTime(2,5); zero or less restores the free label and
			// enables the button.
			int totalMs=m_countToMs-bb_app.g_Millisecs();
			if(totalMs<=0){
				p_turnTimer(false);
				free.m_smallLabel.p_setText2(c_UIText.m_free[bb_director.g_uiLanguageId],"");
				free.p_setEnabled(true);
			}else{
				int totalSeconds=totalMs/1000;
				free.m_smallLabel.p_setText2(bb_utilities.g_formatString(c_UIText.m_availableIn[bb_director.g_uiLanguageId],new String[]{bb_utilities.g_formatTime(totalSeconds/60,totalSeconds%60)}),"");
			}
		}else{
			super.p_onActionComplete(a,node);
		}
	}
}
