/*
 * Credits a completed store purchase to the player's in-game balance. The currency manager maps
 * the product identifier to a currency id and to an index into that currency's sku quantity table.
 * The quantity found there is added to the current balance.
 */
package com.valritor.polysyllable;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	c_CurrencyManager m_currencyManager=null;
	public final void p_savePurchase(c_Product tr,int qty){
		int currencyId=m_currencyManager.p_getSkuCurrencyId(tr.p_Identifier());
		if(m_currencyManager.p_isValidCurrency(currencyId)==false){
			bb_std_lang.print("ERROR: cannot resolve currency from "+tr.p_Identifier());
			return;
		}
		
		int productIndex=m_currencyManager.p_getSkuIndex(tr.p_Identifier());
		// Both lookups must pass before anything is written; on failure only an error is printed
		// and neither the "hadIAP" flag nor the balance changes.
		if(productIndex<0 || productIndex>=bb_std_lang.length(m_currencyManager.m_skuQuantity[currencyId])){
			bb_std_lang.print("ERROR: cannot resolve item index from "+tr.p_Identifier());
			return;
		}
		
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		
		//add balance for this currency
		m_currencyManager.p_setBalance(currencyId,m_currencyManager.p_getBalance(currencyId)+m_currencyManager.m_skuQuantity[currencyId][productIndex]);

		//cancel current regeneration alarm if token balance reached max
		if(currencyId==1 && m_currencyManager.p_getBalance(currencyId)>=c_BonusManager.m_MAX_REGENERATION_BALANCE){
			c_BonusManager.m_cancelBonusAlarm(0);
		}
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(c_CurrencyManager cm){
		this.m_currencyManager=cm;
		return this;
	}
	public final void p_restorePurchases(c_Product[] products){
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new2(){
		return this;
	}
}
