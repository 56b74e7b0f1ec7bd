package com.valritor.polysyllable;

class c_PuzzleManager implements c_IAsyncEventSource{
	c_StringMap2 m_levelsByLanguage=null;
	c_PuzzleConfig m_pendingPuzzleConfig=null;
	
	public final c_PuzzleManager m_PuzzleManager_new(){
		
		//initialize the list of levels for every activated language
		m_levelsByLanguage=new c_StringMap2().m_StringMap_new();
		// Only active languages get an entry. Lookups for an inactive language return null, which
		// the getters below treat as no levels.
		for (int i=0;i<bb_std_lang.length(c_Config.m_langActive);i++){
			if (c_Config.m_langActive[i]==0){
				continue;
			}
			m_levelsByLanguage.p_Set2(bb_director.g_langCodesLong[i],new c_ArrayList().m_ArrayList_new());
		}
		// The bundled file is parsed as local, so its "patch" section is ignored.
		p_parseConfig(bb_app.g_LoadString("puzzles/config.txt"),true);
		
		return this;
	}
	
	/**
	 * The active scene acts as the callback only if it implements c_IPuzzleManagerCallback;
	 * otherwise this is null.
	 */
	public final c_IPuzzleManagerCallback p_callback(){
		if (bb_director.g_activeScene!=null){
			return bb_std_lang.as(c_IPuzzleManagerCallback.class,bb_director.g_activeScene);
		}
		else{
			return null;
		}

	}
	
	public final void p_parseConfig(String encodedData,boolean isLocal){
		if (encodedData.length()==0){
			bb_std_lang.print("ERROR: empty config file");
			return;
		}
		
		//decryption: base64 decode -> xor decode -> utf8 decode
		int[] data=c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(encodedData),bb_.g_currencyManager.p_SKUPrefix()));
		c_JSONDataItem jsonData=c_JSONData.m_ReadJSON(bb_std_lang.fromChars(data));
		if (jsonData==null){
			bb_std_lang.print("ERROR: cannot parse config file");
			return;
		}
		c_JSONObject jsonRoot=bb_std_lang.as(c_JSONObject.class,jsonData);
		if (jsonRoot==null){
			bb_std_lang.print("ERROR: config is not in JSON format");
			return;
		}
		//the root must have a production version
		if (jsonRoot.m_values.p_Contains("prod")){
			p_parseLevelSet(bb_std_lang.as(c_JSONObject.class,jsonRoot.p_GetItem("prod")),isLocal);
		}
		else{
			bb_std_lang.print("WARNING: production data is missing in config file");
		}
		//we do not accept patches from our direct file
		if (!isLocal){
			//if the root has a patch section, apply it to the local levels
			if (jsonRoot.m_values.p_Contains("patch")){
				p_patchLevelsWith(bb_std_lang.as(c_JSONObject.class,jsonRoot.p_GetItem("patch")));
			}
		}
		//let the callback know that the levels are changed
		if (p_callback()!=null){
			p_callback().p_onLevelsAdded();
		}
	}
	
	//compare the levels found in patch with the local -- if there is a match, we apply the settings in the patch
	public final void p_patchLevelsWith(c_JSONObject levelsPatch){
		if (levelsPatch==null){
			return;
		}
		//then find the level sets that match the selected languages
		for (int iLang=0;iLang<bb_std_lang.length(c_Config.m_langActive);iLang++){
			if (c_Config.m_langActive[iLang]==0){
				continue;
			}
			//then loop through every level
			for(c_IEnumerator eLevelGroup=m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[iLang]).p_ObjectEnumerator();eLevelGroup.p_HasNext();){
				c_LevelConfig levelInfo=eLevelGroup.p_NextObject();
				if (levelInfo.m_isLocal){
					if (levelsPatch.m_values.p_Contains(levelInfo.m_idInConfig)){
						c_JSONObject jLevelInfo=bb_std_lang.as(c_JSONObject.class,levelsPatch.p_GetItem(levelInfo.m_idInConfig));
						if (jLevelInfo==null){
							continue;
						}
						//the patch may list fewer or more puzzles than the local file
						//token entries beyond the local puzzle count are ignored
						String[] jTokens=bb_std_lang.split(jLevelInfo.p_GetItem2("tokens",""),",");
						for(int iPuzzle=0;iPuzzle<bb_std_lang.length(jTokens);++iPuzzle){
							// Token entries past the local puzzle count are dropped, and a shorter
							// list leaves the remaining puzzles' tokens as they were.
							if (iPuzzle>=levelInfo.m_puzzles.p_Size()){
								break;
							}
							// An empty entry, as a missing or empty "tokens" value gives, leaves
							// that puzzle's tokens as they were.
							if (jTokens[iPuzzle].trim().length()==0){
								continue;
							}
							int tokenCount=Integer.parseInt(jTokens[iPuzzle].trim());
							
							//always use patched version
							levelInfo.m_puzzles.p_Get2(iPuzzle).m_tokens=tokenCount;
						}
					}
				}
			}
		}
	}
	
	public final void p_parseLevelSet(c_JSONObject levelSetJson,boolean isLocal){
		//parse every level in the set
		String[] levelNames=bb_std_lang.split(levelSetJson.p_GetItem2("levels",""),",");
		if (bb_std_lang.length(levelNames)==0){
			bb_std_lang.print("ERROR: no levels in config file");
			return;
		}
		
		//loop through the levels in the entire game
		for (int iLevel=0;iLevel<bb_std_lang.length(levelNames);iLevel++){
			String levelName=levelNames[iLevel].trim();
			
			//check in our config file, does this level have puzzle entries?
			if (levelSetJson.m_values.p_Contains(levelName)){
				c_JSONObject levelInfo=bb_std_lang.as(c_JSONObject.class,levelSetJson.p_GetItem(levelName));
				//puzzles and tokens are lined up respectively, and their IDs are specified in this format:
				String[] puzzleIds=bb_std_lang.split(levelInfo.p_GetItem2("puzzles",""),",");
				String[] puzzleTokens=bb_std_lang.split(levelInfo.p_GetItem2("tokens",""),",");
				if (bb_std_lang.length(puzzleIds)>0){
					//next, we need to find which language is this level valid for
					c_JSONArray allowedLanguages=null;
					if (levelInfo.m_values.p_Contains("languages")){
						allowedLanguages=bb_std_lang.as(c_JSONArray.class,levelInfo.p_GetItem("languages"));
					}
					//then loop through the languages
					for(int iLang=0;iLang<bb_std_lang.length(c_Config.m_langActive);iLang++){
						if (c_Config.m_langActive[iLang]==0){
							//this language is disabled. This level shall not be added in
							continue;
						}
						String langLong=bb_director.g_langCodesLong[iLang];
						//this level does not support the language we are working on currently -- so we skip
						if (allowedLanguages!=null){
							if (!allowedLanguages.p_Contains(langLong)){
								continue;
							}
						}
						// Only active languages have a list, built in the constructor, so this
						// lookup is non-null for them.
						c_ArrayList langLevels=m_levelsByLanguage.p_Get(langLong);
						// The new level's index is the current list size, so each language gets
						// its own running numbering, and level indexes can differ between
						// languages.
						int idxLevel=langLevels.p_Size();
						
						//final step, we create level and puzzle structs based on the ids and tokens
						c_ArrayList2 newPuzzles=new c_ArrayList2().m_ArrayList_new();
						c_StringSet puzzlesSoFar=new c_StringSet().m_StringSet_new();
						for (int iPuzzle=0;iPuzzle<bb_std_lang.length(puzzleIds);iPuzzle++){
							c_PuzzleConfig newPuzzle=new c_PuzzleConfig().m_PuzzleConfig_new();
							newPuzzle.m_id=puzzleIds[iPuzzle].trim();
							// A duplicate id is reported but still added, so a level may hold two
							// entries with the same id.
							if (puzzlesSoFar.p_Contains(newPuzzle.m_id)){
								bb_std_lang.print("ERROR: duplicate puzzle id "+newPuzzle.m_id);
							}
							else{
								puzzlesSoFar.p_Insert(newPuzzle.m_id);
							}
							newPuzzle.m_levelIndex=idxLevel;
							newPuzzle.m_puzzleIndex=iPuzzle;
							// A missing or empty token entry leaves m_tokens at its default; a
							// non-numeric one makes parseInt throw.
							if (iPuzzle<bb_std_lang.length(puzzleTokens) && puzzleTokens[iPuzzle].trim().length()>0){
								newPuzzle.m_tokens=Integer.parseInt(puzzleTokens[iPuzzle].trim());
							}
							else{
								bb_std_lang.print("ERROR: no tokens for puzzle "+newPuzzle.m_id);
							}
							newPuzzle.m_isLocal=isLocal;
							newPuzzles.p_Add2(newPuzzle);
						}
						//only add this level if the levelset is properly specified
						langLevels.p_Add(new c_LevelConfig().m_LevelConfig_new(newPuzzles,isLocal,levelName));
					}
				}
			}
		}
	}
	
	//if level set is bad, return 0
	public final int p_getLevelCount(){
		// Levels are read for the current UI language, so counts and indexes change when the
		// language changes.
		c_ArrayList levelGroup=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if (levelGroup==null){
			return 0;
		}
		return levelGroup.p_Size();
	}
	//if level is bad, return 0
	public final int p_getPuzzleCount(int level){
		c_ArrayList levelGroup=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if (levelGroup==null){
			return 0;
		}
		if (level<0 || level>=levelGroup.p_Size()){
			return 0;
		}
		c_LevelConfig levelConfig=levelGroup.p_Get2(level);
		return levelConfig.m_puzzles.p_Size();
	}
	//if level is bad, return 0
	public final int p_getSolvedCount(int level, c_PuzzleData currentPuzzle){
		c_ArrayList levelGroup=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if (levelGroup==null){
			return 0;
		}
		if (level<0 || level>=levelGroup.p_Size()){
			return 0;
		}
		c_LevelConfig levelConfig=levelGroup.p_Get2(level);
		int solved=0;
		for (int iPuzzle=0;iPuzzle<levelConfig.m_puzzles.p_Size();iPuzzle++){
			c_PuzzleConfig pConfig=levelConfig.m_puzzles.p_Get2(iPuzzle);
			int status;
			//if the puzzle is currently being solved, use its in-memory status
			if (currentPuzzle!=null && pConfig==currentPuzzle.m_puzzleConfig){
				status=currentPuzzle.m_status;
			}
			else{
				status=c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(pConfig.m_id));
			}
			//status 2 means solved
			if (status==2){
				++solved;
			}
		}
		return solved;
		
	}
	
	public final c_ArrayList2 p_getLevelConfig(int level){
		c_ArrayList levelGroup=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if (levelGroup==null){
			return null;
		}
		if (level<0 || level>=levelGroup.p_Size()){
			bb_std_lang.print("ERROR: there is no level "+String.valueOf(level));
			return null;
		}
		return levelGroup.p_Get2(level).m_puzzles;
	}
	
	/**
	 * Finds the next unsolved puzzle after the given one, scanning forward through the levels.
	 * Returns null when all are solved. currentPuzzle must not be null.
	 */
	public final c_PuzzleConfig p_getNextUnsolvedPuzzle(c_PuzzleData currentPuzzle){
		
		// An unsolved puzzle is returned as is, so the caller stays on it.
		if (!currentPuzzle.p_isSolved()){
			return currentPuzzle.m_puzzleConfig;
		}
		int startLevel=currentPuzzle.m_puzzleConfig.m_levelIndex;
		//start from the current level
		//pick the first unsolved puzzle
		//if all solved, try the next level, wrapping around
		//if there is nothing unsolved, return null
		int levelCount=p_getLevelCount();
		int bestNextLevel=startLevel;
		c_ArrayList2 thisLevel;
		
		while(true){
			thisLevel=p_getLevelConfig(bestNextLevel);
			// Each level is tested against its own puzzle count; the puzzle being played counts
			// with its in-memory status, so a just-solved puzzle counts as solved before progress
			// is saved.
			if (p_getSolvedCount(bestNextLevel,currentPuzzle)<thisLevel.p_Size()){
				//this level is unsolved, we will also stop going further to higher levels
				break;
			}
			bestNextLevel+=1;
			// Steps to the next level and wraps past the last back to 0, e.g. with 5 levels, 4
			// becomes 0. Returning to startLevel means every level was tested and all were solved.
			bestNextLevel=bb_utilities.g_wrapNumber(bestNextLevel,0,levelCount-1);
			//all levels tested, everything is solved
			if (bestNextLevel==startLevel){
				return null;
			}
		}
		
		//on the current level start after the current puzzle, otherwise start with the first
		int firstTested=0;
		if (bestNextLevel==startLevel){
			// On the starting level the search begins just after the current puzzle and wraps,
			// e.g. index 7 of 8 puzzles starts at 0, so the current puzzle is tested last.
			firstTested=bb_utilities.g_wrapNumber(currentPuzzle.m_puzzleConfig.m_puzzleIndex+1,0,thisLevel.p_Size()-1);
		}
		int bestNextPuzzle=firstTested;
		
		// The do-while tests every puzzle of the level once, ending when the index wraps back to
		// firstTested. Unlike the level scan, this loop reads only stored progress.
		do{
			c_PuzzleConfig pConfig=thisLevel.p_Get2(bestNextPuzzle);
			int pStatus=c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(pConfig.m_id));
			//status 2 means solved
			if (pStatus!=2){
				return pConfig;
			}
			bestNextPuzzle+=1;
			bestNextPuzzle=bb_utilities.g_wrapNumber(bestNextPuzzle,0,thisLevel.p_Size()-1);
		}while(bestNextPuzzle!=firstTested);
		return null;
	}
	//only local puzzles are loaded; loading happens on the next async update
	public final void p_loadPuzzleAsync(c_PuzzleConfig puzzleConfig){
		if (puzzleConfig.m_isLocal){
			m_pendingPuzzleConfig=puzzleConfig;
			bb_asyncevent.g_AddAsyncEventSource(this);
		}
	}
	@Override public final void p_UpdateAsyncEvents(){
		// The source unregisters itself first, so each request is handled in a single update.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if (m_pendingPuzzleConfig!=null){
			c_PuzzleData pData=new c_PuzzleData().m_PuzzleData_new(m_pendingPuzzleConfig,"puzzles/"+m_pendingPuzzleConfig.m_id+"/data.txt");
			// The pending config is cleared before the callback runs, so the callback may queue
			// another load.
			m_pendingPuzzleConfig=null;
			if (p_callback()!=null){
				p_callback().p_onPuzzleLoaded(pData);
			}
		}
	}
}
