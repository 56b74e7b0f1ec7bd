/*
 * Builds a bubble node: a rectangle holding a title and an optional message, plus a triangle arrow
 * on one of four sides. It is sized from the safe screen height and anchored at the arrow's outer
 * point. In tutorial mode, the arrow's position along its edge is shifted so the bubble stays on
 * screen around a target point. The node starts hidden. p_show runs a scale action, and
 * p_onActionComplete then sets visibility and reports a close through the callback. p_receiveInput
 * closes the node on escape, the joystick button, back or a touch inside it.
 */
package com.valritor.polysyllable;

class c_Callout extends c_Node2d implements c_IActionCallback,c_IUserInputReceiver{
	c_ITutorialCallback m_callback=null;
	float m_originalHeight=0.0f;
	boolean m_isAnimating=false;
	boolean m_isOut=false;
	boolean m_closable=true;
	public final c_Callout m_Callout_new(c_ITutorialCallback t_callback,String t_title,String t_msg,c_BitmapFont t_font,int t_side,int[] t_textColor,int[] t_backColor,float t_alpha,float t_fontScale,float t_arrowPosition,float t_width,boolean t_isTutorial,float t_screenWidth,float t_screenHeight,c_Point t_targetPos){
		super.m_Node2d_new();
		this.m_callback=t_callback;
		float t_width2=t_width;
		// A negative width picks a default fraction of the screen width: 0.8 for arrows on sides 1
		// and 3, and 0.35 for sides 0 and 2.
		if(t_width2<0.0f){
			if(t_side==1 || t_side==3){
				t_width2=0.8f;
			}else{
				t_width2=0.35f;
			}
		}
		if(t_isTutorial){
			// Negative screen sizes fall back to the device size. A missing target only prints a
			// note, and the edge fitting below is then skipped.
			if(t_screenWidth<0.0f){
				t_screenWidth=(float)bb_app.g_DeviceWidth();
			}
			if(t_screenHeight<0.0f){
				t_screenHeight=(float)bb_app.g_DeviceHeight();
			}
			if(t_targetPos==null){
				bb_std_lang.print("TutorialLayer Callout needs to know its position");
			}
		}
		float t_fontSize=c_UIGraphics.m_SAFE_HEIGHT()*t_fontScale;
		float t_borderSize=t_fontSize*1.5f;
		float t_contentWidth=(float)bb_app.g_DeviceWidth()*t_width2;
		if(t_isTutorial){
			t_contentWidth=t_screenWidth*t_width2;
		}
		// Height adds up as two borders, then the title, then for a message its height plus one
		// font size of gap. Example: font 20 gives border 30, so a 40-high title alone yields 100.
		float t_contentHeight=t_borderSize*2.0f;
		c_Label t_titleText=new c_Label().m_Label_new(t_title,t_font,t_fontSize/t_font.p_GetFontHeight(),2,false,false,t_contentWidth*0.85f,0.0f,"");
		// Colours and alpha are applied only when they differ from white and from 1.
		if(!c_ArrayUtil.m_areEqual(t_textColor,c_UIGraphics.m_COLOR_WHITE)){
			t_titleText.p_setColor2(t_textColor);
		}
		t_contentHeight=t_contentHeight+t_titleText.p_height();
		c_Label t_descriptionText=null;
		if(t_msg.length()>0){
			t_descriptionText=new c_Label().m_Label_new(t_msg,t_font,t_fontSize*0.85f/t_font.p_GetFontHeight(),1,false,false,0.0f,0.0f,"");
			if(!c_ArrayUtil.m_areEqual(t_textColor,c_UIGraphics.m_COLOR_WHITE)){
				t_descriptionText.p_setColor2(t_textColor);
			}
			t_contentHeight=t_contentHeight+(t_descriptionText.p_height()+t_fontSize);
		}
		c_Sprite t_contentBackground=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		if(!c_ArrayUtil.m_areEqual(t_backColor,c_UIGraphics.m_COLOR_WHITE)){
			t_contentBackground.p_setColor2(t_backColor);
		}
		if(t_alpha!=1.0f){
			t_contentBackground.p_setAlpha(t_alpha,true);
		}
		t_contentBackground.p_setSize(t_contentWidth,t_contentHeight,true,true);
		t_titleText.p_setAnchorPoint(0.5f,0.0f);
		t_titleText.p_setPosition(t_contentBackground.p_width()*0.5f,t_borderSize);
		t_contentBackground.p_addChild(t_titleText);
		if(t_descriptionText!=null){
			t_descriptionText.p_setAnchorPoint(0.5f,0.0f);
			t_descriptionText.p_setPosition(t_contentBackground.p_width()*0.5f,t_titleText.p_bottom()+t_fontSize);
			t_contentBackground.p_addChild(t_descriptionText);
		}
		int t_side2=bb_math.g_Clamp(t_side,0,3);
		c_Sprite t_arrowSprite=null;
		// Sides 0 and 2 place the arrow beside the content, widening the node by the arrow's
		// width; sides 1 and 3 add its height instead. The arrow is scaled so that this dimension
		// equals the border size.
		if(t_side2==2 || t_side2==0){
			t_arrowSprite=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("triangle_right.png","",1,c_Image.m_DefaultFlags));
			t_arrowSprite.p_resizeBy2(t_borderSize/t_arrowSprite.p_width(),true,true);
			p_setSize(t_arrowSprite.p_width()+t_contentBackground.p_width(),t_contentBackground.p_height(),true,true);
		}else{
			t_arrowSprite=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("triangle_up.png","",1,c_Image.m_DefaultFlags));
			t_arrowSprite.p_resizeBy2(t_borderSize/t_arrowSprite.p_height(),true,true);
			p_setSize(t_contentBackground.p_width(),t_arrowSprite.p_height()+t_contentBackground.p_height(),true,true);
		}
		if(!c_ArrayUtil.m_areEqual(t_backColor,c_UIGraphics.m_COLOR_WHITE)){
			t_arrowSprite.p_setColor2(t_backColor);
		}
		if(t_alpha!=1.0f){
			t_arrowSprite.p_setAlpha(t_alpha,true);
		}
		// Indexed by side, the content sits against the edge opposite the arrow. For example, side
		// 2 anchors the content's right edge at x = width, leaving the left strip for the arrow.
		float[] t_contentX=new float[]{0.0f,0.0f,p_width(),0.0f};
		float[] t_contentY=new float[]{0.0f,p_height(),0.0f,0.0f};
		float t_rx=new float[]{0.0f,0.0f,1.0f,0.0f}[t_side2];
		float t_ry=new float[]{0.0f,1.0f,0.0f,0.0f}[t_side2];
		t_contentBackground.p_setAnchorPoint(t_rx,t_ry);
		t_contentBackground.p_setPosition(t_contentX[t_side2],t_contentY[t_side2]);
		p_addChild(t_contentBackground);
		if(t_isTutorial && t_targetPos!=null){
			// t_arrowPosition is the arrow's fraction along the edge, so the node's left lies at
			// target.x - width*fraction. Example: width 400, target.x 100, fraction 0.5 and margin
			// 20 give left -100, so the fraction becomes (100-20)/400 = 0.2 and left becomes 20.
			// The right-hand check then pulls the bubble back if it passes the screen width minus
			// the margin.
			if(t_side2==1 || t_side2==3){
				float t_arrowMargin=t_arrowSprite.p_width()*0.5f;
				if(t_targetPos.m_x-p_width()*t_arrowPosition<t_arrowMargin){
					t_arrowPosition=(t_targetPos.m_x-t_arrowMargin)/p_width();
				}
				float t_calloutRight=t_targetPos.m_x+p_width()*(1.0f-t_arrowPosition);
				float t_safeRight=t_screenWidth-t_arrowMargin;
				if(t_calloutRight>t_safeRight){
					t_arrowPosition=1.0f-(t_safeRight-t_targetPos.m_x)/p_width();
				}
			}else{
				// The same fitting along the vertical edge for sides 0 and 2, using half the arrow
				// height as the margin.
				float t_arrowMargin2=t_arrowSprite.p_height()*0.5f;
				if(t_targetPos.m_y-p_height()*t_arrowPosition<t_arrowMargin2){
					t_arrowPosition=(t_targetPos.m_y-t_arrowMargin2)/p_height();
				}
				float t_calloutBottom=t_targetPos.m_y+p_height()*(1.0f-t_arrowPosition);
				float t_safeBottom=t_screenHeight-t_arrowMargin2;
				if(t_calloutBottom>t_safeBottom){
					t_arrowPosition=1.0f-(t_safeBottom-t_targetPos.m_y)/p_height();
				}
			}
		}
		float t_arrowPosition2=0.0f;
		// Keeps the arrow at least 0.6 arrow sizes from either corner. This clamp runs after the
		// fitting, so it wins over it.
		if(t_side2==1 || t_side2==3){
			t_arrowPosition2=bb_math.g_Clamp2(t_arrowPosition,t_arrowSprite.p_width()*0.6f/p_width(),1.0f-t_arrowSprite.p_width()*0.6f/p_width());
		}else{
			t_arrowPosition2=bb_math.g_Clamp2(t_arrowPosition,t_arrowSprite.p_height()*0.6f/p_height(),1.0f-t_arrowSprite.p_height()*0.6f/p_height());
		}
		// Each arrow sits on the node's outer edge for its side at the clamped fraction, anchored
		// on that edge so it extends toward the content.
		float[] t_arrowX=new float[]{p_width(),p_width()*t_arrowPosition2,0.0f,p_width()*t_arrowPosition2};
		float[] t_arrowY=new float[]{p_height()*t_arrowPosition2,0.0f,p_height()*t_arrowPosition2,p_height()};
		float t_rx2=new float[]{1.0f,0.5f,0.0f,0.5f}[t_side2];
		float t_ry2=new float[]{0.5f,0.0f,0.5f,1.0f}[t_side2];
		t_arrowSprite.p_setAnchorPoint(t_rx2,t_ry2);
		t_arrowSprite.p_setPosition(t_arrowX[t_side2],t_arrowY[t_side2]);
		t_arrowSprite.m_mirrorX=new boolean[]{false,false,false,true}[t_side2];
		t_arrowSprite.m_mirrorY=new boolean[]{false,false,true,false}[t_side2];
		p_addChild(t_arrowSprite);
		float[] t_refX=new float[]{1.0f,t_arrowPosition2,0.0f,t_arrowPosition2};
		float[] t_refY=new float[]{t_arrowPosition2,0.0f,t_arrowPosition2,1.0f};
		// The node's anchor matches the arrow's outer point, so positioning the callout places the
		// arrow at the given spot.
		p_setAnchorPoint(t_refX[t_side2],t_refY[t_side2]);
		p_visible2(false);
		// The full height is kept as the reference for the shrink before the show animation.
		this.m_originalHeight=p_height();
		return this;
	}
	public final c_Callout m_Callout_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_show(boolean t_value){
		// Calls made during an animation are ignored, so a hide requested while showing has no
		// effect.
		if(m_isAnimating){
			return;
		}
		p_removeAllActions();
		this.m_isAnimating=true;
		// Set before the action starts because p_onActionComplete reads it to choose the final
		// visibility.
		this.m_isOut=!t_value;
		if(t_value){
			p_visible2(true);
			// Shrinks to a tenth of the original height so the scale-up starts small.
			p_resizeBy2(m_originalHeight*0.1f/p_height(),true,true);
			// 23 and 22 are the tween types of the show and hide scalings; the callback reads only m_isOut.
			p_addAction((new c_ScaleAction()).m_ScaleAction_new(10.0f,250,this,23));
		}else{
			p_addAction((new c_ScaleAction()).m_ScaleAction_new(0.1f,250,this,22));
		}
	}
	public final boolean p_receiveInput(){
		// Acts only while visible and closable. Returning true tells the caller the input was
		// consumed. A touch outside the node does not close it.
		if(p_visible() && m_closable){
			if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false) || bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				p_show(false);
				return true;
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_target){
		// Runs for any finished action on this node, but the callback fires only after a hide.
		this.m_isAnimating=false;
		p_visible2(!m_isOut);
		if(m_isOut){
			if(m_callback!=null){
				m_callback.p_onCalloutClosed();
			}
		}
	}
}
