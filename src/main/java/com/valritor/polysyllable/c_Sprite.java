/*
 * Draws one image, or one frame of a multi-frame image, as a scene node scaled to the node's size,
 * optionally tinted and mirrored, then draws its children. Setting an image sizes the node to it,
 * and later resizes recompute the scale factors used in drawing.
 */
package com.valritor.polysyllable;

class c_Sprite extends c_Node2d {
	c_Image m__image = null;
	/**
	 * Set by p_setSize as node size over image size, so a 64-pixel-wide image sized to 128 gets
	 * 2.0.
	 */
	float m__imgScaleX = 1.0f;
	float m__imgScaleY = 1.0f;
	int m__firstFrame = 0;
	float m__frameDelay = 0.0f;
	boolean m__isLooping = true;
	boolean m__mustRestoreOriginal = false;
	boolean m__hasCustomColor = false;
	int[] m__color = new int[]{0,0,0};
	boolean m_mirrorY = false;
	boolean m_mirrorX = false;
	int m__frameIndex = 0;

	@Override
	public final void p_setSize(float t_width,float t_height,boolean t_resizeChildren,boolean t_repositionChildren){
		super.p_setSize(t_width,t_height,t_resizeChildren,t_repositionChildren);
		if(this.m__image!=null){
			this.m__imgScaleX=t_width/this.m__image.p_Width();
			this.m__imgScaleY=t_height/this.m__image.p_Height();
		}
	}
	/**
	 * The image must be non-null, since its size is read at once; sizing the node to it resets
	 * both scale factors to 1.
	 */
	public final void p_setImage(c_Image t_p_image,boolean t_resizeChildren,boolean t_repositionChildren){
		this.m__image=t_p_image;
		p_setSize(this.m__image.p_Width(),this.m__image.p_Height(),t_resizeChildren,t_repositionChildren);
	}
	public final c_Sprite m_Sprite_new(c_Image t_p_image){
		super.m_Node2d_new();
		p_setImage(t_p_image,true,true);
		return this;
	}
	public final c_Sprite m_Sprite_new2(c_Image t_p_anim,float t_p_fps,int t_p_firstFrame,boolean t_p_isLooping,boolean t_p_isRepeating){
		super.m_Node2d_new();
		p_setImage(t_p_anim,true,true);
		this.m__firstFrame=t_p_firstFrame;
		p_setFPS(t_p_fps);
		this.m__isLooping=t_p_isLooping;
		this.m__mustRestoreOriginal=t_p_isRepeating;
		return this;
	}
	public final c_Sprite m_Sprite_new3(){
		super.m_Node2d_new();
		return this;
	}
	@Override
	public final void p_setColor(int t_red,int t_green,int t_blue){
		this.m__hasCustomColor=true;
		this.m__color[0]=t_red;
		this.m__color[1]=t_green;
		this.m__color[2]=t_blue;
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * White is set first so p_getColor then reports 255,255,255, and the flag is dropped
	 * afterwards so drawing skips SetColor.
	 */
	public final void p_clearColor(){
		p_setColor(255,255,255);
		this.m__hasCustomColor=false;
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	@Override
	public final void p_setColor2(int[] t_col){
		// Only a three-element array sets a tint; any other length, empty included, clears it.
		if(bb_std_lang.length(t_col)==3){
			p_setColor(t_col[0],t_col[1],t_col[2]);
		}else{
			p_clearColor();
		}
	}
	@Override
	public final void p_draw(){
		if(p_visible()){
			bb_graphics.g_PushMatrix();
			float t_alpha=bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(p_alpha());
			bb_graphics.g_Translate(p_x(),p_y());
			bb_graphics.g_Rotate(p_angle());
			// Each flip gets its own matrix, with the origin moved to the sprite's centre relative
			// to its anchor, so the image flips in place.
			boolean t_mustPop=this.m_mirrorX || this.m_mirrorY;
			if(t_mustPop){
				bb_graphics.g_PushMatrix();
				float t_tx=(p_width()*(0.5f-p_anchorX()));
				float t_ty=(p_height()*(0.5f-p_anchorY()));
				bb_graphics.g_Translate(t_tx,t_ty);
				if(this.m_mirrorX){
					bb_graphics.g_Transform(1.0f,0.0f,0.0f,-1.0f,0.0f,0.0f);
				}
				if(this.m_mirrorY){
					bb_graphics.g_Transform(-1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
				}
				bb_graphics.g_Translate(-t_tx,-t_ty);
			}
			// The handle is the anchor as a fraction of image size, so anchor 0.5,0.5 on a 64 by
			// 32 image gives 32,16.
			this.m__image.p_SetHandle(this.m__image.p_Width()*p_anchorX(),this.m__image.p_Height()*p_anchorY());
			if(this.m__hasCustomColor){
				bb_graphics.g_SetColor(this.m__color[0],this.m__color[1],this.m__color[2]);
			}
			bb_graphics.g_DrawImage2(this.m__image,0.0f,0.0f,0.0f,this.m__imgScaleX,this.m__imgScaleY,this.m__frameIndex);
			if(this.m__hasCustomColor){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			if(t_mustPop){
				bb_graphics.g_PopMatrix();
			}
			// Children are placed relative to the sprite's top-left corner, not its anchor.
			bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
			for(int t_i=0;t_i<this.m_children.p_Size();t_i=t_i+1){
				this.m_children.p_Get2(t_i).p_draw();
			}
			bb_graphics.g_SetAlpha(t_alpha);
			bb_graphics.g_PopMatrix();
		}
	}
	@Override
	public final int[] p_getColor(){
		return this.m__color;
	}
	public final void p_setFPS(float t_fps){
		// Converts frames per second to milliseconds per frame: 20 gives 50, and 0 gives positive
		// infinity.
		this.m__frameDelay=1000.0f/t_fps;
	}
}
