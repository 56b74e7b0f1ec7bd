/*
 * Base dialog: a white panel over a slightly larger half-transparent grey shadow, with a header
 * strip holding the title and a close cross. show grows the popup from 10% to full size, and
 * hiding shrinks it to 10%. When the shrink ends the popup becomes invisible and its full size is
 * restored. While hidden, m_isLocked makes receiveInput swallow all input. The callback is asked
 * to toggle the dialog shade and gets index -1 when the popup is closed.
 */
package com.valritor.polysyllable;

class c_Popup extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	c_IDialogCallback m_callback=null;
	float m_standardWidth=.0f;
	float m_standardHeight=.0f;
	c_Sprite m_bg=null;
	c_Sprite m_shadow=null;
	c_Sprite m_headerBg=null;
	c_Label m_headerLabel=null;
	c_Sprite m_exitButton=null;
	boolean m_isLocked=false;
	c_ScaleAction m_scaleAction=null;
	public final c_Popup m_Popup_new(float f_width,float f_height,String f_title,c_IDialogCallback f_closeCallback){
		super.m_Node2d_new();
		this.m_callback=f_closeCallback;
		p_setSize(f_width,f_height,true,true);
		this.m_standardWidth=f_width;
		this.m_standardHeight=f_height;
		this.m_bg=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags)));
		this.m_bg.p_setSize(f_width,f_height,true,true);
		this.m_bg.p_setPosition(f_width*0.5f,f_height*0.5f);
		p_addChild(this.m_bg);
		this.m_shadow=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags)));
		this.m_shadow.p_setSize(f_width+2.0f,f_height+2.0f,true,true);
		this.m_shadow.p_setPosition(f_width*0.5f,f_height*0.5f);
		this.m_shadow.p_setAlpha(0.5f,true);
		this.m_shadow.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild2(this.m_shadow,-1);
		this.m_headerBg=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags)));
		this.m_headerBg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		this.m_headerBg.p_setSize(f_width*0.98f,f_width*0.1f,true,true);
		this.m_headerBg.p_setAnchorPoint(0.5f,0.0f);
		this.m_headerBg.p_setPosition(f_width*0.5f,f_width*0.01f);
		p_addChild(this.m_headerBg);
		this.m_headerLabel=(new c_Label().m_Label_new(f_title,bb_.g_thinFont,1.0f,1,false,false,.0f,.0f,""));
		// The title scales to the smaller of two factors: 80% of the header height (times the font
		// multiplier), or the header width minus 1.2 header heights, which leaves room for the
		// cross.
		this.m_headerLabel.p_resizeBy2(bb_math.g_Min2((this.m_headerBg.p_height()*0.8f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER)/this.m_headerLabel.p_height(),(this.m_headerBg.p_width()-this.m_headerBg.p_height()*1.2f)/this.m_headerLabel.p_width()),true,true);
		this.m_headerLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		this.m_headerLabel.p_setAnchorPoint(.0f,0.5f);
		this.m_headerLabel.p_setPosition(this.m_headerBg.p_height()*0.1f,this.m_headerBg.p_height()*0.5f);
		this.m_headerBg.p_addChild(this.m_headerLabel);
		this.m_exitButton=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/cross.png","",1,c_Image.m_DefaultFlags)));
		this.m_exitButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		this.m_exitButton.p_resizeBy2((this.m_headerBg.p_height()*0.6f)/this.m_exitButton.p_height(),true,true);
		this.m_exitButton.p_setPosition(this.m_headerBg.p_width()-this.m_headerBg.p_height()*0.5f,this.m_headerBg.p_height()*0.5f);
		this.m_headerBg.p_addChild(this.m_exitButton);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	public void p_show(boolean f_show){
		// Dropping the running scale animation keeps a show and a hide from fighting over size.
		if(this.m_scaleAction!=null){
			p_removeAction(this.m_scaleAction);
		}
		this.m_isLocked=!f_show;
		if(f_show){
			p_visible2(true);
			// Starts at 10% so the factor-10 scale returns it to full size.
			p_setSize(this.m_standardWidth*0.1f,this.m_standardHeight*0.1f,true,true);
			p_addAction(this.m_scaleAction=(new c_ScaleAction().m_ScaleAction_new(10.0f,250,null,23)));
			if(this.m_callback!=null){
				this.m_callback.p_showDialogShade(true);
			}
		}else{
			// Only the hide animation passes this as callback, so onActionComplete runs after a
			// hide.
			p_addAction(this.m_scaleAction=(new c_ScaleAction().m_ScaleAction_new(0.1f,250,this,22)));
			if(this.m_callback!=null){
				this.m_callback.p_showDialogShade(false);
			}
		}
	}
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		p_show(false);
		if(this.m_callback!=null){
			this.m_callback.p_onButtonPressed(this,-1);
		}
	}
	public boolean p_receiveInput(){
		if(!this.m_isLocked){
			if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
				p_exitPopup();
				return true;
			}else if(bb_input.g_TouchHit(0)!=0 && this.m_exitButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),this.m_exitButton.p_width()*0.25f,this.m_exitButton.p_height()*0.25f)){
				p_exitPopup();
				return true;
			}
		}else{
			// A locked (hidden or hiding) popup consumes input, so nothing behind it reacts.
			return true;
		}
		return false;
	}
	public void p_onActionComplete(c_Action f_action,c_Node2d f_node){
		// Checking identity ignores completions of other actions.
		if(f_action==this.m_scaleAction){
			p_visible2(false);
			p_setSize(this.m_standardWidth,this.m_standardHeight,true,true);
		}
	}
}
