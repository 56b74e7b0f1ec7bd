/*
 * Decodes an array of UTF-8 byte values into code points, one output element per decoded
 * character. A truncated sequence prints an error and returns an empty array instead of a partial
 * result.
 */
package com.valritor.polysyllable;

class c_UTF8{
  
  
  
  public c_UTF8(){
  }
  
  static public int[] m_decode(int[] t_utf8data){
    int[] t_data=bb_std_lang.emptyIntArray;
    int t_i=0;
    int t_codePoint=0;
    int t_j=0;
    // Output starts as long as the input, since every code point uses at least one byte, and is
    // trimmed to the real count at the end.
    t_data=new int[bb_std_lang.length(t_utf8data)];
    while(t_i<bb_std_lang.length(t_utf8data)){
      if((t_utf8data[t_i]&128)!=0){
        // Lead byte 110xxxxx takes five bits from it and six from the next byte; e.g. 0xC3 0xA9
        // gives (3 << 6) | 41 = 233.
        if((t_utf8data[t_i]&224)==192){
          // Checks that every byte of the sequence lies inside the array before reading it.
          if(t_i+1>=bb_std_lang.length(t_utf8data)){
            bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
            return bb_std_lang.emptyIntArray;
          }
          t_codePoint=((t_utf8data[t_i]&31)<<6)|(t_utf8data[t_i+1]&63);
          t_i+=2;
        }else if((t_utf8data[t_i]&240)==224){
          if(t_i+2>=bb_std_lang.length(t_utf8data)){
            bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
            return bb_std_lang.emptyIntArray;
          }
          t_codePoint=((t_utf8data[t_i]&15)<<12)|((t_utf8data[t_i+1]&63)<<6)|(t_utf8data[t_i+2]&63);
          t_i+=3;
        }else if((t_utf8data[t_i]&248)==240){
          if(t_i+3>=bb_std_lang.length(t_utf8data)){
            bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
            return bb_std_lang.emptyIntArray;
          }
          t_codePoint=((t_utf8data[t_i]&7)<<18)|((t_utf8data[t_i+1]&63)<<12)|((t_utf8data[t_i+2]&63)<<6)|(t_utf8data[t_i+3]&63);
          t_i+=4;
        }else if((t_utf8data[t_i]&252)==248){
          if(t_i+4>=bb_std_lang.length(t_utf8data)){
            bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
            return bb_std_lang.emptyIntArray;
          }
          t_codePoint=((t_utf8data[t_i]&3)<<24)|((t_utf8data[t_i+1]&63)<<18)|((t_utf8data[t_i+2]&63)<<12)|((t_utf8data[t_i+3]&63)<<6)|(t_utf8data[t_i+4]&63);
          t_i+=5;
        }else{
          if(t_i+5>=bb_std_lang.length(t_utf8data)){
            bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
            return bb_std_lang.emptyIntArray;
          }
          t_codePoint=((t_utf8data[t_i]&3)<<30)|((t_utf8data[t_i+1]&63)<<24)|((t_utf8data[t_i+2]&63)<<18)|((t_utf8data[t_i+3]&63)<<12)|((t_utf8data[t_i+4]&63)<<6)|(t_utf8data[t_i+5]&63);
          t_i+=6;
        }
      }else{
        // Bytes below 128 are their own code point.
        t_codePoint=t_utf8data[t_i];
        t_i+=1;
      }
      t_data[t_j]=t_codePoint;
      t_j+=1;
    }
    return (int[])bb_std_lang.resize(t_data,t_j,int.class);
  }
}
