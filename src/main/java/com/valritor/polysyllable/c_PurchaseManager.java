package com.valritor.polysyllable;

/**
 * Connects store callbacks to the data processor and to the active scene, which must implement
 * c_IPurchaseListener to be notified.
 */
class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	//c_IPurchaseListeners will be signalled of purchase complete / restore purchases complete events
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	String m__pendingSku="";
	boolean m__hasPendingPurchase=false;
	boolean m__hasPendingRestore=false;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor dp){
		
		this.m__dataProcessor=dp;
		
		m__store=new c_MonkeyStore().m_MonkeyStore_new();
		
		return this;
	}
	public final void p_addProducts(String[] skus,int trType){
		m__store.p_AddProducts(skus,trType);
	}
	public final void p_openStore(){
		m__store.p_OpenStoreAsync(this);
	}
	public final c_Product p_getProduct(String cr){
		return m__store.p_GetProduct(cr);
	}
	public final c_IPurchaseListener p_getListener(){
		// Gives null when the active scene is not a purchase listener, so each notification checks
		// for null.
		return bb_director.g_activeScene!=null ? bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene) : null;
	}
	//receives purchase request; opens the store first if needed
	public final void p_sendPurchaseRequest(String productSku){
		c_IPurchaseListener listener=p_getListener();
		
		//store busy - send feedback and return
		if(m__store.p_IsBusy()){
			if(listener!=null){
				// Result 2 reports a busy store; -1 reports an unknown SKU; 3 reports that the
				// store failed to open.
				listener.p_onPurchaseComplete(2,null,0,"");
			}
			return;
		}
		
		if(m__store.p_IsOpen()){
			c_Product transaction=m__store.p_GetProduct(productSku);
			if(transaction!=null){
				//will call p_OnBuyProductComplete on error/success/cancel
				m__store.p_BuyProductAsync(transaction,this);
			}else{
			
				//not found in the store - return feedback to listener
				if(listener!=null){
					listener.p_onPurchaseComplete(-1,null,0,"");
				}
				
				//also, print an error
				bb_std_lang.print("ERROR: product "+productSku+" not found");
			}
		}else{
			//store not open: storing the request, and resuming it when the store is open
			m__pendingSku=productSku;
			// Only one purchase can be pending; a second request before opening replaces the SKU.
			m__hasPendingPurchase=true;
			
			p_openStore();		
		}
	}
	public final void p_OnBuyProductComplete2(int result,c_Product transaction,int restoreId,String restoreLabel){
		//save purchase data
		if(result==0 && m__dataProcessor!=null){
			// Saves before notifying the listener, so the scene sees the updated balance.
			m__dataProcessor.p_savePurchase(transaction,restoreId);
		}
		
		//pass callback to listener (scene)
		c_IPurchaseListener listener=p_getListener();
		
		if(listener!=null){
			listener.p_onPurchaseComplete(result,transaction,restoreId,restoreLabel);
		}		
	}
	public final void p_OnBuyProductComplete(int result,c_Product transaction){
		// Forwards 1 as the quantity argument.
		p_OnBuyProductComplete2(result,transaction,1,"");
	}
	public final void p_OnOpenStoreComplete(int result,c_Product[] sender){
		//register successful purchases reported when the store opens
		if(result==0){
			for(int i=0;i<bb_std_lang.length(sender);i=i+1){
				
				// Purchases reported at open are credited like fresh successful purchases.
				p_OnBuyProductComplete(0,sender[i]);
				
			}
			
			//pass a list of owned products to the data processor
			c_Product[] restored=m__store.p_GetProducts2(2);
			c_Stack3 cleanStack=new c_Stack3().m_Stack_new();
			for(int i2=0;i2<bb_std_lang.length(restored);i2=i2+1){
				c_Product transaction=restored[i2];
				
				if(transaction.p_isOwned()){
					
					cleanStack.p_Push7(transaction);
				}
			}
			if(m__dataProcessor!=null){
				m__dataProcessor.p_restorePurchases(cleanStack.p_ToArray());
			}
			
			//resume the pending purchase
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				p_sendPurchaseRequest(m__pendingSku);
			}
		}else{
			//callback to caller
			c_IPurchaseListener listener=p_getListener();
			//clear the pending restore and signal the listener
			if(m__hasPendingRestore){
				m__hasPendingRestore=false;
				if(listener!=null){
					listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			
			//clear the pending purchase and signal the listener
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				if(listener!=null){
					listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	public final void p_OnGetOwnedProductsComplete(int result,c_Product[] sender){
		if(result==0){
			//pass a list of owned products to the data processor
			if(m__dataProcessor!=null){
				m__dataProcessor.p_restorePurchases(sender);
			}
			
			//resume the pending purchase
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				// Sent again, so an SKU the store does not know is reported to the listener.
				p_sendPurchaseRequest(m__pendingSku);
			}		
		}
		
		//notify listener
		c_IPurchaseListener listener=p_getListener();
		if(listener!=null){
			listener.p_onRestorePurchasesComplete(result,sender);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
