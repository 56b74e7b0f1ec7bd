/*
 * Exposes the price, ownership flag and identifier inherited from BBProduct through accessor
 * methods.
 */
package com.valritor.polysyllable;

class c_Product extends BBProduct{
	public final String p_Price(){
		return price;
	}
	public final boolean p_isOwned(){
		return owned;
	}
	public final String p_Identifier(){
		return identifier;
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
