package com.valritor.polysyllable;

/**
 * Array helpers.
 */
class c_ArrayUtil{
	/**
	 * True when both arrays have the same length and the same values in order.
	 */
	public static boolean m_areEqual(int[] t_a,int[] t_b){
		// Differing lengths return false before any element is read. Two empty arrays are equal.
		if(bb_std_lang.length(t_a)!=bb_std_lang.length(t_b)){
			return false;
		}
		for(int t_i=0;t_i<bb_std_lang.length(t_a);t_i=t_i+1){
			if(t_a[t_i]!=t_b[t_i]){
				return false;
			}
		}
		return true;
	}
}
