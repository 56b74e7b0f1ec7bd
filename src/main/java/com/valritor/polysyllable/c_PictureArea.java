/*
 * Shows one clue photo that fills this area, with a blinking indicator in the top-right corner.
 * Tapping the photo moves it into the puzzle scene and animates it to the screen centre, enlarged,
 * and rotated 90 degrees for wide images when the layout is not wide. A tap, or a back or escape
 * input while zoomed, animates it back. m_state advances 0→2→1→3→0: changeState starts each
 * animation, and onActionComplete, called when a move action ends, finishes it. The parent
 * ClueArea is told when zooming starts and when the photo is back.
 */
package com.valritor.polysyllable;

class c_PictureArea extends c_Node2d implements c_IActionCallback,c_IUserInputReceiver{
	c_PuzzleScene m_puzzleScene=null;
	c_PhotoIndicator m_indicator=null;
	c_Sprite m_photo=null;
	boolean m_needsRotation=false;
	boolean m_indicatorActivated=false;
	int m_state=0;//0=normal 1=showing zoomed 2=animating to zoom 3=animating to normal
	float m_origHeight=.0f;
	float m_startX=.0f;
	float m_startY=.0f;
	public final c_PictureArea m_PictureArea_new(float f_width,float f_height,c_PuzzleScene f_puzzleScene){
		super.m_Node2d_new();
		this.m_puzzleScene=f_puzzleScene;
		p_setSize(f_width,f_height,true,true);
		this.m_indicator=(new c_PhotoIndicator().m_PhotoIndicator_new(f_height*0.12f));
		this.m_indicator.p_setAnchorPoint(1.0f,0.0f);
		this.m_indicator.p_setPosition(f_width-f_height*0.02f,f_height*0.02f);
		p_addChild2(this.m_indicator,1);
		this.m_indicator.p_visible2(false);
		return this;
	}
	public final c_PictureArea m_PictureArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The photo sprite is created once and reused, so later clues only swap its image.
	 */
	public final void p_initPhoto(c_Image f_img){
		boolean l_needsRotation=false;
		if(this.m_photo==null){
			this.m_photo=(new c_Sprite().m_Sprite_new(f_img));
			this.m_photo.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			p_addChild(this.m_photo);
		}else{
			this.m_photo.p_setImage(f_img,true,true);
		}
		// Stretched to exactly the area's width and height, whatever the image's aspect ratio.
		this.m_photo.p_setSize(p_width(),p_height(),true,true);
		// Example: a 1000x600 image gives 0.6, below 0.8, so it is marked for rotation unless the
		// wide layout is active.
		if(((float)f_img.p_Height()/f_img.p_Width())<0.8f && !c_ClueArea.m_isWideLayout){
			l_needsRotation=true;
		}
		this.m_needsRotation=l_needsRotation;
	}
	public final void p_showIndicator(boolean f_activated){
		this.m_indicator.p_visible2(f_activated);
		this.m_indicatorActivated=f_activated;
		if(f_activated){
			this.m_indicator.p_blink();
		}
	}
	public final void p_initContent(c_PuzzleData f_puzzleData,int f_clueNr,boolean f_showIndicator){
		// Clue numbers are zero-based and file names one-based: clue 0 loads folder + "1.jpg". The
		// photo is only loaded for local puzzles.
		String l_imgName=f_puzzleData.m_imageFolder+String.valueOf(f_clueNr+1)+".jpg";
		if(f_puzzleData.m_puzzleConfig.m_isLocal){
			p_initPhoto(bb_graphics.g_LoadImage(l_imgName,1,c_Image.m_DefaultFlags));
		}
		this.m_indicator.p_setDotColor(c_ImageManager.m_getCurrentPaletteColor());
		p_showIndicator(f_showIndicator);
	}
	/**
	 * With no photo loaded, nothing happens.
	 */
	public final void p_changeState(){
		if(this.m_photo==null){
			return;
		}
		if(this.m_state==0){
			this.m_state=2;
			this.m_origHeight=this.m_photo.p_height();
			// The scene position is recorded before the photo is reparented, so the return move
			// can aim at the same spot.
			c_Point l_point=p_toScene(this.m_photo.p_x(),this.m_photo.p_y());
			this.m_startX=l_point.m_x;
			this.m_startY=l_point.m_y;
			// The photo leaves this area and is handed to the puzzle scene, then placed at the
			// recorded scene position so the move starts where it was shown.
			p_removeChild(this.m_photo);
			this.m_puzzleScene.p_showZoomedClue(this.m_photo,true);
			this.m_photo.p_setPosition(this.m_startX,this.m_startY);
			// Only the move actions pass this as callback, so the state changes when the move
			// finishes.
			this.m_photo.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(bb_app.g_DeviceWidth()*0.5f,bb_app.g_DeviceHeight()*0.5f,500,this,23,-1));
			if(this.m_needsRotation){
				this.m_photo.p_addAction(new c_RotateToAction().m_RotateToAction_new(90.0f,360.0f,null,0));
				// After a 90-degree turn the axes swap, so the photo width is fitted against
				// device height. Example: a 2000x1000 device and a 500x300 photo give min(950/500,
				// 1900/300) = 1.9.
				this.m_photo.p_addAction(new c_ScaleAction().m_ScaleAction_new(bb_math.g_Min2(bb_app.g_DeviceHeight()*0.95f/this.m_photo.p_width(),bb_app.g_DeviceWidth()*0.95f/this.m_photo.p_height()),500,null,23));
			}else{
				this.m_photo.p_addAction(new c_ScaleAction().m_ScaleAction_new(bb_math.g_Min2(bb_app.g_DeviceWidth()*0.95f/this.m_photo.p_width(),bb_app.g_DeviceHeight()*0.95f/this.m_photo.p_height()),500,null,23));
			}
			if(p_parent2()!=null){
				bb_std_lang.as(c_ClueArea.class,p_parent2()).p_onZoomed(this,true);
			}
			this.m_indicator.p_visible2(false);
		}else if(this.m_state==1){
			this.m_state=3;
			this.m_photo.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(this.m_startX,this.m_startY,500,this,22,-1));
			if(this.m_needsRotation){
				this.m_photo.p_addAction(new c_RotateToAction().m_RotateToAction_new(0.0f,180.0f,null,22));
			}
			// The factor returns the photo to its pre-zoom height, e.g. 950 back to 300 gives
			// about 0.316.
			this.m_photo.p_addAction(new c_ScaleAction().m_ScaleAction_new(this.m_origHeight/this.m_photo.p_height(),500,null,22));
		}
	}
	public final boolean p_receiveInput(){
		// Input is swallowed while either animation runs, so a zoom cannot be interrupted.
		if(this.m_state>1){
			return true;
		}
		// Key code 27 (Escape), joystick button 6 or the back press only close a zoomed photo.
		if(this.m_state==1 && (bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false))){
			p_changeState();
			return true;
		}else if(bb_input.g_TouchHit(0)!=0 && this.m_photo!=null && this.m_photo.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			p_changeState();
			return true;
		}
		return false;
	}
	public final void p_onActionComplete(c_Action f_action,c_Node2d f_node){
		if(this.m_state==2){
			this.m_state=1;
		}else if(this.m_state==3){
			this.m_state=0;
			this.m_puzzleScene.p_showZoomedClue(this.m_photo,false);
			// Layer 0 puts the photo back below the indicator, which sits at layer 1.
			p_addChild2(this.m_photo,0);
			// Restores the indicator visibility last chosen through showIndicator.
			this.m_indicator.p_visible2(this.m_indicatorActivated);
			this.m_photo.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			this.m_photo.p_setSize(p_width(),p_height(),true,true);
			if(p_parent2()!=null){
				bb_std_lang.as(c_ClueArea.class,p_parent2()).p_onZoomed(this,false);
			}
		}
	}
	public final void p_onDestroy(){
	}
}
