/*
 * Keeps the player's saved progress in static state as one JSON object. Inside it is one
 * sub-object per language, under "lp_" plus the language id, and each holds level flags under "l_"
 * keys and puzzle records under "p_" keys. m_loadData must run before any other method: it builds
 * m_data from shared preferences by Base64 and then XOR decoding, and it points m_langPack at the
 * stored language's object. The level, puzzle and word methods read and write m_langPack directly.
 * Changes stay in memory until m_saveData encodes them and commits them.
 */
package com.valritor.polysyllable;

class c_ProgressManager{
	static c_JSONObject m_data=null;
	static c_JSONObject m_langPack=null;

	/**
	 * Returns the object under "lp_"+langId, creating and attaching an empty one when it is
	 * absent, so the result always lives inside m_data; e.g. langId 3 uses key "lp_3".
	 */
	public static c_JSONObject m_getLangPack(int langId){
		String key="lp_"+String.valueOf(langId);
		c_JSONObject jsonObj;
		if(m_data.m_values.p_Contains(key)){
			jsonObj=bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(key));
		}else{
			jsonObj=new c_JSONObject().m_JSONObject_new();
			m_data.p_AddItem(key,jsonObj);
		}
		return jsonObj;
	}

	public static c_JSONObject m_getLangPack2(){
		return m_getLangPack(bb_director.g_uiLanguageId);
	}

	public static void m_loadData(){
		// A missing "data" preference reads as an empty string, which decodes to no characters and
		// falls through to "{}".
		int[] chars=c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("data","")));
		String data=bb_std_lang.fromChars(chars);
		if(data.length()==0){
			data="{}";//make sure a valid object is created
		}
			
		m_data=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(data));
		
		// -1 means no language is stored, so m_langPack stays null and the level and puzzle
		// methods that read it need m_setLanguage first.
		bb_director.g_uiLanguageId=m_data.p_GetItem3("l",-1);	
		if(bb_director.g_uiLanguageId>=0){
			m_langPack=m_getLangPack2();
		}
	}
	
	public static int m_getLevelStatus(int level,c_JSONObject langPack){
		// Level 0 always reports 1 (unlocked); other levels report 0 when no "l_" key exists.
		if(level==0){
			return 1;
		}
		
		return langPack.p_GetItem3("l_"+String.valueOf(level),0);
	}
	public static int m_getLevelStatus2(int level){
		
		return m_getLevelStatus(level,m_langPack);
	}
	
	public static boolean m_allLevelsUnlocked(){
		// Stops at the first level with status 0; a level count of 0 yields true.
		for(int i=0;i<bb_.g_puzzleManager.p_getLevelCount();i=i+1){
			if(m_getLevelStatus2(i)==0){
				return false;
			}
		}
		return true;
	}
	
	public static c_JSONObject m_getPuzzleProgress(String puzzleId){
		String key="p_"+puzzleId;
		
		// Null means the puzzle has no record yet; m_getPuzzleStatus reads that as 0.
		if(m_langPack.m_values.p_Contains(key)){
			return bb_std_lang.as(c_JSONObject.class,m_langPack.p_GetItem(key));
		}else{
			return null;
		}
	}
	
	public static int m_getPuzzleStatus(c_JSONObject puzzleProgress){
		if(puzzleProgress==null){
			return 0;
		}
		
		// Values written in this class: 1 by m_unlockPuzzle, 2 by m_markPuzzleAsSolved; absent
		// means 0.
		return puzzleProgress.p_GetItem3("s",0);
	}
	
	//----------1. IO
	public static void m_setLanguage(int languageId){
		// Invalid or inactive ids return early and leave the language, pack and alarm unchanged.
		if(languageId<0 || languageId>=bb_std_lang.length(c_Config.m_langActive) || c_Config.m_langActive[languageId]==0){
			return;
		}
		bb_director.g_uiLanguageId=languageId;
		// Only in memory until m_saveData runs.
		m_data.p_AddPrim2("l",languageId);
		
		m_langPack=m_getLangPack2();
				
		c_BonusManager.m_setNextPeriodicAlarm(false);
	}
	
	public static void m_saveData(){
		// Reverse of m_loadData: JSON text to chars, XOR encode, Base64, then written under "data"
		// and committed.
		int[] chars=bb_std_lang.toChars(m_data.p_ToJSONString());
		
		String data=c_Base64.m_encode(c_XORCipher.m_encode2(chars));
		bb_director.g_sharedPreferences.p_AddPrim4("data",data);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	
	public static void m_eraseData(){
		//erase language data
		m_langPack=new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem("lp_"+String.valueOf(bb_director.g_uiLanguageId),m_langPack);
		m_saveData();
	}
	
	//----------2. PUZZLE level
	public static void m_markPuzzleAsSolved(String puzzleId,int numWords){
		c_JSONObject puzzleProgress=m_getPuzzleProgress(puzzleId);
		if(puzzleProgress==null){
			puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		
		puzzleProgress.p_AddPrim2("s",2);
		
		// Word keys are treated as indexes 0..numWords-1, e.g. numWords 3 removes s0, s1, s2, o0,
		// o1, o2.
		for(int i=0;i<numWords;i=i+1){
			puzzleProgress.p_RemoveItem("s"+String.valueOf(i));
			puzzleProgress.p_RemoveItem("o"+String.valueOf(i));
		}
		
		m_langPack.p_AddItem("p_"+puzzleId,puzzleProgress);
	}
	
	public static void m_unlockPuzzle(String puzzleId){
		c_JSONObject puzzleProgress=m_getPuzzleProgress(puzzleId);
		if(puzzleProgress==null){
			puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		
		// Only raises 0 to 1, so a solved puzzle keeps status 2.
		if(m_getPuzzleStatus(puzzleProgress)==0){
			puzzleProgress.p_AddPrim2("s",1);
		}
		
		m_langPack.p_AddItem("p_"+puzzleId,puzzleProgress);
	}
	
	//----------3. WORD level
	public static void m_updateWordStatus(String puzzleId,String wordId,int wordStatus,int[] occupantStatus){
		c_JSONObject puzzleProgress=m_getPuzzleProgress(puzzleId);
		if(puzzleProgress==null){
			puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		
		//write word status
		if(wordStatus==2){
			// Only status 2 is written; other statuses leave any earlier "s" entry as it was.
			puzzleProgress.p_AddPrim2("s"+wordId,wordStatus);
		}
		
		//write occupants
		if(wordStatus==2 || bb_std_lang.length(occupantStatus)==0){
			puzzleProgress.p_RemoveItem("o"+wordId);
		}else{
			c_JSONArray tileIndexes=new c_JSONArray().m_JSONArray_new();
			
			for(int i=0;i<bb_std_lang.length(occupantStatus);i=i+1){
				if(occupantStatus[i]==1){
					tileIndexes.p_AddPrim6(i);
				}
			}
			puzzleProgress.p_AddItem("o"+wordId,tileIndexes);
		}		
		m_langPack.p_AddItem("p_"+puzzleId,puzzleProgress);
	}
	
	public static boolean m_unlockLevel(int levelIndex){
		int status=m_getLevelStatus2(levelIndex);
		
		// False means nothing changed; level 0 always reports 1, so it always returns false here.
		if(status==1){
			return false;
		}
		m_langPack.p_AddPrim2("l_"+String.valueOf(levelIndex),1);
		
		return true;
		
	}
}
