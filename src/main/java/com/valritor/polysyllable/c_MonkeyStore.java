/*
 * Wraps a platform store object behind an integer state: 0 closed, 1 open and idle, negative
 * unavailable, and higher values for a running operation. Products are queued with p_AddProducts
 * while closed, then p_OpenStoreAsync hands them to the store and registers this object as an
 * async event source. p_UpdateAsyncEvents is polled until the store stops running; it then
 * unregisters, reads the result code, updates products and state, and fires the stored callback.
 * Only one operation runs at a time.
 */
package com.valritor.polysyllable;

class c_MonkeyStore implements c_IAsyncEventSource
{
	/**
	 * Set by the constructor, so it refers to the most recently built store.
	 */
	static c_MonkeyStore m_instance;
	BBMonkeyStore m__store = null;
	int m__state = 0;
	/**
	 * Every product record added while closed, in insertion order; the open step copies it into
	 * m__bbproducts for the store.
	 */
	c_Stack3 m__products = new c_Stack3().m_Stack_new();
	BBProduct[] m__bbproducts = new BBProduct[0];
	c_IOnOpenStoreComplete m__onOpen = null;
	/**
	 * Filled only on a successful open, keyed by identifier, with valid products only.
	 */
	c_StringMap5 m__prods = new c_StringMap5().m_StringMap_new();
	c_Product[] m__all = new c_Product[0];
	c_Product[] m__cons = new c_Product[0];
	c_Product[] m__ncons = new c_Product[0];
	c_Product m__buying = null;
	c_IOnBuyProductComplete m__onBuy = null;
	c_IOnGetOwnedProductsComplete m__onGetOwned = null;
	public final c_MonkeyStore m_MonkeyStore_new(){
		m_instance=this;
		m__store=new BBMonkeyStore();
		return this;
	}
	/**
	 * The type must be 1 or 2; each identifier becomes a new record, so a repeated identifier
	 * yields two records.
	 */
	public final void p_AddProducts(String[] t_products,int t_type){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state!=0){
			bb_std_lang.error("Store already open");
		}
		if(t_type!=1 && t_type!=2){
			bb_std_lang.error("Invalid product type");
		}
		String[] t_list=t_products;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_list)){
			String t_product=t_list[t_i];
			t_i=t_i+1;
			c_Product t_p=new c_Product().m_Product_new();
			t_p.identifier=t_product;
			t_p.type=t_type;
			m__products.p_Push7(t_p);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onOpen){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state!=0){
			bb_std_lang.error("Store already open");
		}
		// State moves to 2 before registering, so the first poll takes the opening branch.
		m__bbproducts=new BBProduct[m__products.p_Length2()];
		for(int t_i=0;t_i<m__products.p_Length2();t_i=t_i+1){
			m__bbproducts[t_i]=m__products.p_Get2(t_i);
		}
		m__onOpen=t_onOpen;
		m__state=2;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.OpenStoreAsync(m__bbproducts);
	}
	public final c_Product p_GetProduct(String t_product_id){
		return m__prods.p_Get(t_product_id);
	}
	public final void p_UpdateAsyncEvents(){
		// Returning early leaves this source registered, so the same check repeats on the next
		// poll.
		if(m__store.IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_err=m__store.GetResult();
		// State 2: opening, 3: buying, 4: fetching owned products
		if(m__state==2){
			c_Stack3 t_allt=new c_Stack3().m_Stack_new();
			c_Stack3 t_constmp=new c_Stack3().m_Stack_new();
			c_Stack3 t_ncontmp=new c_Stack3().m_Stack_new();
			c_Stack3 t_ittmp=new c_Stack3().m_Stack_new();
			// On success only products the store marked valid are kept and split by type 1 or 2;
			// those flagged interrupted are reported and their flag cleared.
			if(t_err==0){
				c_Enumerator2 t_enumerator=m__products.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()){
					c_Product t_p=t_enumerator.p_NextObject();
					if(!t_p.valid){
						continue;
					}
					t_allt.p_Push7(t_p);
					m__prods.p_Set8(t_p.identifier,t_p);
					if(t_p.type==1){
						t_constmp.p_Push7(t_p);
					}
					if(t_p.type==2){
						t_ncontmp.p_Push7(t_p);
					}
					if(t_p.interrupted){
						t_ittmp.p_Push7(t_p);
					}
					t_p.interrupted=false;
				}
				m__state=1;
			}else{
				// On failure state returns to 0 so the store can be opened again; the lists become
				// empty, but valid interrupted products are still reported, with their flag left
				// set.
				c_Enumerator2 t_enumerator2=m__products.p_ObjectEnumerator();
				while(t_enumerator2.p_HasNext()){
					c_Product t_p2=t_enumerator2.p_NextObject();
					if(!t_p2.valid){
						continue;
					}
					if(t_p2.interrupted){
						t_ittmp.p_Push7(t_p2);
					}
				}
				m__state=0;
			}
			m__all=t_allt.p_ToArray();
			m__cons=t_constmp.p_ToArray();
			m__ncons=t_ncontmp.p_ToArray();
			// The callback field is cleared before the call, so the callback may start the next
			// operation.
			c_IOnOpenStoreComplete t_onOpen=m__onOpen;
			m__onOpen=null;
			t_onOpen.p_OnOpenStoreComplete(t_err,t_ittmp.p_ToArray());
		}else{
			if(m__state==3){
				// Only type 2 products are marked owned on success; state returns to 1 whatever
				// the result code.
				if(t_err==0 && m__buying.type==2){
					m__buying.owned=true;
				}
				m__state=1;
				c_IOnBuyProductComplete t_onBuy=m__onBuy;
				m__onBuy=null;
				t_onBuy.p_OnBuyProductComplete(t_err,m__buying);
			}else{
				if(m__state==4){
					// Lists type 2 products whose owned flag is set; an error yields an empty
					// array.
					c_Stack3 t_owt=new c_Stack3().m_Stack_new();
					if(t_err==0){
						c_Product[] t_ncons=m__ncons;
						int t_i=0;
						while(t_i<bb_std_lang.length(t_ncons)){
							c_Product t_p3=t_ncons[t_i];
							t_i=t_i+1;
							if(t_p3.owned){
								t_owt.p_Push7(t_p3);
							}
						}
					}
					m__state=1;
					c_IOnGetOwnedProductsComplete t_onGetOwned=m__onGetOwned;
					m__onGetOwned=null;
					t_onGetOwned.p_OnGetOwnedProductsComplete(t_err,t_owt.p_ToArray());
				}else{
					bb_std_lang.error("INTERNAL ERROR");
				}
			}
		}
	}
	/**
	 * Only state 1 passes the checks.
	 */
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onBuy){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state==0){
			bb_std_lang.error("Store not open");
		}
		if(m__state!=1){
			bb_std_lang.error("Store currently busy");
		}
		m__buying=t_product;
		m__onBuy=t_onBuy;
		m__state=3;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.BuyProductAsync(t_product);
	}
	/**
	 * Returns the stored arrays directly, empty until a successful open.
	 */
	public final c_Product[] p_GetProducts2(int t_type){
		if(t_type!=1 && t_type!=2){
			bb_std_lang.error("Invalid product type");
		}
		c_Product[] t_result=new c_Product[0];
		if(t_type==1){
			t_result=m__cons;
		}else{
			t_result=m__ncons;
		}
		return t_result;
	}
	public final c_Product[] p_GetProducts(){
		return m__all;
	}
	/**
	 * States 2 to 4 count as busy, while 1, 3 and 4 count as open.
	 */
	public final boolean p_IsBusy(){
		return m__state>1;
	}
	public final boolean p_IsOpen(){
		return m__state>0 && m__state!=2;
	}
}
