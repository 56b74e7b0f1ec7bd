package com.valritor.polysyllable;

class c_JSONTokeniser{
    boolean m_silent=false;
    String m_jsonString="";
    int m_stringIndex=0;
    int m_char=0;
    public c_JSONTokeniser(){
    }
    public final int p_NextChar(){
        if(m_stringIndex<m_jsonString.length()){
            m_char=m_jsonString.charAt(m_stringIndex);
            m_stringIndex+=1;
            return m_char;
        }
        m_char=0;
        return 0;
    }
    public final c_JSONTokeniser m_JSONTokeniser_new(String t_jsonString,boolean t_silent){
        m_silent=t_silent;
        m_jsonString=t_jsonString;
        p_NextChar();
        return this;
    }
    public final c_JSONTokeniser m_JSONTokeniser_new2(){
        return this;
    }
    /**
     * Every code from 1 to 32 counts as whitespace, while 0 stops the loop because it marks the
     * end of input. Returns how many characters were consumed.
     */
    public final int p_SkipWhitespace(){
        int t_initialI=m_stringIndex;
        while(m_char<=32 && m_char!=0){
            p_NextChar();
        }
        return m_stringIndex-t_initialI;
    }
    public final String p_GetCurrentSectionString(int t_before,int t_after){
        return "Section: "+bb_std_lang.slice(m_jsonString,bb_math.g_Max(m_stringIndex-t_before,0),bb_math.g_Min(m_stringIndex+t_after,m_jsonString.length()));
    }
    /**
     * When not silent, prints the index, the message and up to 20 characters on either side. It
     * then moves the index to the end, so the next p_NextChar gives 0 and scanning stops. In
     * silent mode nothing is printed and the position is left where it was.
     */
    public final void p_ParseFailure(String t_message){
        if(m_silent){
            return;
        }
        bb_std_lang.print("JSON parse error at index: "+String.valueOf(m_stringIndex));
        bb_std_lang.print(t_message);
        bb_std_lang.print(p_GetCurrentSectionString(20,20));
        m_stringIndex=m_jsonString.length();
    }
    /**
     * Does anything only when m_char is '/'. The final p_NextChar steps past the closing '/' or
     * the line break, leaving m_char on the first character after the comment. A '/' followed by
     * any other character is reported as an error.
     */
    public final int p_SkipComments(){
        int t_initialI=m_stringIndex;
        if(m_char==47){
            p_NextChar();
            if(m_char==47){
                while(m_char!=13 && m_char!=10 && m_char!=0){
                    p_NextChar();
                }
            }else{
                if(m_char==42){
                    while(true){
                        p_NextChar();
                        if(m_char==42){
                            p_NextChar();
                            if(m_char==47){
                                break;
                            }
                            // A second '*' may start the terminator, so it is read again.
                            if(m_char==42){
                                m_stringIndex-=1;
                            }
                        }
                        if(m_char==0){
                            p_ParseFailure("Unterminated comment");
                            break;
                        }
                    }
                }else{
                    p_ParseFailure("Unrecognised comment opening");
                }
            }
            p_NextChar();
        }
        return m_stringIndex-t_initialI;
    }
    /**
     * Alternates whitespace and comment skipping until a whole pass consumes nothing, so a run
     * such as space, comment, space is skipped completely.
     */
    public final void p_SkipIgnored(){
        while(p_SkipWhitespace()+p_SkipComments()!=0){
        }
    }
    public final int p_ParseInteger(String t_s){
        return Integer.parseInt(t_s.trim());
    }
    /**
     * Counts the backslashes directly before index. Two backslashes give 2, which is even, so the
     * quote ends the string; three give 3, which is odd, so the quote is escaped. For a quote
     * inside a string, the opening quote stops the backward scan before index 0.
     */
    public final boolean p_IsEscaped(int t_index){
        int t_i=t_index;
        while(m_jsonString.charAt(t_i-1)==92){
            t_i-=1;
        }
        return (t_index-t_i)%2==1;
    }
    public final boolean p_IsDigit(int t_char){
        return t_char>=48 && t_char<=58;
    }
    public final c_JSONToken p_ParseNumberToken(int t_char){
        int t_i0=m_stringIndex-1;
        // A number ends at a space, ',', '}' or ']'. Reaching the end of input first is reported
        // as unterminated, so a line break after a number does not end it.
        while(m_char!=32 && m_char!=44 && m_char!=125 && m_char!=93 && m_char!=0){
            p_NextChar();
        }
        if(m_char==0){
            p_ParseFailure("Unterminated Number");
            return c_JSONToken.m_CreateToken4(-1,null);
        }
        // The terminator sits at m_stringIndex-1 and is left out of the slice. For "[12,3]" with
        // '1' at index 1, the loop stops on ',' with m_stringIndex 4 and slices 1 to 3, giving
        // "12". The terminator stays in m_char for the next call.
        String t_numberString=bb_std_lang.slice(m_jsonString,t_i0,m_stringIndex-1);
        // No '.', 'e' or 'E' gives an int token: "-12" becomes type 13 with value -12. "1.5e3"
        // stays as type 12 text "1.5e3". An integer outside int range is reported as a parse
        // failure.
        if(t_numberString.indexOf(".",0)==-1 && t_numberString.indexOf("e",0)==-1 && t_numberString.indexOf("E",0)==-1){
            try{
                return c_JSONToken.m_CreateToken2(13,p_ParseInteger(t_numberString));
            }catch(NumberFormatException t_e){
                p_ParseFailure("Invalid Number");
                return c_JSONToken.m_CreateToken4(-1,null);
            }
        }
        return c_JSONToken.m_CreateToken3(12,t_numberString);
    }
    public final c_JSONToken p_NextToken(){
        p_SkipIgnored();
        c_JSONToken t_token=null;
        if(m_char==123){
            t_token=c_JSONToken.m_CreateToken3(1,"{");
        }else{
            if(m_char==125){
                t_token=c_JSONToken.m_CreateToken3(2,"}");
            }else{
                if(m_char==91){
                    t_token=c_JSONToken.m_CreateToken3(3,"[");
                }else{
                    if(m_char==93){
                        t_token=c_JSONToken.m_CreateToken3(4,"]");
                    }else{
                        if(m_char==44){
                            t_token=c_JSONToken.m_CreateToken3(0,",");
                        }else{
                            if(m_char==58){
                                t_token=c_JSONToken.m_CreateToken3(6,":");
                            }else{
                                if(m_char==116){
                                    // The keyword tail is compared from m_stringIndex, the
                                    // character after the 't'. Adding 3 puts the index past the
                                    // 'e', so the p_NextChar at the end reads the character after
                                    // the keyword. A tail that does not match leaves the token
                                    // null, and the unknown-token failure follows.
                                    if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+3).compareTo("rue")==0){
                                        m_stringIndex+=3;
                                        t_token=c_JSONToken.m_CreateToken3(7,"true");
                                    }
                                }else{
                                    if(m_char==102){
                                        if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+4).compareTo("alse")==0){
                                            m_stringIndex+=4;
                                            t_token=c_JSONToken.m_CreateToken3(8,"false");
                                        }
                                    }else{
                                        if(m_char==110){
                                            if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+3).compareTo("ull")==0){
                                                m_stringIndex+=3;
                                                t_token=c_JSONToken.m_CreateToken3(9,"null");
                                            }
                                        }else{
                                            if(m_char==34){
                                                // t_i1 is the first character after the opening
                                                // quote. The token keeps the raw text between the
                                                // quotes, so escape sequences are not decoded.
                                                int t_i1=m_stringIndex;
                                                int t_i2=m_jsonString.indexOf("\"",t_i1);
                                                // skip quotes escaped with a backslash, which an
                                                // odd run of backslashes before them makes
                                                while(t_i2!=-1 && p_IsEscaped(t_i2)){
                                                    t_i2+=1;
                                                    t_i2=m_jsonString.indexOf("\"",t_i2);
                                                }
                                                if(t_i2==-1){
                                                    p_ParseFailure("Unterminated string");
                                                    return c_JSONToken.m_CreateToken4(-1,null);
                                                }
                                                t_token=c_JSONToken.m_CreateToken3(10,bb_std_lang.slice(m_jsonString,t_i1,t_i2));
                                                // Puts the index just past the closing quote, so the
                                                // shared p_NextChar below reads the character that
                                                // follows it.
                                                m_stringIndex=t_i2+1;
                                            }else{
                                                if(m_char==45 || p_IsDigit(m_char)){
                                                    // Returns at once without calling p_NextChar,
                                                    // because the number scanner already leaves m_char
                                                    // on its terminator.
                                                    return p_ParseNumberToken(m_char);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also reached at end of input, where m_char is 0 and the message shows code 0. On failure
        // m_char is not advanced.
        if(t_token==null){
            p_ParseFailure("Unknown token, char: "+String.valueOf((char)(m_char))+" code: "+String.valueOf(m_char));
            t_token=c_JSONToken.m_CreateToken4(-1,null);
        }else{
            p_NextChar();
        }
        return t_token;
    }
}
