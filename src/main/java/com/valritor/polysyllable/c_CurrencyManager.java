/*
 * Tracks in-game currency balances and builds store SKU names for currency packs. Balances live in
 * a JSON object loaded at construction from shared preferences: Base64 text, XOR-decoded, then
 * parsed. p_saveBalances writes them back the same way whenever p_setBalance changes a value. A
 * currency id indexes the parallel tables m_KEY_CURRENCY, m_START_BALANCE, m_skuQuantity and
 * m_skuPrice. p_getSku, p_getAllSkus, p_getBalance and p_setBalance check the id with
 * p_isValidCurrency first, and they log an error and return a neutral value on failure.
 */
package com.valritor.polysyllable;

class c_CurrencyManager
{
	static int m_HINT_COST_LETTER;
	static int m_HINT_COST_WORD;
	static int[] m_START_BALANCE;
	String m_skuPrefix="";
	String m_KEY_BALANCES="cur";
	c_JSONObject m_balances=null;
	c_PurchaseDataProcessor m_pdProcessor=null;
	/**
	 * These short keys serve both as JSON field names for balances and as the middle SKU segment;
	 * their count makes 0 and 1 the only valid currency ids.
	 */
	String[] m_KEY_CURRENCY=new String[]{"c","t"};
	/**
	 * Rows are indexed by currency id and columns by pack index; m_skuPrice holds the matching
	 * price strings in the same layout.
	 */
	int[][] m_skuQuantity=new int[][]{new int[]{300,1000,2500,5500},new int[]{100,250,500,1500}};
	String[][] m_skuPrice=new String[][]{new String[]{"1.99","4.99","9.99","19.99"},new String[]{"1.99","4.99","9.99","19.99"}};
	public final c_CurrencyManager m_CurrencyManager_new(String t_skuPrefix){
		m_skuPrefix=t_skuPrefix;
		String t_balances=bb_director.g_sharedPreferences.p_GetItem2(m_KEY_BALANCES,"");
		if(t_balances.length()>0){
			// A failed parse yields null and falls back to an empty object, so every balance then
			// reads as its start balance.
			c_JSONDataItem t_item=c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(t_balances))));
			if(t_item==null){
				m_balances=new c_JSONObject().m_JSONObject_new();
			}else{
				m_balances=bb_std_lang.as(c_JSONObject.class,t_item);
			}
		}else{
			m_balances=new c_JSONObject().m_JSONObject_new();
		}
		return this;
	}
	/**
	 * Sets nothing, so m_skuPrefix stays empty and m_balances stays null.
	 */
	public final c_CurrencyManager m_CurrencyManager_new2(){
		return this;
	}
	public final String p_SKUPrefix(){
		return m_skuPrefix;
	}
	// -------------------------------------------------------------------
	// Getters and setters for selling and buying currencies
	// -------------------------------------------------------------------
	public final c_IPurchaseDataProcessor p_getPurchaseDataProcessor(){
		// The processor is created on first request and the same one is returned afterwards.
		if(m_pdProcessor==null){
			m_pdProcessor=new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new(this);
		}
		return m_pdProcessor;
	}
	public final boolean p_isValidCurrency(int t_currencyId){
		return t_currencyId>=0 && t_currencyId<bb_std_lang.length(m_KEY_CURRENCY);
	}
	public final String p_getSku(int t_currencyId,int t_itemIdx){
		if(!p_isValidCurrency(t_currencyId)){
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return "";
		}
		// The format is prefix.key.index; e.g. prefix "p", currency 1 and item 2 give "p.t.2". The
		// item index is not range-checked.
		return m_skuPrefix+"."+m_KEY_CURRENCY[t_currencyId]+"."+String.valueOf(t_itemIdx);
	}
	public final String[] p_getAllSkus(int t_currencyId){
		if(!p_isValidCurrency(t_currencyId)){
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return bb_std_lang.emptyStringArray;
		}
		// Builds one SKU per entry in the currency's quantity row, so four per currency with the
		// current tables.
		String[] t_skus=bb_std_lang.stringArray(bb_std_lang.length(m_skuQuantity[t_currencyId]));
		for(int t_i=0;t_i<bb_std_lang.length(t_skus);t_i=t_i+1){
			t_skus[t_i]=p_getSku(t_currencyId,t_i);
		}
		return t_skus;
	}
	public final int p_getBalance(int t_currencyId){
		if(!p_isValidCurrency(t_currencyId)){
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return 0;
		}
		// A missing key falls back to that currency's start balance.
		return m_balances.p_GetItem3(m_KEY_CURRENCY[t_currencyId],m_START_BALANCE[t_currencyId]);
	}
	public final void p_saveBalances(){
		String t_encoded=c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(m_balances.p_ToJSONString())));
		bb_director.g_sharedPreferences.p_AddPrim4(m_KEY_BALANCES,t_encoded);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final void p_setBalance(int t_currencyId,int t_value){
		if(!p_isValidCurrency(t_currencyId)){
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return;
		}
		// Negative values clamp to 0, and an unchanged value skips both the JSON update and the
		// preference commit.
		if(t_value<0){
			t_value=0;
		}
		if(t_value!=p_getBalance(t_currencyId)){
			m_balances.p_AddPrim2(m_KEY_CURRENCY[t_currencyId],t_value);
			p_saveBalances();
		}
	}
	public final void p_addToBalance(int t_currencyId,int t_amount){
		// Max(0, …) keeps an overdraft at zero; e.g. a balance of 30 plus -50 stores 0.
		p_setBalance(t_currencyId,bb_math.g_Max(0,p_getBalance(t_currencyId)+t_amount));
	}
	public final int p_getSkuCurrencyId(String t_sku){
		String[] t_parts=bb_std_lang.split(t_sku,".");
		// Reads the second-to-last dot segment, so a prefix containing dots still works; e.g.
		// "p.t.2" yields "t" and id 1. An unknown key returns -1.
		String t_currencySku=t_parts[bb_std_lang.length(t_parts)-2];
		for(int t_i=0;t_i<bb_std_lang.length(m_KEY_CURRENCY);t_i=t_i+1){
			if(t_currencySku.compareTo(m_KEY_CURRENCY[t_i])==0){
				return t_i;
			}
		}
		return -1;
	}
	public final int p_getSkuIndex(String t_sku){
		String[] t_parts=bb_std_lang.split(t_sku,".");
		// The last segment must be an integer, or Integer.parseInt throws NumberFormatException;
		// e.g. "p.t.2" gives 2.
		return Integer.parseInt(t_parts[bb_std_lang.length(t_parts)-1].trim());
	}
}
