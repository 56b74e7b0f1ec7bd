package com.valritor.polysyllable;

/**
 * Returns the part of a path before its last separator: "a/b/c.png" gives "a/b", and "c.png" gives
 * "".
 */
class bb_filepath extends Object{
	public static String g_ExtractDir(String path){
		int i=path.lastIndexOf("/");
		if(i==-1){
			i=path.lastIndexOf("\\");
		}
		if(i!=-1){
			return bb_std_lang.slice(path,0,i);
		}
		return "";
	}
}
