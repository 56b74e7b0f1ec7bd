/*
 * Starts up the game. OnCreate runs the parent setup, seeds the random generator, loads sounds,
 * starts the ad manager and applies the saved night mode. It then opens the first scene and the
 * store. The first scene depends on whether a UI language id is set; only the title path loads
 * fonts here, and loadFonts chooses its files by that id. Delivered local notifications are
 * cleared on both create and resume.
 */
package com.valritor.polysyllable;

class c_GameActivity extends c_MainActivity{
	public final c_GameActivity m_GameActivity_new(){
		super.m_MainActivity_new();
		return this;
	}
	public final void p_loadResources(){
		// Seeding from the current time gives a different random sequence on each launch.
		bb_random.g_Seed=nuts.nativeTimeMs();
		bb_director.g_soundManager.p_loadSound(0,"sounds/click2.ogg",0,1.0f);
		bb_director.g_soundManager.p_loadSound(1,"sounds/chime.ogg",1,1.0f);
		bb_director.g_soundManager.p_loadSound(2,"sounds/bounce.ogg",2,1.0f);
		bb_director.g_soundManager.p_loadSound(3,"sounds/rotation.ogg",3,1.0f);
	}
	public final void p_loadFonts(){
		// Language ids 7, 8 and 9 use one Noto font, from the zh, ja or ko file, for thin, small
		// and bold alike, with a 1.2 height multiplier.
		if(bb_director.g_uiLanguageId==8 || bb_director.g_uiLanguageId==9 || bb_director.g_uiLanguageId==7){
			bb_manager_text.g_FONT_HEIGHT_MULTIPLIER=1.2f;
			String t_path="";
			if(bb_director.g_uiLanguageId==7){
				t_path="fonts/noto/noto_medium_white_46_zh.txt";
			}else{
				if(bb_director.g_uiLanguageId==8){
					t_path="fonts/noto/noto_medium_white_46_ja.txt";
				}else{
					if(bb_director.g_uiLanguageId==9){
						t_path="fonts/noto/noto_medium_white_42_ko.txt";
					}
				}
			}
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load(t_path,false);
			c_DrawingPoint t_offset=new c_DrawingPoint().m_DrawingPoint_new2();
			t_offset.m_y=-6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_offset);
			bb_.g_thinFont=bb_uigraphics.g_smallFont;
			bb_uigraphics.g_boldFont=bb_uigraphics.g_smallFont;
		}else{
			bb_manager_text.g_FONT_HEIGHT_MULTIPLIER=1.0f;
			String t_thinPath="";
			String t_smallPath="";
			String t_boldPath="";
			// Devices taller than 800 get the size 68 and 69 files; others get the size 35 ones.
			if(bb_app.g_DeviceHeight()>800){
				t_thinPath="fonts/roboto/roboto_light_69_white_combined.txt";
				t_smallPath="fonts/roboto/roboto_regular_68_white_combined.txt";
			}else{
				t_thinPath="fonts/roboto/roboto_light_35_white_combined.txt";
				t_smallPath="fonts/roboto/roboto_regular_35_white_combined.txt";
			}
			// Language id 2 uses the cyr bold file; every other id uses the euro one.
			if(bb_director.g_uiLanguageId==2){
				t_boldPath="fonts/roboto/roboto_black_70_white_cyr.txt";
			}else{
				t_boldPath="fonts/roboto/roboto_black_63_white_euro.txt";
			}
			bb_.g_thinFont=c_BitmapFont.m_Load(t_thinPath,false);
			// Each font gets its own offset object for Kerning2; the bold font gets a larger
			// negative y offset, -14 rather than -6.
			c_DrawingPoint t_offset=new c_DrawingPoint().m_DrawingPoint_new2();
			t_offset.m_y=-6.0f;
			bb_.g_thinFont.p_Kerning2(t_offset);
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load(t_smallPath,false);
			c_DrawingPoint t_offset2=new c_DrawingPoint().m_DrawingPoint_new2();
			t_offset2.m_y=-6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_offset2);
			bb_uigraphics.g_boldFont=c_BitmapFont.m_Load(t_boldPath,false);
			c_DrawingPoint t_offset3=new c_DrawingPoint().m_DrawingPoint_new2();
			t_offset3.m_y=-14.0f;
			bb_uigraphics.g_boldFont.p_Kerning2(t_offset3);
		}
	}
	public final int p_OnCreate(){
		super.p_OnCreate();
		bb_.g_ratingInvitationMode=1;
		p_loadResources();
		bb_.g_adManager=new c_AdManager().m_AdManager_new("com.valritor.polysyllable.1");
		bb_.g_adManager.p_init();
		c_ImageManager.m_setNightMode(bb_director.g_sharedPreferences.p_GetItem5("nightMode",false));
		// A negative id means no language has been chosen yet, so the language scene opens instead
		// of the title.
		if(bb_director.g_uiLanguageId<0){
			bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
		}else{
			p_loadFonts();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
		// The store is set up after the first scene; products of both SKU kinds, 0 and 1, are
		// registered before openStore.
		bb_purchasemanager.g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new(bb_.g_currencyManager.p_getPurchaseDataProcessor());
		String[] t_iapIds=bb_.g_currencyManager.p_getAllSkus(0);
		bb_purchasemanager.g_purchaseManager.p_addProducts(t_iapIds,1);
		String[] t_iapSubIds=bb_.g_currencyManager.p_getAllSkus(1);
		bb_purchasemanager.g_purchaseManager.p_addProducts(t_iapSubIds,1);
		bb_purchasemanager.g_purchaseManager.p_openStore();
		if(bb_.g_localNotifications!=null){
			bb_.g_localNotifications.removeDeliveredNotifications();
		}
		return 0;
	}
	/**
	 * Clears delivered notifications before passing the resume on to the parent.
	 */
	public final int p_OnResume(){
		if(bb_.g_localNotifications!=null){
			bb_.g_localNotifications.removeDeliveredNotifications();
		}
		return super.p_OnResume();
	}
}
