/*
 * Shows a day/night toggle icon; a touch flips the global night mode, saves it, swaps the icon and
 * asks the title scene to recolour.
 */
package com.valritor.polysyllable;

class c_ColorModeButton extends c_Sprite implements c_IUserInputReceiver
{
	public final void p_updateColors(){
		p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
	}
	public final void p_changeImage(){
		// In night mode the day icon is shown, so the picture shows the mode a tap switches to.
		if(c_ImageManager.m_isNightMode){
			p_setImage(bb_director.g_imagePool.p_getCached("images/mode_day.png","",1,c_Image.m_DefaultFlags),true,true);
		}else{
			p_setImage(bb_director.g_imagePool.p_getCached("images/mode_night.png","",1,c_Image.m_DefaultFlags),true,true);
		}
	}
	public final c_ColorModeButton m_ColorModeButton_new(){
		super.m_Sprite_new3();
		p_updateColors();
		p_changeImage();
		return this;
	}
	public final void p_setModeImage(){
		// The height is read before the swap so the new image can be scaled back to the same
		// on-screen height.
		float t_height=p_height();
		p_changeImage();
		p_resizeBy2(t_height/p_height(),true,true);
	}
	@Override public final boolean p_receiveInput(){
		if(p_visible() && bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			c_ImageManager.m_setNightMode(!c_ImageManager.m_isNightMode);
			// The new mode is stored under "nightMode" and committed at once, before the icon and
			// the scene are updated.
			bb_director.g_sharedPreferences.p_AddPrim("nightMode",c_ImageManager.m_isNightMode);
			bb_director.g_sharedPreferences.p_commit(false);
			p_setModeImage();
			// The button must sit inside a c_TitleScene, because the cast result is used with no
			// null check.
			c_TitleScene t_scn=bb_std_lang.as(c_TitleScene.class,p_scene());
			t_scn.p_updateColors();
			return true;
		}
		return false;
	}
}
