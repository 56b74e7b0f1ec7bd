/*
 * Orders two boxed values for sorting. Two ints, two floats or two strings compare by their value,
 * with strings in String.compareTo order. Any other pairing, mixed wrapper types included, only
 * places nulls: the same reference or two nulls give 0, a null on the left gives -1, and a null on
 * the right gives 1.
 */
package com.valritor.polysyllable;

class c_DefaultComparator extends c_IComparator
{
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	@Override public final int p_Compare3(Object t_lhs,Object t_rhs){
		if(bb_std_lang.as(c_IntObject.class,t_lhs)!=null && bb_std_lang.as(c_IntObject.class,t_rhs)!=null){
			if(bb_std_lang.as(c_IntObject.class,t_lhs).m_value<bb_std_lang.as(c_IntObject.class,t_rhs).m_value){
				return -1;
			}else{
				if(bb_std_lang.as(c_IntObject.class,t_lhs).m_value>bb_std_lang.as(c_IntObject.class,t_rhs).m_value){
					return 1;
				}else{
					return 0;
				}
			}
		}else{
			if(bb_std_lang.as(c_FloatObject.class,t_lhs)!=null && bb_std_lang.as(c_FloatObject.class,t_rhs)!=null){
				if(bb_std_lang.as(c_FloatObject.class,t_lhs).m_value<bb_std_lang.as(c_FloatObject.class,t_rhs).m_value){
					return -1;
				}else{
					if(bb_std_lang.as(c_FloatObject.class,t_lhs).m_value>bb_std_lang.as(c_FloatObject.class,t_rhs).m_value){
						return 1;
					}else{
						return 0;
					}
				}
			}else{
				if(bb_std_lang.as(c_StringObject.class,t_lhs)!=null && bb_std_lang.as(c_StringObject.class,t_rhs)!=null){
					if(bb_std_lang.as(c_StringObject.class,t_lhs).m_value.compareTo(bb_std_lang.as(c_StringObject.class,t_rhs).m_value)<0){
						return -1;
					}else{
						if(bb_std_lang.as(c_StringObject.class,t_lhs).m_value.compareTo(bb_std_lang.as(c_StringObject.class,t_rhs).m_value)>0){
							return 1;
						}else{
							return 0;
						}
					}
				}else{
					// Two different non-null objects of unlike types reach the final return 0 and
					// count as equal.
					if(t_lhs==t_rhs){
						return 0;
					}else{
						if(t_lhs==null){
							return -1;
						}else{
							if(t_rhs==null){
								return 1;
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
