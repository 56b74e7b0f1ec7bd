/*
 * Spawns, configures and recycles particles for one emitter node. The emitter itself stays
 * invisible, and its particles are added as siblings under the emitter's parent at the emitter's
 * z-order. Idle particles wait in a pool, which may be shared with other emitters; update takes
 * them from it or creates them fresh. update turns elapsed milliseconds into a particle count via
 * the emission rate, prepareParticle randomizes each particle from base values plus variances, and
 * recycleParticle returns it to the pool. Setters take seconds and per-second values and store the
 * milliseconds and per-millisecond values that update and prepareParticle work in.
 */
package com.valritor.polysyllable;

class c_Emitter extends c_Node2d{
	/**
	 * When primed, particles are not tracked in the active list; prepareParticle and
	 * recycleParticle both check this flag so adds and removes on that list stay paired.
	 */
	boolean m__isPrimed=false;
	c_Image m_particleImage=null;
	float m_particleWidth=.0f;
	float m_particleHeight=.0f;
	int m__particleLife=0;
	float m_particleAlpha=.0f;
	float m__emissionRate=.0f;
	/**
	 * Particles added by cacheParticles are already hidden children of the parent, so reuse in
	 * update only needs to show them again.
	 */
	c_ArrayList14 m__particlePool=null;
	c_Node2d m_pinToNode=null;
	c_List2 m__activeParticles=null;
	float m_sizeVarRelative=.0f;
	float m__fadeRate=.0f;
	float m__fadeRateVar=.0f;
	float m__emissionRateVar=.0f;
	int m_maxEmittedParticles=0;
	float m_emissionAngleVar=.0f;
	float m__particleSpeed=.0f;
	float m__speedVar=.0f;
	float m__friction=.0f;
	float m__particleAngularVelocity=.0f;
	float m__angularVelocityVar=.0f;
	float m__particleGrowthX=.0f;
	float m__particleGrowthY=.0f;
	int m__lifeVar=0;
	float m_particleAngleVar=.0f;
	boolean m__hasParticleBoundaries=false;
	float m__boundTop=.0f;
	float m__boundBottom=.0f;
	float m__boundLeft=.0f;
	float m__boundRight=.0f;
	boolean m_emitting=false;
	int m__startDelay=0;
	int m_maxLiveParticles=0;
	int m_liveParticleCount=0;
	int m_emittedParticleCount=0;
	int m__timeSinceLastEmittedParticle=0;
	float m_alphaVar=.0f;
	float m_emissionAngle=.0f;
	float m__gravityX=.0f;
	float m__particleAccelX=.0f;
	float m__particleAccelXVar=.0f;
	float m__gravityY=.0f;
	float m__particleAccelY=.0f;
	float m__particleAccelYVar=.0f;
	boolean m_isParticlesFaceDirection=false;
	float m_particleAngle=.0f;
	/**
	 * Each entry is one color passed to setColor2; an empty array leaves the particle's color
	 * untouched.
	 */
	int[][] m__particleColors=new int[][]{};
	float m_emissionAreaWidth=.0f;
	float m_emissionAreaHeight=.0f;
	float m_emissionDistance=.0f;
	float m_distanceVar=.0f;
	/**
	 * Particle size defaults to the image's size and lifespan to 10000 ms. A null pool gets a
	 * private new list; otherwise the given pool is shared.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_image,c_ArrayList14 t_pool,c_Node2d t_pinTo,boolean t_isPrimed){
		super.m_Node2d_new();
		this.m__isPrimed=t_isPrimed;
		// The emitter node is not drawn itself; only its particles show.
		p_visible2(false);
		this.m_particleImage=t_image;
		this.m_particleWidth=t_image.p_Width();
		this.m_particleHeight=t_image.p_Height();
		this.m__particleLife=10000;
		this.m_particleAlpha=1.0f;
		this.m__emissionRate=0.01f;
		if(t_pool!=null){
			this.m__particlePool=t_pool;
		}else{
			this.m__particlePool=new c_ArrayList14().m_ArrayList_new();
		}
		this.m_pinToNode=t_pinTo;
		this.m__activeParticles=new c_List2().m_List_new();
		return this;
	}
	public final c_Emitter m_Emitter_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setParticleGrowthRate2(float t_rate){
		p_setParticleGrowthRate(t_rate,t_rate);
	}
	public final c_Node2d p_parent2(){
		return super.p_parent2();
	}
	/**
	 * Before moving to a new parent, detaches every particle this emitter owns from the old parent
	 * and from the pool. They are children of that parent and would otherwise stay behind, still
	 * pointing to this emitter.
	 */
	public final void p_parent(c_Node2d t_requiredParent){
		if(p_parent2()!=null){
			int t_i=0;
			while(t_i<p_parent2().m_children.p_Size()){
				c_Particle t_particle=bb_std_lang.as(c_Particle.class,p_parent2().m_children.p_Get2(t_i));
				if(t_particle!=null && t_particle.m_emitter==this){
					p_parent2().p_removeChild(t_particle);
					this.m__particlePool.p_Remove4(t_particle);
					t_particle.m_emitter=null;
					// Removing a child shifts later children down one slot, so the index steps
					// back to recheck the same slot.
					t_i-=1;
				}
				t_i+=1;
			}
		}
		super.p_parent(t_requiredParent);
	}
	/**
	 * Precondition: the emitter must already have a parent, since each cached particle is added to
	 * it hidden at the emitter's z-order and then pooled.
	 */
	public final void p_cacheParticles(int t_particlesToCache){
		int t_i=0;
		while(t_i<t_particlesToCache){
			c_Particle t_particle=new c_Particle().m_Particle_new(this.m_particleImage,this);
			if(this.m__hasParticleBoundaries){
				t_particle.p_setBoundaries(this.m__boundTop,this.m__boundBottom,this.m__boundLeft,this.m__boundRight);
			}
			t_particle.p_visible2(false);
			p_parent2().p_addChild2(t_particle,p_zOrder());
			this.m__particlePool.p_Add12(t_particle);
			t_i+=1;
		}
	}
	/**
	 * Returns a random offset around zero scaled by v. A draw of 0.5 from Rnd3(2.0f) gives v*0.5,
	 * and a draw of 1.5 gives -v*0.5, so draws in [0,2) span -v to v.
	 */
	public static float m_getVar(float t_v){
		return t_v*(1.0f-bb_random.g_Rnd3(2.0f));
	}
	/**
	 * Resets a particle for a new life. One relative factor scales both sides so width and height
	 * stay proportional. Lifespan, alpha and fade each get their own variance, and velocity comes
	 * from the emission angle plus the emitter's own angle.
	 */
	public final void p_prepareParticle(c_Particle t_particle){
		float t_scaleVar=1.0f+c_Emitter.m_getVar(this.m_sizeVarRelative);
		t_particle.p_setSize(this.m_particleWidth*t_scaleVar,this.m_particleHeight*t_scaleVar,true,true);
		t_particle.m_growthX=this.m__particleGrowthX;
		t_particle.m_growthY=this.m__particleGrowthY;
		t_particle.m_elapsed=0;
		t_particle.m_lifeSpan=(int)((float)(this.m__particleLife)+c_Emitter.m_getVar((float)(this.m__lifeVar)));
		t_particle.p_setAlpha(this.m_particleAlpha+c_Emitter.m_getVar(this.m_alphaVar),true);
		t_particle.m_fadeRate=this.m__fadeRate+c_Emitter.m_getVar(this.m__fadeRateVar);
		float t_angle=p_angle()+this.m_emissionAngle+c_Emitter.m_getVar(this.m_emissionAngleVar);
		float t_speed=this.m__particleSpeed+c_Emitter.m_getVar(this.m__speedVar);
		t_particle.m_speed.m_x=(float)(Math.cos(bb_std_lang.D2R*(double)(t_angle)))*t_speed;
		// Y is negated so a 90 degree angle gives a negative y speed; e.g. speed 0.2 per ms at 90
		// degrees yields x about 0 and y -0.2.
		t_particle.m_speed.m_y=-(t_speed)*(float)(Math.sin(bb_std_lang.D2R*(double)(t_angle)));
		t_particle.m_accelX=this.m__gravityX+this.m__particleAccelX+c_Emitter.m_getVar(this.m__particleAccelXVar);
		t_particle.m_accelY=this.m__gravityY+this.m__particleAccelY+c_Emitter.m_getVar(this.m__particleAccelYVar);
		t_particle.m_friction=this.m__friction;
		// Particles that face their direction take the travel angle and never spin; otherwise
		// angle and spin come from their own settings.
		if(this.m_isParticlesFaceDirection){
			t_particle.p_setAngle(t_angle);
			t_particle.m_angularVelocity=0.0f;
		}else{
			t_particle.p_setAngle(p_angle()+this.m_particleAngle+c_Emitter.m_getVar(this.m_particleAngleVar));
			t_particle.m_angularVelocity=this.m__particleAngularVelocity+c_Emitter.m_getVar(this.m__angularVelocityVar);
		}
		int t_col=0;
		if(bb_std_lang.length(this.m__particleColors)!=0){
			// The truncated draw yields an index from 0 to length minus one.
			t_col=(int)bb_random.g_Rnd3((float)(bb_std_lang.length(this.m__particleColors)));
			t_particle.p_setColor2(this.m__particleColors[t_col]);
		}
		if(!this.m__isPrimed){
			this.m__activeParticles.p_AddLast2(t_particle);
		}
	}
	/**
	 * Emits nothing until emitting is set and the start delay has run below zero, so even a zero
	 * delay consumes one update.
	 */
	public final void p_update(int t_elapsed){
		super.p_update(t_elapsed);
		if(!this.m_emitting){
			return;
		}
		if(this.m__startDelay>=0){
			this.m__startDelay-=t_elapsed;
			return;
		}
		// A cap of zero means no limit, both here and for maxEmittedParticles.
		if(this.m_maxLiveParticles>0){
			if(this.m_liveParticleCount>=this.m_maxLiveParticles){
				return;
			}
		}
		if(this.m_maxEmittedParticles>0){
			if(this.m_emittedParticleCount>=this.m_maxEmittedParticles){
				this.m_emitting=false;
				return;
			}
		}
		this.m__timeSinceLastEmittedParticle+=t_elapsed;
		float t_currentEmissionRate=this.m__emissionRate+c_Emitter.m_getVar(this.m__emissionRateVar);
		// E.g. 50 per second is stored as 0.05 per ms; after 30 ms that gives 1.5, truncated to 1,
		// and the timer resets so the fraction is dropped. With the default 0.01, time builds up
		// until 100 ms yields one particle.
		int t_particlesToEmit=(int)((float)(this.m__timeSinceLastEmittedParticle)*t_currentEmissionRate);
		if(t_particlesToEmit>0){
			this.m__timeSinceLastEmittedParticle=0;
			int t_i=0;
			while(t_i<t_particlesToEmit){
				c_Particle t_particle=null;
				// Reuses a pooled particle when there is one. A new particle must be added under
				// the parent at the emitter's z-order, so the emitter needs a parent here too.
				if(this.m__particlePool.p_Size()>0){
					t_particle=this.m__particlePool.p_RemoveLast();
					t_particle.m_emitter=this;
					t_particle.p_visible2(true);
				}else{
					t_particle=new c_Particle().m_Particle_new(this.m_particleImage,this);
					if(this.m__hasParticleBoundaries){
						t_particle.p_setBoundaries(this.m__boundTop,this.m__boundBottom,this.m__boundLeft,this.m__boundRight);
					}
					p_parent2().p_addChild2(t_particle,p_zOrder());
				}
				p_prepareParticle(t_particle);
				// The spawn point is uniform in an area of emissionAreaWidth by emissionAreaHeight
				// centred on the emitter.
				float t_ex=p_x()-this.m_emissionAreaWidth*0.5f+bb_random.g_Rnd3(this.m_emissionAreaWidth);
				float t_ey=p_y()-this.m_emissionAreaHeight*0.5f+bb_random.g_Rnd3(this.m_emissionAreaHeight);
				// A nonzero distance pushes the spawn point out along the emission angle plus
				// variance, without adding the node's own angle.
				if(this.m_emissionDistance==0.0f){
					t_particle.p_setPosition(t_ex,t_ey);
				}else{
					float t_currentDistance=this.m_emissionDistance+c_Emitter.m_getVar(this.m_distanceVar);
					float t_angle=this.m_emissionAngle+c_Emitter.m_getVar(this.m_emissionAngleVar);
					t_ex+=t_currentDistance*(float)(Math.cos(t_angle*bb_std_lang.D2R));
					t_ey-=t_currentDistance*(float)(Math.sin(t_angle*bb_std_lang.D2R));
					t_particle.p_setPosition(t_ex,t_ey);
				}
				if(this.m_maxEmittedParticles>0){
					this.m_emittedParticleCount+=1;
					if(this.m_emittedParticleCount>=this.m_maxEmittedParticles){
						this.m_emitting=false;
						return;
					}
				}
				// Emission stops mid-batch as soon as a cap is reached, and the leftover count is
				// not carried over because the timer was already reset.
				this.m_liveParticleCount+=1;
				if(this.m_maxLiveParticles>0){
					if(this.m_liveParticleCount>=this.m_maxLiveParticles){
						return;
					}
				}
				t_i+=1;
			}
		}
	}
	/**
	 * Reverses prepareParticle's bookkeeping: removes the particle from the active list only when
	 * not primed, returns it to the pool, lowers the live count and clears its owner.
	 */
	public final void p_recycleParticle(c_Particle t_p){
		if(!this.m__isPrimed){
			this.m__activeParticles.p_Remove4(t_p);
		}
		this.m__particlePool.p_Add12(t_p);
		this.m_liveParticleCount-=1;
		t_p.m_emitter=null;
	}
	/**
	 * Multiplying by 0.001 here, and by 1000 in the lifespan and delay setters, stores values per
	 * millisecond to match the int milliseconds passed to update.
	 */
	public final void p_setEmissionRate(float t_perSec,float t_var){
		this.m__emissionRate=t_perSec*0.001f;
		this.m__emissionRateVar=t_var*0.001f;
	}
	public final void p_setFadeRate(float t_fade,float t_var){
		this.m__fadeRate=t_fade*0.001f;
		this.m__fadeRateVar=t_var*0.001f;
	}
	public final void p_setFriction(float t_f){
		this.m__friction=t_f*0.001f;
	}
	public final void p_setParticleAngularVelocity(float t_avel,float t_avar){
		this.m__particleAngularVelocity=t_avel*0.001f;
		this.m__angularVelocityVar=t_avar*0.001f;
	}
	public final void p_setParticleGrowthRate(float t_w,float t_h){
		this.m__particleGrowthX=t_w*0.001f;
		this.m__particleGrowthY=t_h*0.001f;
	}
	public final void p_setParticleLifespan(float t_life,float t_var){
		this.m__particleLife=(int)(t_life*1000.0f);
		this.m__lifeVar=(int)(t_var*1000.0f);
	}
	/**
	 * Sets one base size for both width and height, replacing the image's own aspect ratio.
	 */
	public final void p_setParticleSize(float t_size,float t_sizeVariableRelative){
		this.m_particleWidth=t_size;
		this.m_particleHeight=t_size;
		this.m_sizeVarRelative=t_sizeVariableRelative;
	}
	public final void p_setParticleSpeed(float t_speed,float t_speedVar){
		this.m__particleSpeed=t_speed*0.001f;
		this.m__speedVar=t_speedVar*0.001f;
	}
	public final void p_setStartDelay(float t_delay){
		this.m__startDelay=(int)(t_delay*1000.0f);
	}
}
