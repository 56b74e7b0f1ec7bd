/*
 * Holds one token for the JSON tokeniser as a type code plus a boxed value. The static factory
 * methods all overwrite and return the single shared m_reusableToken. A token from one factory
 * call therefore changes at the next call and must be read before then. The instance methods set
 * or format the fields of the object they are called on.
 */
package com.valritor.polysyllable;

class c_JSONToken{
    int m_tokenType=0;
    Object m_value=null;
    public c_JSONToken(){
    }
    static c_JSONToken m_reusableToken;
    public final c_JSONToken m_JSONToken_new(int t_type,Object t_value){
        m_tokenType=t_type;
        m_value=t_value;
        return this;
    }
    public final c_JSONToken m_JSONToken_new2(){
        return this;
    }
    public static c_JSONToken m_CreateToken(int t_type,float t_dval){
        m_reusableToken.m_tokenType=t_type;
        m_reusableToken.m_value=new c_FloatObject().m_FloatObject_new2(t_dval);
        return m_reusableToken;
    }
    public static c_JSONToken m_CreateToken2(int t_type,int t_dval){
        m_reusableToken.m_tokenType=t_type;
        m_reusableToken.m_value=new c_IntObject().m_IntObject_new(t_dval);
        return m_reusableToken;
    }
    public static c_JSONToken m_CreateToken3(int t_type,String t_s){
        m_reusableToken.m_tokenType=t_type;
        m_reusableToken.m_value=new c_StringObject().m_StringObject_new3(t_s);
        return m_reusableToken;
    }
    public static c_JSONToken m_CreateToken4(int t_type,Object t_obj){
        m_reusableToken.m_tokenType=t_type;
        m_reusableToken.m_value=t_obj;
        return m_reusableToken;
    }
    /**
     * Type 11 is unboxed as a float and 13 as an int. Any other non-null value is cast to a string
     * box, so type 12 number text prints exactly as it was written.
     */
    public final String p_GetValueString(){
        if(m_tokenType==11){
            return ""+bb_std_lang.as(c_FloatObject.class,m_value).p_ToString();
        }
        if(m_tokenType==13){
            return ""+bb_std_lang.as(c_IntObject.class,m_value).p_ToString();
        }
        if(m_tokenType==9){
            return "NULL";
        }
        if(m_value!=null){
            return bb_std_lang.as(c_StringObject.class,m_value).p_ToString();
        }
        return "Null value";
    }
    public final String p_ToString(){
        return "JSONToken - type: "+String.valueOf(m_tokenType)+", value: "+p_GetValueString();
    }
}
