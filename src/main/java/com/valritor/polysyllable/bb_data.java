package com.valritor.polysyllable;

class bb_data extends Object{
	public static String g_FixDataPath(String path){
		int i=path.indexOf(":/",0);
		if(i!=-1 && path.indexOf("/",0)==i+1){
			return path;
		}
		String p1;
		if(path.startsWith("./") || path.startsWith("/")){
			p1=path;
		}else{
			p1="monkey://data/"+path;
		}
		return p1;
	}
}
