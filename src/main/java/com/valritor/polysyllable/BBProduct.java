package com.valritor.polysyllable;

/**
 * Product record shared with the native store, which fills in price, valid, owned and
 * interrupted.
 */
class BBProduct{
	/**
	 * identifier and price start as empty strings, never null.
	 */
	String identifier="";
	int type;
	String price="";
	boolean valid;
	boolean owned;
	boolean interrupted;
}
