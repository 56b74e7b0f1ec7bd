/*
 * A growable stack of async event sources, matched by reference identity. The backing array can be
 * longer than m_length, and slots past the live length are reset to m_NIL on shrinking or removal,
 * so no dropped entries stay referenced.
 */
package com.valritor.polysyllable;

class c_Stack2 {
	static c_IAsyncEventSource m_NIL;
	c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
	int m_length = 0;

	public final c_Stack2 m_Stack_new2(c_IAsyncEventSource[] t_data){
		this.m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Length(int t_newlength){
		if(t_newlength<this.m_length){
			for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
				this.m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(this.m_data)){
				// Capacity becomes the larger of twice the length plus ten and the request: length
				// 4 asking for 30 gives max(18,30), which is 30.
				this.m_data=(c_IAsyncEventSource[])bb_std_lang.resize(this.m_data,bb_math.g_Max(this.m_length*2+10,t_newlength),c_IAsyncEventSource.class);
			}
		}
		this.m_length=t_newlength;
	}
	public final c_IAsyncEventSource p_Get2(int t_index){
		return this.m_data[t_index];
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final boolean p_Equals6(c_IAsyncEventSource t_lhs,c_IAsyncEventSource t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains5(c_IAsyncEventSource t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(p_Equals6(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	public final void p_Push4(c_IAsyncEventSource t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=(c_IAsyncEventSource[])bb_std_lang.resize(this.m_data,this.m_length*2+10,c_IAsyncEventSource.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push5(c_IAsyncEventSource[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_IAsyncEventSource[] t_values,int t_offset){
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	/**
	 * Removes every entry that is the same reference as t_value and keeps the order of the rest,
	 * by skipping each run of matches and shifting the tail down. Removing A from A,B,A,A,C first
	 * gives B,A,A,C with length 4, then drops the run of two to leave B,C with length 2.
	 */
	public final void p_RemoveEach(c_IAsyncEventSource t_value){
		int t_oldLength=this.m_length;
		int t_i=0;
		do{
			if(t_i>=this.m_length){
				break;
			}
			if(p_Equals6(this.m_data[t_i],t_value)){
				int t_next=t_i+1;
				int t_j=t_i+1;
				while(t_j<this.m_length && p_Equals6(this.m_data[t_j],t_value)){
					t_j+=1;
				}
				while(t_j<this.m_length){
					this.m_data[t_i]=this.m_data[t_j];
					t_i+=1;
					t_j+=1;
				}
				int t_newLength=this.m_length-(t_j-t_i);
				// Resumes one past the removed spot, which now holds the first shifted entry,
				// already known not to match.
				t_i=t_next;
				this.m_length=t_newLength;
			}else{
				t_i+=1;
			}
		}while(!(false));
		// Clear the slots vacated by the removed entries.
		for(int t_i2=this.m_length;t_i2<t_oldLength;t_i2=t_i2+1){
			this.m_data[t_i2]=m_NIL;
		}
	}
	public final c_Stack2 m_Stack_new(){
		return this;
	}
}
