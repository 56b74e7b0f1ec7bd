/*
 * Drives the level-select screen, which has a background, a header, a scrolling carousel of level
 * tiles and lazily built dialogs. Input goes first to whichever popup or dialog is visible, in the
 * same order as their z-indexes. Only after that can the back checks, the carousel or the header
 * take it. Tapping a tile makes the tile start an async puzzle load, and m_isDownloading blocks
 * further loads. The puzzle manager then calls p_onPuzzleLoaded, which switches to the puzzle
 * scene. Purchase and spin dialog buttons call back into p_onButtonPressed, and purchase results
 * arrive through p_onPurchaseComplete.
 */
package com.valritor.polysyllable;

class c_LevelScene extends c_Scene implements c_ICarouselCallback, c_IPuzzleManagerCallback, c_ICoinCounterCallback, c_IDialogCallback, c_IPurchaseListener{
	c_HeaderArea m_headerArea=null;
	c_Carousel m_levelList=null;
	int m_bgColorIndex=0;
	boolean m_isLeftTile=true;
	c_PurchaseDialog m_coinPurchaseDialog=null;
	c_PurchaseDialog m_tokenPurchaseDialog=null;
	c_TextPopup m_msgPopup=null;
	c_SpinDialog m_spinDialog=null;
	boolean m_isDownloading=false;
	static int m_lastPlayedLevel;
	c_Shade m_dlgShade=null;
	/**
	 * Static so that c_LevelTile can read it for its number badge colour, which means the
	 * constructor must set it before any tile is built.
	 */
	static int[] m_bgColor;
	public final void p_addTilesToCarousel(){
		// Starts at the current tile count, so calling it again after more levels are added only
		// appends the new tiles.
		for(int i=m_levelList.m_tiles.p_Size();i<bb_.g_puzzleManager.p_getLevelCount();i++){
			// The palette index goes through g_wrapNumber against the palette bounds both here and
			// after each increment, so the array access stays inside the palette.
			m_bgColorIndex=bb_utilities.g_wrapNumber(m_bgColorIndex,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1);
			c_LevelTile tile=new c_LevelTile().m_LevelTile_new(i,m_levelList.p_width(),m_levelList.p_width()*.3f,c_ImageManager.m_PALETTE[m_bgColorIndex],m_isLeftTile);
			m_levelList.p_addTile(tile);
			// Consecutive tiles alternate between placing the thumbnail on the left and on the
			// right.
			m_isLeftTile=!m_isLeftTile;
			m_bgColorIndex=bb_utilities.g_wrapNumber(m_bgColorIndex+1,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1);
		}
	}
	public final void p_scrollToTile(c_LevelTile tile){
		// Takes the tile's bottom-left corner in scene coordinates. For example, if that point is
		// at y 1100 and the safe bottom is 1000, the scroll position drops by 100. Tiles already
		// above that line are left where they are.
		c_Point pos=tile.p_toScene((float)0,tile.p_height());
		if(pos.m_y>p_safeBottomY()){
			m_levelList.p_setScrollPosition((m_levelList.p_getScrollPosition()-(pos.m_y-p_safeBottomY())));
		}
	}
	public final void p_setInitialScrollPosition(){
		//set initial scroll position
		for(int i=0;i<m_levelList.m_tiles.p_Size();i++){
			c_LevelTile t=bb_std_lang.as(c_LevelTile.class, m_levelList.p_getTile(i));
			if(t.m_isLocked==true){
				p_scrollToTile(t);
				break;
			}else if(i==m_levelList.m_tiles.p_Size()-1 && t.m_isComplete==false){
				p_scrollToTile(t);
				break;
			}
		}
	}
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		c_Sprite bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		// This must run before p_addTilesToCarousel, because each tile copies m_bgColor when it is
		// constructed.
		if(c_ImageManager.m_isNightMode==true){
			m_bgColor=c_UIGraphics.m_COLOR_GREY_56;
		}else{
			m_bgColor=c_UIGraphics.m_COLOR_WHITE;
		}
		bg.p_setColor2(m_bgColor);
		bg.p_setSize(p_width(),p_height(),true,true);
		bg.p_setAnchorPoint((float)0,(float)0);
		p_addChild(bg);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*.065f,this);
		m_headerArea.p_setAnchorPoint((float)0,(float)0);
		m_headerArea.p_setPosition((float)0,p_safeTopY());
		p_addChild2(m_headerArea,1);
		float listWidth=(p_width()*.9f);
		// Screens whose width-to-height ratio is at least 0.7 get a narrower list, 80% of the
		// width instead of 90%.
		if(p_width()/p_height()>=.7f){
			listWidth=(p_width()*.8f);
		}
		m_levelList=new c_Carousel().m_Carousel_new(0,this,listWidth,p_safeHeight()-m_headerArea.p_height()*1.12f,true);
		m_levelList.p_setAnchorPoint(.5f,(float)0);
		m_levelList.p_setPosition(p_width()*.5f,p_safeTopY()+m_headerArea.p_height()*1.12f);
		p_addChild(m_levelList);
		p_addTilesToCarousel();
		p_setInitialScrollPosition();
		// The purchase dialogs start hidden on z-indexes 12 and 13. The shade uses 8, the spin
		// dialog 14 and the message popup 15.
		m_coinPurchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*.45f,p_safeHeight()*.49f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,false);
		m_coinPurchaseDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		m_coinPurchaseDialog.p_visible2(false);
		p_addChild2(m_coinPurchaseDialog,12);
		m_tokenPurchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*.45f,p_safeHeight()*.55f,c_UIText.m_getTokens[bb_director.g_uiLanguageId],1,this,true);
		m_tokenPurchaseDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		m_tokenPurchaseDialog.p_visible2(false);
		p_addChild2(m_tokenPurchaseDialog,13);
		return this;
	}
	public final void p_exitScene(){
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// The checks go from the topmost layer down (popup, spin, token, coin), so a visible
		// dialog consumes all input even when it returns false.
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_spinDialog!=null && m_spinDialog.p_visible()){
			return m_spinDialog.p_receiveInput();
		}
		if(m_tokenPurchaseDialog!=null && m_tokenPurchaseDialog.p_visible()){
			return m_tokenPurchaseDialog.p_receiveInput();
		}
		if(m_coinPurchaseDialog!=null && m_coinPurchaseDialog.p_visible()){
			return m_coinPurchaseDialog.p_receiveInput();
		}
		// Each of the three back inputs leaves for the title screen.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene();
			return true;
		}else{
			if(m_levelList.p_receiveInput()){
				return true;
			}
			// The header is only asked to handle input on a touch hit that the carousel did not
			// consume.
			if(bb_input.g_TouchHit(0)!=0){
				if(m_headerArea.p_receiveInput()){
					return true;
				}
			}
		}
		return false;
	}
	public final void p_onCarouselTileTap(int index,c_Node2d tile,float x,float y){
		c_LevelTile lvl=bb_std_lang.as(c_LevelTile.class, tile);
		if(lvl.m_isLocked==true){
			return;
		}
		// While a load is pending, further taps are ignored. The flag is cleared only in
		// p_onPuzzleLoaded.
		if(m_isDownloading==false){
			if(lvl.p_processTouchAt(x,y)==true){
				m_isDownloading=true;
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				// The static variable keeps the tapped level number after this scene is replaced.
				m_lastPlayedLevel=lvl.m_index;
			}
		}
		return;
	}
	public final void p_onLevelsAdded(){
		p_addTilesToCarousel();
		p_setInitialScrollPosition();
	}
	public final void p_removeDownloadSpinner(){
		// Every tile is cleared, because the scene does not track which tile owns the pending
		// icon.
		for(int i=0;i<m_levelList.m_tiles.p_Size();i++){
			c_LevelTile lvl=bb_std_lang.as(c_LevelTile.class, m_levelList.m_tiles.p_Get2(i));
			lvl.p_removeSpinner();
		}
	}
	public final void p_onPuzzleLoaded(c_PuzzleData puzzleData){	
		m_isDownloading=false;
		p_removeDownloadSpinner();
		if(puzzleData.p_isLocked()==true){
			puzzleData.p_unlock();
			puzzleData.p_save(true);
		}
		// Setting "ltut" stops c_LevelTile from adding its tutorial overlay to later tiles.
		if(bb_director.g_sharedPreferences.p_GetItem5("ltut",false)==false){
			bb_director.g_sharedPreferences.p_AddPrim("ltut",true);
			bb_director.g_sharedPreferences.p_commit(false);
		}
		c_PuzzleScene puzzle=new c_PuzzleScene().m_PuzzleScene_new();
		puzzle.p_initWith(puzzleData);
		bb_director.g_replaceScene(puzzle,true,true);
	}
	public final void p_showPurchaseDialog(int itemType){
		// Type 0 opens the coin dialog and type 1 opens the token dialog. Any other value does
		// nothing.
		if(itemType==0){
			m_coinPurchaseDialog.p_show(true);
		}else if(itemType==1){
			m_tokenPurchaseDialog.p_show(true);
		}
	}
	public final void p_initPurchaseRequest(int skuIndex,int itemType){
		String sku=bb_.g_currencyManager.p_getSku(itemType,skuIndex);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(sku);
	}
	public final void p_showSpinDialog(){
		if(m_spinDialog==null){
			m_spinDialog=new c_SpinDialog().m_SpinDialog_new(p_safeHeight()*.4f,p_safeHeight()*.5f,this);
			m_spinDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
			m_spinDialog.p_visible2(false);
			p_addChild2(m_spinDialog,14);
		}
		m_spinDialog.p_show(true);
	}
	public final void p_onButtonPressed(c_Popup popup,int buttonIndex){
		if(popup==m_coinPurchaseDialog){
			// Negative button indexes are ignored.
			if(buttonIndex>=0){
				p_initPurchaseRequest(buttonIndex,0);
			}
		}else if(popup==m_tokenPurchaseDialog){
			if(buttonIndex>=0){
				// Token buttons beyond the token price list open the spin dialog instead. For
				// example, with 3 prices, buttons 0 to 2 purchase and button 3 spins.
				if(buttonIndex<bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[1])){
					p_initPurchaseRequest(buttonIndex,1);
				}else{
					p_showSpinDialog();
				}
			}
		}else if(popup==m_spinDialog){
			// Spin button 0 refreshes both the coin and token balances in the header.
			if(buttonIndex==0){
				m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
				m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(1),1);			
			}
		}
	}

	public final void p_showDialogShade(boolean visible){
		// The shade is created on first use at z-index 8, below every dialog, and starts hidden
		// until p_show is called.
		if(m_dlgShade==null){
			m_dlgShade=new c_Shade().m_Shade_new(true);
			m_dlgShade.p_setSize(p_width(),p_height(),true,true);
			m_dlgShade.p_setPosition(p_width()*.5f,p_height()*.5f);
			p_addChild2(m_dlgShade,8);
			m_dlgShade.p_visible2(false);
		}
		m_dlgShade.p_show(visible);
	}
	public final c_TextPopup p_showPopup(c_TextPopup popup,String title,String msg,int zindex){
		// An existing popup is reused with new text. Otherwise a hidden popup is created and
		// added. The caller must store the returned popup so that the next call reuses it.
		if(popup!=null){
			popup.p_setMsg(title,msg);
		}else{
			popup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*.4f,p_safeHeight()*.3f,title,msg,this,.035f);
			popup.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
			popup.p_visible2(false);
			p_addChild2(popup,zindex);
		}
		popup.p_show(true);
		return popup;
	}
	public final void p_onPurchaseComplete(int resultStatus,c_Product item,int itemType,String msg){
		// Status 0 shows a success message and refreshes both balances. Statuses 2 and 3 show the
		// cancelled title with their own message, and status 1 shows nothing. Any other status
		// uses message index 4, so unknown codes never index past the message table.
		if(resultStatus==0){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][resultStatus],15);			
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(1),1);
		}else if(resultStatus==3){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][resultStatus],15);
		}else if(resultStatus==1){
			//no message for this status
		}else if(resultStatus==2){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][resultStatus],15);
		}else{
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
		}
	}
	public final void p_onRestorePurchasesComplete(int resultStatus,c_Product[] itemList){
		return;
	}
}
