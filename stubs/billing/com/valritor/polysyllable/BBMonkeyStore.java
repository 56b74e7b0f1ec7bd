// Stand-in for the native Google Play Billing store (BBMonkeyStore on Play Billing 6.0.1),
// which no registry here serves. Every call finishes at once: opening the store marks the
// registered products valid, and a purchase is answered as cancelled (nothing is bought)
// unless a test has called letNextPurchaseSucceed() first. No purchase is reported as
// interrupted, unless a test has called reportInterruptedAtNextOpen() first, and opening
// fails only after a test's failNextOpen().
package com.valritor.polysyllable;

class BBMonkeyStore{
	static boolean _nextPurchaseSucceeds;
	static String _interruptedAtNextOpen="";
	static boolean _nextOpenFails;
	int _result;
	
	// For tests only: the next BuyProductAsync reports a completed purchase.
	static void letNextPurchaseSucceed(){
		_nextPurchaseSucceeds=true;
	}
	
	// For tests only: the next OpenStoreAsync reports this product as bought while the app was away.
	static void reportInterruptedAtNextOpen( String identifier ){
		_interruptedAtNextOpen=identifier;
	}
	
	// For tests only: the next OpenStoreAsync fails, as with no connection.
	static void failNextOpen(){
		_nextOpenFails=true;
	}
	
	void OpenStoreAsync( BBProduct[] products ){
		for( BBProduct product:products ){
			product.valid=true;
			// Fixed price here; the real store reports each product's own listed price.
			product.price="$0.99";
			product.interrupted=product.identifier.equals(_interruptedAtNextOpen);
		}
		_interruptedAtNextOpen="";
		_result=_nextOpenFails ? 1 : 0;
		_nextOpenFails=false;
	}
	
	// 1 is the cancelled result, which c_MonkeyStore and c_PurchaseManager credit nothing for.
	void BuyProductAsync( BBProduct product ){
		_result=_nextPurchaseSucceeds ? 0 : 1;
		_nextPurchaseSucceeds=false;
	}
	
	boolean IsRunning(){
		return false;
	}
	
	int GetResult(){
		return _result;
	}
}
