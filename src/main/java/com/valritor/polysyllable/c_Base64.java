package com.valritor.polysyllable;

/**
 * Base64 codec over int arrays holding one byte (0..255) per element.
 */
class c_Base64{
	static String m_ALPHABET;
	/**
	 * Maps a char code to its 6-bit value, -1 for chars outside the alphabet; built on first decode.
	 */
	static int[] m_toInt;
	/**
	 * Pads the output with '=' to a multiple of 4 chars.
	 */
	public static String m_encode(int[] t_bytes){
		c_StringBuilder t_out=new c_StringBuilder().m_StringBuilder_new(bb_std_lang.length(t_bytes)/3+1);
		for(int t_i=0;t_i<bb_std_lang.length(t_bytes);t_i+=3){
			int t_n=bb_std_lang.length(t_bytes)-t_i;
			// Packs up to three bytes into 24 bits. Missing trailing bytes stay zero.
			int t_b=(t_bytes[t_i]&255)<<16;
			if(t_n>1){
				t_b|=(t_bytes[t_i+1]&255)<<8;
			}
			if(t_n>2){
				t_b|=t_bytes[t_i+2]&255;
			}
			String t_quad=String.valueOf(m_ALPHABET.charAt(t_b>>18&63))+m_ALPHABET.charAt(t_b>>12&63);
			// With two bytes left the group ends in one '=', with one byte left in two.
			t_quad+=t_n>1 ? m_ALPHABET.charAt(t_b>>6&63) : '=';
			t_quad+=t_n>2 ? m_ALPHABET.charAt(t_b&63) : '=';
			t_out.p_AddString(t_quad);
		}
		return t_out.p_ToString();
	}
	/**
	 * Chars not in the alphabet, such as '=' and whitespace, are skipped.
	 */
	public static int[] m_decode(String t_text){
		// The lookup covers only char codes below 128. Higher codes are skipped in the loop.
		if(bb_std_lang.length(m_toInt)==0){
			m_toInt=new int[128];
			java.util.Arrays.fill(m_toInt,-1);
			for(int t_i=0;t_i<m_ALPHABET.length();t_i=t_i+1){
				m_toInt[m_ALPHABET.charAt(t_i)]=t_i;
			}
		}
		// Upper bound on the output: 8 chars give at most 6 bytes. The result is cut to the bytes
		// actually produced.
		int[] t_out=new int[t_text.length()*3/4];
		int t_n=0;
		int t_bits=0;
		int t_count=0;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_c=t_text.charAt(t_i);
			if(t_c>=128 || m_toInt[t_c]==-1){
				continue;
			}
			// Older bits shift out of the int's top. Only the low bits matter, since each byte is
			// taken with >> count & 255.
			t_bits=t_bits<<6|m_toInt[t_c];
			t_count+=6;
			// Every four accepted chars yield three bytes. Fewer than 8 leftover bits at the end
			// are dropped.
			if(t_count>=8){
				t_count-=8;
				t_out[t_n]=t_bits>>t_count&255;
				t_n+=1;
			}
		}
		return (int[])bb_std_lang.resize(t_out,t_n,int.class);
	}
}
