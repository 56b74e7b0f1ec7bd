package com.valritor.polysyllable;

/**
 * JSON module entry point: parses text into c_JSONDataItem trees and holds the writing options.
 */
class c_JSONData{
	static boolean m_escapeUnicode;
	static boolean m_escapeForwardSlash;
	static boolean m_humanReadable;
	static int m_tabCount;
	/**
	 * Returns null when the text does not parse. Text after the first complete value is ignored.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_jsonString){
		c_JSONTokeniser t_tokeniser=new c_JSONTokeniser().m_JSONTokeniser_new(t_jsonString,false);
		return m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
	}
	/**
	 * Builds the value that starts with t_token. Tokens are one shared instance, so t_token is
	 * read before the tokeniser is asked for the next one.
	 */
	public static c_JSONDataItem m_GetJSONDataItem(c_JSONTokeniser t_tokeniser,c_JSONToken t_token){
		// Token types used here: 1 '{', 3 '[', 10 string, 12 float, 13 integer, 7 true, 8 false, 9
		// null.
		int t_type=t_token.m_tokenType;
		if(t_type==1){
			return m_GetJSONObject(t_tokeniser);
		}
		if(t_type==3){
			return m_GetJSONArray(t_tokeniser);
		}
		if(t_type==10){
			return new c_JSONString().m_JSONString_new(m_UnEscapeJSON(t_token.p_GetValueString()));
		}
		if(t_type==12){
			return new c_JSONFloat().m_JSONFloat_new(Float.parseFloat(t_token.p_GetValueString()));
		}
		if(t_type==13){
			// An integer token holds its value as a c_IntObject.
			return new c_JSONInteger().m_JSONInteger_new(bb_std_lang.as(c_IntObject.class,t_token.m_value).m_value);
		}
		if(t_type==7 || t_type==8){
			return new c_JSONBool().m_JSONBool_new(t_type==7);
		}
		if(t_type==9){
			return new c_JSONNull().m_JSONNull_new();
		}
		return null;
	}
	/**
	 * Called after '{'; reads "name":value pairs up to the closing '}'.
	 */
	public static c_JSONObject m_GetJSONObject(c_JSONTokeniser t_tokeniser){
		c_JSONObject t_jsonObject=new c_JSONObject().m_JSONObject_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		// Type 2 is '}', so "{}" gives an empty object.
		if(t_token.m_tokenType==2){
			return t_jsonObject;
		}
		while(t_token.m_tokenType==10){
			String t_name=m_UnEscapeJSON(t_token.p_GetValueString());
			// Type 6 is ':'; any other token makes the whole object fail.
			if(t_tokeniser.p_NextToken().m_tokenType!=6){
				return null;
			}
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
			// A member that fails makes the whole object fail, not just that member.
			if(t_item==null){
				return null;
			}
			t_jsonObject.p_AddItem(t_name,t_item);
			t_token=t_tokeniser.p_NextToken();
			if(t_token.m_tokenType==2){
				return t_jsonObject;
			}
			// Type 0 is ','.
			if(t_token.m_tokenType!=0){
				return null;
			}
			t_token=t_tokeniser.p_NextToken();
		}
		// A name that is not a string, or a comma before '}', ends here: {"a":1,} gives null.
		return null;
	}
	/**
	 * Called after '['; reads comma-separated values up to the closing ']'.
	 */
	public static c_JSONArray m_GetJSONArray(c_JSONTokeniser t_tokeniser){
		c_JSONArray t_jsonArray=new c_JSONArray().m_JSONArray_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		// Type 4 is ']', so "[]" gives an empty array.
		if(t_token.m_tokenType==4){
			return t_jsonArray;
		}
		while(true){
			// The first item's token was already read above; later ones are read after each comma.
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_token);
			if(t_item==null){
				return null;
			}
			t_jsonArray.m_values.p_AddLast(t_item);
			t_token=t_tokeniser.p_NextToken();
			if(t_token.m_tokenType==4){
				return t_jsonArray;
			}
			// In [1,] the ']' after the comma is passed in as an item and gives null.
			if(t_token.m_tokenType!=0){
				return null;
			}
			t_token=t_tokeniser.p_NextToken();
		}
	}
	/**
	 * Escapes quote, backslash and control chars; '/' and non-ASCII chars follow the flags.
	 */
	public static String m_EscapeJSON(String t_input){
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_input.length();t_i=t_i+1){
			char t_c=t_input.charAt(t_i);
			// && binds tighter than ||, so quote and backslash are always escaped and '/' only
			// with the flag.
			if(t_c=='"' || t_c=='\\' || t_c=='/' && m_escapeForwardSlash){
				t_out.append('\\').append(t_c);
			}else if(t_c=='\n'){
				t_out.append("\\n");
			}else if(t_c=='\r'){
				t_out.append("\\r");
			}else if(t_c=='\t'){
				t_out.append("\\t");
			}else if(t_c<32 || t_c>126 && m_escapeUnicode){
				t_out.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_out.append(t_c);
			}
		}
		return t_out.toString();
	}
	public static String m_UnEscapeJSON(String t_input){
		// Text without a backslash is returned as it is.
		if(t_input.indexOf("\\",0)==-1){
			return t_input;
		}
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_input.length();t_i=t_i+1){
			char t_c=t_input.charAt(t_i);
			// A lone backslash at the end is kept as it is; \", \\ and \/ give the character after
			// the backslash.
			if(t_c=='\\' && t_i+1<t_input.length()){
				t_i+=1;
				t_c=t_input.charAt(t_i);
				if(t_c=='b'){
					t_c='\b';
				}else if(t_c=='f'){
					t_c='\f';
				}else if(t_c=='n'){
					t_c='\n';
				}else if(t_c=='r'){
					t_c='\r';
				}else if(t_c=='t'){
					t_c='\t';
				}else if(t_c=='u'){
					// The four chars after 'u' are read as hex; Integer.parseInt throws if they
					// are not hex.
					t_c=(char)Integer.parseInt(bb_std_lang.slice(t_input,t_i+1,t_i+5),16);
					t_i+=4;
				}
			}
			t_out.append(t_c);
		}
		return t_out.toString();
	}
	/**
	 * In human-readable mode starts a new line indented by m_tabCount tabs; otherwise adds nothing.
	 */
	public static void m_AddNewLine(c_StringBuilder t_retString){
		if(m_humanReadable){
			t_retString.p_AddString("\n");
			for(int t_i=0;t_i<m_tabCount;t_i=t_i+1){
				t_retString.p_AddString("\t");
			}
		}
	}
}
