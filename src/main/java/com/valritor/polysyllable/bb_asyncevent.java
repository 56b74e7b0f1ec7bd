/*
 * Keeps a list of async event sources and polls each one in turn. g__current marks the source
 * being updated, so a source can remove itself during its own update.
 */
package com.valritor.polysyllable;

class bb_asyncevent extends Object{
	static c_IAsyncEventSource g__current;
	static c_Stack2 g__sources;
	
	public static int g_UpdateAsyncEvents(){
		// A call made while a source is updating returns at once, so polling never nests.
		if((bb_asyncevent.g__current)!=null){
			return 0;
		}
		int i=0;
		while(i<bb_asyncevent.g__sources.p_Length2()){
			bb_asyncevent.g__current=bb_asyncevent.g__sources.p_Get2(i);
			bb_asyncevent.g__current.p_UpdateAsyncEvents();
			// If the source removed itself, g__current was cleared and i is not advanced, so slot
			// i is read again.
			if((bb_asyncevent.g__current)!=null){
				i+=1;
			}
		}
		bb_asyncevent.g__current=null;
		return 0;
	}
	public static void g_AddAsyncEventSource(c_IAsyncEventSource source){
		if(bb_asyncevent.g__sources.p_Contains5(source)){
			bb_std_lang.error("Async event source is already active");
		}
		bb_asyncevent.g__sources.p_Push4(source);
	}
	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource source){
		if(source==bb_asyncevent.g__current){
			bb_asyncevent.g__current=null;
		}
		bb_asyncevent.g__sources.p_RemoveEach(source);
		return;
	}
}
