/*
 * Doubly linked list cell for a c_Particle.
 */
package com.valritor.polysyllable;

class c_Node9{
    c_Node9 m__succ=null;
    c_Node9 m__pred=null;
    c_Particle m__data=null;
    public final c_Node9 m_Node_new(c_Node9 t_succ,c_Node9 t_pred,c_Particle t_data){
        this.m__succ=t_succ;
        this.m__pred=t_pred;
        // The constructor splices this cell between the given neighbors, so neither may be null.
        this.m__succ.m__pred=this;
        this.m__pred.m__succ=this;
        this.m__data=t_data;
        return this;
    }
    public final int p_Remove5(){
        // Unlinks the neighbors from each other but leaves this cell's own links set; it always
        // returns 0.
        this.m__succ.m__pred=this.m__pred;
        this.m__pred.m__succ=this.m__succ;
        return 0;
    }
    public final c_Node9 m_Node_new2(){
        return this;
    }
}
