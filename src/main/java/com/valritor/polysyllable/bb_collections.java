package com.valritor.polysyllable;

/**
 * Sorts an object array in place by recursive quicksort around a middle pivot. Each element's own
 * compare is used when it is comparable, and the given comparator otherwise.
 */
class bb_collections extends Object{
	static c_DefaultComparator g_DEFAULT_COMPARATOR;
	
	public static void g_QuickSort(Object[] arr,int lo,int hi,c_IComparator comp,boolean reverse){
		if(hi>lo){
			int s=lo+(hi-lo)/2;
			s=bb_collections.g_QuickSortPartition(arr,lo,hi,s,comp,reverse);
			bb_collections.g_QuickSort(arr,lo,s-1,comp,reverse);
			bb_collections.g_QuickSort(arr,s+1,hi,comp,reverse);
		}
	}
	public static int g_QuickSortPartition(Object[] arr,int lo,int hi,int s,c_IComparator comp,boolean reverse){
		Object t=arr[s];
		arr[s]=arr[hi];
		arr[hi]=t;
		s=lo;
		for(int i=lo;i<hi;i+=1){
			c_IComparable ti=bb_std_lang.as(c_IComparable.class,arr[i]);
			if((ti)!=null){
				// Without reverse, elements above the pivot stay and the rest move to the front;
				// with reverse, elements below it stay. For [3,1,2], pivot 1 swaps to the end,
				// nothing moves, and the final swap gives [1,2,3] at index 0.
				if((reverse || ti.p_Compare4(t)>0) && (!reverse || ti.p_Compare4(t)<0)){
					continue;
				}
				Object swap=arr[i];
				arr[i]=arr[s];
				arr[s]=swap;
				s+=1;
			}else{
				if((reverse || comp.p_Compare3(arr[i],t)>0) && (!reverse || comp.p_Compare3(arr[i],t)<0)){
					continue;
				}
				Object swap=arr[i];
				arr[i]=arr[s];
				arr[s]=swap;
				s+=1;
			}
		}
		t=arr[s];
		arr[s]=arr[hi];
		arr[hi]=t;
		return s;
	}
}
