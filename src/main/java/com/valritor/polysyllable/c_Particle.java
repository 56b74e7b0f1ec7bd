/*
 * Sprite particle that, on each update, runs its actions, then ages, grows, spins, fades and moves
 * itself. It retires once lifetime, size, alpha or an optional bounding box ends it. Retiring
 * hides it and passes it back to its emitter.
 */
package com.valritor.polysyllable;

class c_Particle extends c_Sprite{
    c_Emitter m_emitter=null;
    boolean m_canBeOutsideBoundaries=true;
    float m_boundTop=0.0f;
    float m_boundBottom=0.0f;
    float m_boundLeft=0.0f;
    float m_boundRight=0.0f;
    float m_growthX=0.0f;
    float m_growthY=0.0f;
    int m_elapsed=0;
    int m_lifeSpan=0;
    float m_fadeRate=0.0f;
    float m_accelX=0.0f;
    float m_accelY=0.0f;
    float m_friction=0.0f;
    float m_angularVelocity=0.0f;
    public final c_Particle m_Particle_new(c_Image t_image,c_Emitter t_emitter){
        super.m_Sprite_new(t_image);
        this.m_emitter=t_emitter;
        return this;
    }
    public final c_Particle m_Particle_new2(){
        super.m_Sprite_new3();
        return this;
    }
    public final void p_retire(){
        p_visible2(false);
        m_emitter.p_recycleParticle(this);
    }
    public final void p_update(int t_delta){
        super.p_update(t_delta);
        // Retired particles are invisible, so they do nothing further.
        if(!p_visible()){
            return;
        }
        m_elapsed+=t_delta;
        // Retires only once elapsed passes lifeSpan, not when it equals it.
        if(m_elapsed>m_lifeSpan){
            p_retire();
            return;
        }
        if(m_growthX!=0.0f || m_growthY!=0.0f){
            float t_newWidth=p_width()+m_growthX*(float)t_delta;
            float t_newHeight=p_height()+m_growthY*(float)t_delta;
            // For example, width 10 with growthX -0.5 and delta 20 reaches 0 and retires the
            // particle.
            if(t_newWidth<=0.0f || t_newHeight<=0.0f){
                p_retire();
                return;
            }
            p_setSize(t_newWidth,t_newHeight,true,true);
        }
        if(m_angularVelocity!=0.0f){
            p_setAngle(p_angle()+m_angularVelocity*(float)t_delta);
        }
        if(m_fadeRate!=0.0f){
            float t_newAlpha=p_alpha()+m_fadeRate*(float)t_delta;
            // Alpha 0.3 with fadeRate -0.01 and delta 40 gives -0.1, so the particle retires.
            if(t_newAlpha<=0.0f){
                p_retire();
                return;
            }
            p_setAlpha(t_newAlpha,true);
        }
        m_speed.m_x+=m_accelX*(float)t_delta;
        m_speed.m_y+=m_accelY*(float)t_delta;
        if(m_friction>0.0f){
            // Friction takes a share of speed per delta unit, after acceleration: speed 2,
            // friction 0.01 and delta 16 give 1.68.
            m_speed.m_x-=m_friction*m_speed.m_x*(float)t_delta;
            m_speed.m_y-=m_friction*m_speed.m_y*(float)t_delta;
        }
        p_setPosition(p_x()+m_speed.m_x*(float)t_delta,p_y()+m_speed.m_y*(float)t_delta);
        if(!m_canBeOutsideBoundaries){
            // Checked on the anchor position after the move.
            if(p_x()<m_boundLeft || p_x()>m_boundRight || p_y()<m_boundTop || p_y()>m_boundBottom){
                p_retire();
            }
        }
    }
    public final void p_setBoundaries(float t_top,float t_bottom,float t_left,float t_right){
        // Once set, boundaries stay active: nothing here turns them off.
        m_canBeOutsideBoundaries=false;
        m_boundTop=t_top;
        m_boundBottom=t_bottom;
        m_boundLeft=t_left;
        m_boundRight=t_right;
    }
}
