/*
 * Helpers that the generated code calls for language features: type-checked casts, slicing and
 * splitting strings, growing and slicing arrays, char conversion, printing and errors. New String
 * slots made here start as "" rather than null.
 */
package com.valritor.polysyllable;

import java.lang.reflect.Array;

/**
 * Monkey language runtime helpers: casts, strings, arrays, print and error.
 */
class bb_std_lang{
	/**
	 * Multiply degrees by D2R to get radians; R2D converts back.
	 */
	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;
	static int[] emptyIntArray=new int[0];
	static float[] emptyFloatArray=new float[0];
	static String[] emptyStringArray=new String[0];

	public static <T> T as(Class<T> t_class,Object t_obj){
		// A null object, or one of another class, gives null instead of throwing.
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	/**
	 * Ends the running code by throwing; the runtime catches it.
	 */
	public static int error(String t_err){
		throw new RuntimeException(t_err);
	}
	/**
	 * Strings give their char count; anything else must be an array, whose length is read by
	 * reflection.
	 */
	public static int length(Object t_obj){
		if(t_obj instanceof String){
			return ((String)t_obj).length();
		}
		return Array.getLength(t_obj);
	}
	/**
	 * Negative indexes count from the end, and out-of-range ones are clamped.
	 */
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		// slice("hello",-3) gives from 2 and term 5, so "llo"; a term that is still negative after
		// adding the length makes the result empty.
		if(t_from<0){
			t_from=Math.max(t_from+t_len,0);
		}else if(t_from>t_len){
			t_from=t_len;
		}
		if(t_term<0){
			t_term+=t_len;
		}else if(t_term>t_len){
			t_term=t_len;
		}
		if(t_term<=t_from){
			return "";
		}
		return t_str.substring(t_from,t_term);
	}
	/**
	 * Splits on the literal separator and keeps empty parts, so "" gives one empty string.
	 */
	public static String[] split(String t_str,String t_sep){
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<String>();
		int t_i=0;
		int t_j;
		// Matches are found left to right without overlap: "a,,b" split on "," gives "a", "" and
		// "b".
		while((t_j=t_str.indexOf(t_sep,t_i))!=-1){
			t_parts.add(t_str.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
		}
		// The text after the last separator is always added, so a trailing separator gives an
		// empty last part.
		t_parts.add(t_str.substring(t_i));
		return t_parts.toArray(emptyStringArray);
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	public static String join(String t_sep,String[] t_bits){
		StringBuilder t_buf=new StringBuilder();
		for(int t_i=0;t_i<t_bits.length;t_i++){
			if(t_i>0){
				t_buf.append(t_sep);
			}
			t_buf.append(t_bits[t_i]);
		}
		return t_buf.toString();
	}
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		// Slots start as "" rather than null.
		java.util.Arrays.fill(t_arr,"");
		return t_arr;
	}
	public static String[] resize(String[] t_arr,int t_newlen){
		return (String[])resize(t_arr,t_newlen,String.class);
	}
	/**
	 * New slots of a String array are filled with "", other types keep Java's defaults.
	 */
	public static Object resize(Object t_arr,int t_newlen,Class t_elemTy){
		int t_len=Array.getLength(t_arr);
		Object t_out=Array.newInstance(t_elemTy,t_newlen);
		// Copies the shorter of the old and new lengths, so shrinking drops the tail.
		System.arraycopy(t_arr,0,t_out,0,Math.min(t_len,t_newlen));
		if(t_elemTy==String.class){
			java.util.Arrays.fill((String[])t_out,Math.min(t_len,t_newlen),t_newlen,"");
		}
		return t_out;
	}
	public static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,Array.getLength(t_arr));
	}
	public static Object sliceArray(Object t_arr,int t_from,int t_term){
		int t_len=Array.getLength(t_arr);
		if(t_from<0){
			t_from=Math.max(t_from+t_len,0);
		}else if(t_from>t_len){
			t_from=t_len;
		}
		if(t_term<0){
			t_term+=t_len;
		}else if(t_term>t_len){
			t_term=t_len;
		}
		// Clamped to 0 when term falls before from, so arraycopy never gets a negative length.
		int t_n=Math.max(t_term-t_from,0);
		// Keeps the source's element type, so a slice of an int[] is an int[].
		Object t_out=Array.newInstance(t_arr.getClass().getComponentType(),t_n);
		System.arraycopy(t_arr,t_from,t_out,0,t_n);
		return t_out;
	}
	/**
	 * Each int becomes one UTF-16 char, so values above 0xFFFF are truncated.
	 */
	public static String fromChars(int[] t_chars){
		char[] t_chrs=new char[t_chars.length];
		for(int t_i=0;t_i<t_chars.length;t_i++){
			t_chrs[t_i]=(char)t_chars[t_i];
		}
		return new String(t_chrs);
	}
	public static int[] toChars(String t_str){
		int[] t_arr=new int[t_str.length()];
		for(int t_i=0;t_i<t_arr.length;t_i++){
			// Values are UTF-16 units, so a character outside the BMP becomes two ints.
			t_arr[t_i]=t_str.charAt(t_i);
		}
		return t_arr;
	}
}
