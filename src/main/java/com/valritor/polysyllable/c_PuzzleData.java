/*
 * Loads one puzzle's word list from encoded text and tracks how far it is solved. The raw data is
 * Base64-decoded, XOR-decoded with the currency manager's SKU prefix as key and read as UTF-8, and
 * each word then takes its saved status and revealed syllables from ProgressManager. Status 0, 1
 * and 2 are checked as locked, unlocked and solved, and the save methods write that state back
 * through ProgressManager.
 */
package com.valritor.polysyllable;

class c_PuzzleData extends Object{
	c_PuzzleConfig m_puzzleConfig=null;
	String m_imageFolder="";
	int m_status=0;
	c_ArrayList11 m_wordList=(new c_ArrayList11().m_ArrayList_new());
	public final void p_addWord(c_WordData t_wordData){
		m_wordList.p_Add9(t_wordData);
	}
	/**
	 * Bracketed lines open sections, and only the first non-empty line after the header that
	 * matches g_uiLanguageCode is read, because the break leaves the outer loop. Each word is
	 * trimmed and lowercased, and its id is its position on that line.
	 */
	public final void p_init5(c_PuzzleConfig t_conf,String t_path,String t_rawData){
		m_puzzleConfig=t_conf;
		String t_json=bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(t_rawData),bb_.g_currencyManager.p_SKUPrefix())));
		m_imageFolder=bb_filepath.g_ExtractDir(t_path)+"/";
		String[] t_lines=bb_std_lang.split(t_json,"\n");
		c_JSONObject t_puzzleProgress=c_ProgressManager.m_getPuzzleProgress(t_conf.m_id);
		m_status=c_ProgressManager.m_getPuzzleStatus(t_puzzleProgress);
		String t_section="";
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.length()==0){
				continue;
			}
			if(t_line.startsWith("[")){
				t_section=bb_std_lang.replace(bb_std_lang.replace(t_line,"[",""),"]","").trim().toLowerCase();
			}else{
				if(t_section.compareTo(bb_director.g_uiLanguageCode(true))==0){
					String[] t_words=bb_std_lang.split(t_line,",");
					for(int t_j=0;t_j<bb_std_lang.length(t_words);t_j=t_j+1){
						c_WordData t_wordData=(new c_WordData().m_WordData_new());
						t_wordData.m_id=String.valueOf(t_j);
						t_wordData.m_puzzleId=t_conf.m_id;
						c_JSONArray t_revealed=null;
						if(t_puzzleProgress!=null){
							// Saved keys go by word index: o<j> holds the revealed syllables and
							// s<j> the status, which is 0 when absent.
							if(t_puzzleProgress.m_values.p_Contains("o"+String.valueOf(t_j))){
								t_revealed=bb_std_lang.as(c_JSONArray.class, t_puzzleProgress.p_GetItem("o"+String.valueOf(t_j)));
							}
							t_wordData.m_status=t_puzzleProgress.p_GetItem3("s"+String.valueOf(t_j),0);
						}
						// Example: level 0, puzzle 4 gives index 4 and ratio 0.3/5 = 0.06; any
						// level above 0 keeps ratio 0.
						int t_levelInd=t_conf.m_levelIndex*10+t_conf.m_puzzleIndex;
						float t_revealRatio=0.0f;
						if(t_conf.m_levelIndex==0){
							t_revealRatio=0.3f/(float)(t_levelInd+1);
						}
						t_wordData.p_setWord(t_words[t_j].trim().toLowerCase(), t_revealed, t_revealRatio);
						p_addWord(t_wordData);
					}
					break;
				}
			}
		}
	}
	public final c_PuzzleData m_PuzzleData_new(c_PuzzleConfig t_conf,String t_path){
		p_init5(t_conf,t_path,bb_app.g_LoadString(t_path));
		return this;
	}
	public final c_PuzzleData m_PuzzleData_new2(c_PuzzleConfig t_conf,String t_path,String t_rawData){
		p_init5(t_conf,t_path,t_rawData);
		return this;
	}
	/**
	 * Once every word is solved, the result is cached in m_status so later calls return at once;
	 * an empty word list also counts as solved.
	 */
	public final boolean p_isSolved(){
		if(m_status==2){
			return true;
		}
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			if(!m_wordList.p_Get2(t_i).p_isSolved()){
				return false;
			}
		}
		m_status=2;
		return true;
	}
	/**
	 * A solved puzzle is recorded with its word count, an unlocked one only as unlocked, and a
	 * locked one writes nothing. Pass false to batch several updates before one m_saveData.
	 */
	public final void p_save(boolean t_saveData){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			if(m_status==1){
				c_ProgressManager.m_unlockPuzzle(m_puzzleConfig.m_id);
			}
		}
		if(t_saveData){
			c_ProgressManager.m_saveData();
		}
	}
	/**
	 * Writes only this word's status and letter state, unless the puzzle is now solved, in which
	 * case the whole puzzle is marked solved instead.
	 */
	public final void p_save2(c_WordData t_wd,boolean t_saveData){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			c_ProgressManager.m_updateWordStatus(m_puzzleConfig.m_id,t_wd.m_id,t_wd.m_status,t_wd.m_letterStatus);
		}
		if(t_saveData){
			c_ProgressManager.m_saveData();
		}
	}
	/**
	 * Locked puzzles stay at 0, and a solved one drops to 1 so that p_isSolved rechecks the words.
	 */
	public final void p_clearSolvedStatus(){
		if(m_status==2){
			m_status=1;
		}
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			m_wordList.p_Get2(t_i).p_clearSolvedStatus();
		}
	}
	public final int p_getMaxWordLength(){
		int t_maxLength=0;
		c_IEnumerator4 t_=m_wordList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_WordData t_wd=t_.p_NextObject();
			if(t_wd.m_word.length()>t_maxLength){
				t_maxLength=t_wd.m_word.length();
			}
		}
		return t_maxLength;
	}
	/**
	 * A word qualifies only if all its syllables can be taken from a fresh copy of t_letterList,
	 * each match using up one entry. Example: the letters ba, na, na admit banana, but ba, na do
	 * not. Untouched words and partly revealed ones are kept apart, and a true t_allowPartialWords
	 * draws only from the partly revealed ones. Returns null when no word fits.
	 */
	public final c_WordData p_getRandomUnsolvedWord(boolean t_allowPartialWords,c_StringArrayList t_letterList){
		c_ArrayList11 t_candidates=(new c_ArrayList11().m_ArrayList_new());
		c_ArrayList11 t_fullCandidates=(new c_ArrayList11().m_ArrayList_new());
		c_StringArrayList t_remainingLetters=(new c_StringArrayList().m_StringArrayList_new());
		t_wordLoop:
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_wd=m_wordList.p_Get2(t_i);
			if(t_wd.p_isSolved()){
				continue;
			}
			t_remainingLetters.p_Clear();
			t_remainingLetters.p_AddAll(t_letterList);
			c_IEnumerator5 t_2=t_wd.m_syllables.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				String t_syllable=t_2.p_NextObject().p_ToString();
				if(t_remainingLetters.p_ContainsString(t_syllable)){
					t_remainingLetters.p_RemoveString(t_syllable);
				}else{
					// a syllable of this word is not available, skip the word
					continue t_wordLoop;
				}
			}
			if(t_wd.p_revealedLetterCount()==0){
				t_fullCandidates.p_Add9(t_wd);
			}else{
				t_candidates.p_Add9(t_wd);
			}
		}
		if(!t_allowPartialWords){
			t_candidates=t_fullCandidates;
		}
		if(t_candidates.p_Size()>0){
			return t_candidates.p_Get2((int)(bb_random.g_Rnd3((float)(t_candidates.p_Size()))));
		}
		return null;
	}
	/**
	 * Prefers a word with nothing revealed and falls back to a partly revealed one.
	 */
	public final c_WordData p_getAnyUnsolvedWord(c_StringArrayList t_letterList){
		c_WordData t_wordData=p_getRandomUnsolvedWord(false, t_letterList);
		if(t_wordData==null){
			t_wordData=p_getRandomUnsolvedWord(true, t_letterList);
		}
		return t_wordData;
	}
	/**
	 * The exact, case-sensitive match skips solved words, so duplicate words are solved one copy
	 * per call.
	 */
	public final c_WordData p_markAsSolved(String t_word){
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_wd=m_wordList.p_Get2(t_i);
			if(t_wd.p_isSolved()){
				continue;
			}
			if(t_wd.m_word.compareTo(t_word)==0){
				t_wd.m_status=2;
				return t_wd;
			}
		}
		return null;
	}
	/**
	 * A solve hint looks first at untouched words and a reveal hint first at partly revealed ones,
	 * and each falls back to the other group. Nothing is saved here.
	 */
	public final c_WordData p_revealLetters(boolean t_solveWord,c_StringArrayList t_letterList){
		c_WordData t_wd=p_getRandomUnsolvedWord(t_solveWord==false, t_letterList);
		if(t_wd==null){
			t_wd=p_getRandomUnsolvedWord(t_solveWord, t_letterList);
		}
		if(t_wd!=null){
			if(t_solveWord){
				t_wd.m_status=2;
				t_wd.m_solvedByHint=true;
			}else{
				t_wd.p_revealRandomSyllable();
			}
		}
		return t_wd;
	}
	public c_PuzzleData(){
	}
	public final c_PuzzleData m_PuzzleData_new3(){
		return this;
	}
	public final boolean p_isLocked(){
		return m_status==0;
	}
	public final void p_unlock(){
		if(m_status==0){
			m_status=1;
		}
	}
}
