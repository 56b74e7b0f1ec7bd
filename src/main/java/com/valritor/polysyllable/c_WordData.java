/*
 * Holds one puzzle word with its per-letter reveal state, its split into two-letter syllables and
 * its status, where 2 means solved. p_setWord must be called first: it fills m_letterStatus and
 * m_syllables, which the reveal methods and p_canBeBuiltFrom rely on. Revealing letters, singly or
 * by syllable, marks the word solved once no letter is hidden, and p_clearSolvedStatus resets the
 * status and letters. Static helpers split words into syllables and draw filler syllables from a
 * per-language word list.
 */
package com.valritor.polysyllable;

class c_WordData {
    String m_id = "";
    String m_puzzleId = "";
    int m_status = 0;
    String m_word = "";
    /**
     * One entry per letter of m_word: 1 means revealed, 0 hidden.
     */
    int[] m_letterStatus = bb_std_lang.emptyIntArray;
    c_StringArrayList m_syllables = null;
    boolean m_solvedByHint = false;

    c_WordData() {
    }

    public final c_WordData m_WordData_new() {
        return this;
    }

    /**
     * Cuts the word into consecutive two-character pieces, with a single trailing character for
     * odd lengths: "banana" gives ba, na, na, and "tiger" gives ti, ge, r. An empty word gives an
     * empty list.
     */
    public static c_StringArrayList m_makeSyllables(String word) {
        c_StringArrayList syllables = new c_StringArrayList().m_StringArrayList_new();
        int i = 0;
        while (i < word.length()) {
            int next = i + 1;
            if (next < word.length()) {
                syllables.p_AddString(bb_std_lang.slice(word, i, i + 2));
            } else {
                syllables.p_AddString(bb_std_lang.slice(word, i, next));
            }
            i += 2;
        }
        return syllables;
    }

    public final boolean p_isSolved() {
        return this.m_status == 2;
    }

    public final int p_revealedLetterCount() {
        int count = 0;
        for (int i = 0; i < bb_std_lang.length(this.m_letterStatus); i++) {
            if (this.m_letterStatus[i] == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns false only if the letter was already revealed. Otherwise it reveals the letter and,
     * if that leaves no hidden letter, sets the status to solved.
     */
    public final boolean p_revealLetter(int index) {
        if (this.m_letterStatus[index] == 1) {
            return false;
        }
        this.m_letterStatus[index] = 1;
        int i = 0;
        while (i < bb_std_lang.length(this.m_letterStatus)) {
            if (this.m_letterStatus[i] == 1) {
                i++;
            } else {
                return true;
            }
        }
        this.m_status = 2;
        return true;
    }

    /**
     * Finds the syllable's first letter by summing the lengths of the syllables before it, then
     * reveals its letters in order. Returns false for an out-of-range index, or as soon as a
     * letter was already revealed; letters before that one in the syllable stay revealed.
     */
    public final boolean p_revealSyllable(int index) {
        int offset = 0;
        for (int i = 0; i < this.m_syllables.p_Size(); i++) {
            String syllable = this.m_syllables.p_GetString(i);
            if (i == index) {
                for (int j = 0; j < syllable.length(); j++) {
                    if (!p_revealLetter(offset + j)) {
                        return false;
                    }
                }
                return true;
            }
            offset += syllable.length();
        }
        return false;
    }

    /**
     * Tries syllables from a random start, wrapping round, until one reveals without meeting an
     * already revealed letter. Returns false if every syllable fails.
     */
    public final boolean p_revealRandomSyllable() {
        int start = (int) bb_random.g_Rnd3(this.m_syllables.p_Size());
        int i = start;
        do {
            if (p_revealSyllable(i)) {
                return true;
            }
            i++;
            i = bb_utilities.g_wrapNumber(i, 0, this.m_syllables.p_Size());
        } while (i != start);
        return false;
    }

    public final void p_setWord(String word, c_JSONArray revealed, float revealRatio) {
        this.m_word = word;
        // With a null revealed array every letter stays hidden, since a new int array starts at
        // zero.
        this.m_letterStatus = new int[this.m_word.length()];
        if (revealed != null) {
            for (int i = 0; i < bb_std_lang.length(this.m_letterStatus); i++) {
                if (revealed.p_Contains3(i)) {
                    this.m_letterStatus[i] = 1;
                } else {
                    this.m_letterStatus[i] = 0;
                }
            }
        }
        this.m_syllables = m_makeSyllables(word);
        if (p_revealedLetterCount() == 0) {
            // Seed from the word so the same syllables are revealed every time
            int savedSeed = bb_random.g_Seed;
            bb_random.g_Seed = this.m_word.charAt(0) + this.m_word.charAt(1);
            // The share of syllables to reveal is rounded to a whole count and clamped to the
            // syllable count, so 4 syllables at ratio 0.5 reveal 2. The loop stops early once no
            // syllable can be revealed.
            int revealCount = bb_math.g_Clamp(bb_utilities.g_round(this.m_syllables.p_Size() * revealRatio), 0, this.m_syllables.p_Size());
            for (int i = 0; i < revealCount && p_revealRandomSyllable(); i++) {
            }
            // Restores the global seed so later random draws are unaffected by this fixed seeding.
            bb_random.g_Seed = savedSeed;
        }
    }

    public final void p_clearSolvedStatus() {
        this.m_status = 0;
        for (int i = 0; i < bb_std_lang.length(this.m_letterStatus); i++) {
            this.m_letterStatus[i] = 0;
        }
        this.m_solvedByHint = false;
    }

    /**
     * Collects count syllables from randomly picked words in the UI language's filler list,
     * cutting off the last word's syllables once count is reached. A count of 0 or less returns an
     * empty list without loading the file.
     */
    public static c_StringArrayList m_makeFillers(int count) {
        c_StringArrayList fillers = new c_StringArrayList().m_StringArrayList_new();
        if (count <= 0) {
            return fillers;
        }
        String[] words = bb_std_lang.split(bb_app.g_LoadString("fillers/" + bb_director.g_uiLanguageCode(false) + ".txt"), "\n");
        c_IntArrayList usedIndices = new c_IntArrayList().m_IntArrayList_new();
        do {
            int index = (int) bb_random.g_Rnd3(bb_std_lang.length(words));
            // A word already used is replaced by stepping forward to the next unused index rather
            // than by drawing again.
            while (usedIndices.p_ContainsInt(index)) {
                index = bb_utilities.g_wrapNumber(index + 1, 0, bb_std_lang.length(words) - 1);
            }
            usedIndices.p_AddInt(index);
            c_StringArrayList syllables = m_makeSyllables(words[index]);
            for (int i = 0; i < syllables.p_Size(); i++) {
                fillers.p_AddString(syllables.p_GetString(i));
                if (fillers.p_Size() >= count) {
                    break;
                }
            }
        } while (fillers.p_Size() < count);
        return fillers;
    }

    /**
     * Removes each of the word's syllables from a copy of the available list, so a syllable used
     * twice in the word must appear twice in the list. The caller's list is not modified.
     */
    public final boolean p_canBeBuiltFrom(c_StringArrayList available) {
        c_StringArrayList remaining = new c_StringArrayList().m_StringArrayList_new();
        remaining.p_AddAll(available);
        for (int i = 0; i < this.m_syllables.p_Size(); i++) {
            if (!remaining.p_RemoveString(this.m_syllables.p_Get2(i).p_ToString())) {
                return false;
            }
        }
        return true;
    }
}
