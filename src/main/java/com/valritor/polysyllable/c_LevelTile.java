/*
 * Builds one level tile for the carousel. The tile has a thumbnail on the left or right, a number
 * badge and a two-row grid of puzzle icons taken from the level config. While building, it works
 * out whether every icon is finished and which icon to animate. On first launch it also adds a tap
 * tutorial over that icon. A touch that lands on an icon starts an async puzzle load and remembers
 * that icon so that p_removeSpinner can clear its spinner later.
 */
package com.valritor.polysyllable;

class c_LevelTile extends c_Node2d{
	int m_index=0;
	boolean m_isLocked=false;
	c_Node2d m_bg=null;
	c_ArrayList12 m_puzzleIcons=new c_ArrayList12().m_ArrayList_new();
	c_PuzzleIcon m_pendingIcon;
	boolean m_isComplete=false;
	c_TutorialLayer m_tutorial=null;
	public final c_LevelTile m_LevelTile_new(int index,float w,float h,int[] bgColor,boolean isLeft){
		super.m_Node2d_new();
		m_index=index;
		p_setSize(w,h,true,true);
		// The level counts as locked when the progress manager reports status 0 for it.
		m_isLocked=c_ProgressManager.m_getLevelStatus2(index)==0;
		m_bg=new c_Node2d().m_Node2d_new();
		m_bg.p_setSize(w,h*.9f,true,true);
		m_bg.p_setPosition(w*.5f,h*.5f);
		p_addChild(m_bg);
		// Thumbnails cycle through 30 image files. For example, index 0 and index 30 both load
		// 1.png.
		c_Sprite thumb=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/"+String.valueOf(index%30+1)+".png",1,c_Image.m_DefaultFlags));
		thumb.p_setSize(m_bg.p_height(),m_bg.p_height(),true,true);
		if(isLeft){
			thumb.p_setPosition(m_bg.p_height()*.5f,m_bg.p_height()*.5f);
		}else{
			thumb.p_setPosition(w-m_bg.p_height()*.5f,m_bg.p_height()*.5f);
		}
		m_bg.p_addChild(thumb);
		c_Sprite shape=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		// The badge circle is scaled to 30% of the thumbnail height and sits toward the
		// thumbnail's lower right.
		shape.p_resizeBy2((thumb.p_height()*.3f)/shape.p_height(),true,true);
		shape.p_setPosition(thumb.p_x()+thumb.p_width()*.4f,thumb.p_y()+thumb.p_height()*.4f);
		shape.p_setColor2(c_LevelScene.m_bgColor);
		m_bg.p_addChild(shape);
		c_Label txt=new c_Label().m_Label_new(String.valueOf(index+1),bb_uigraphics.g_boldFont,1.0f,1,false,false,0,0,"");
		txt.p_resizeBy2((shape.p_height()*.7f)/txt.p_height(),true,true);
		txt.p_setPosition(shape.p_x(),shape.p_y());
		m_bg.p_addChild(txt);
		if(c_ImageManager.m_isNightMode==true){
			txt.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}else{
			txt.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		c_ArrayList2 configs=bb_.g_puzzleManager.p_getLevelConfig(index);
		// A level with no config keeps only its thumbnail and badge, and m_isComplete stays false.
		if(configs==null || configs.p_Size()==0){
			return this;
		}
		c_Node2d icon_row=(new c_Node2d().m_Node2d_new());
		float icon_row_h=m_bg.p_height()*.95f;
		int rows=2;
		// The configs are split over two rows. For example, 6 configs give 3 icons per row, and
		// the row width is 3 icon widths.
		int iconsPerRow=(int)(((float)configs.p_Size())*.5f);
		float iconHeight=icon_row_h*.5f;
		float iconWidth=iconHeight*.95f;
		float row_w=iconWidth*((float)configs.p_Size()*.5f);
		icon_row.p_setSize(row_w,icon_row_h,true,true);
		// The icon grid is centred in the space beside the thumbnail, on whichever side the
		// thumbnail is not.
		if(isLeft){
			icon_row.p_setPosition(m_bg.p_height()+(m_bg.p_width()-m_bg.p_height())*.5f,m_bg.p_height()*.5f);
		}else{
			icon_row.p_setPosition((m_bg.p_width()-m_bg.p_height())*.5f,m_bg.p_height()*.5f);
		}
		m_bg.p_addChild(icon_row);
		c_PuzzleConfig config=null;
		for(int row=0;row<rows;row=row+1){
			for(int i=0;i<iconsPerRow;i=i+1){
				// Indexing by the count of icons built so far fills the grid in row-major order,
				// so row 1 starts at config iconsPerRow.
				config=configs.p_Get2(m_puzzleIcons.p_Size());
				c_PuzzleIcon icon=(new c_PuzzleIcon().m_PuzzleIcon_new(iconWidth,iconHeight,config,m_isLocked));
				icon.p_setAnchorPoint((float)0,(float)0);
				icon.p_setPosition((float)i*icon.p_width(),(float)row*icon.p_height());
				icon_row.p_addChild(icon);
				m_puzzleIcons.p_Add10(icon);
			}
		}
		c_IEnumerator3 enumerator=m_puzzleIcons.p_ObjectEnumerator();
		c_PuzzleIcon icon_1=null;
		c_PuzzleIcon nextIcon=null;
		if(m_isLocked==false){
			//pick the first icon with status 1, otherwise the status 0 icon with the fewest tokens
			m_isComplete=true;//assume we're complete
			boolean foundActive=false;
			while(enumerator.p_HasNext()){
				icon_1=enumerator.p_NextObject();
				// Any status other than 2 makes the tile incomplete. Once an active icon has been
				// found and incompleteness is known, the loop stops early.
				if(icon_1.m_status!=2){
					m_isComplete=false;
				}
				
				if(foundActive==false){
					if(icon_1.m_status==1){
						foundActive=true;
						nextIcon=icon_1;
					}else if(icon_1.m_status==0){
						if(nextIcon==null){//no candidate found yet
							nextIcon=icon_1;
						}else if(icon_1.m_puzzleConfig.m_tokens<nextIcon.m_puzzleConfig.m_tokens){
							nextIcon=icon_1;
						}
					}
				}else if(m_isComplete==false){
					break;
				}
			}
		}
		if(m_isComplete==false && m_isLocked==false){		
			nextIcon.p_animate();
			if(bb_director.g_sharedPreferences.p_GetItem5("ltut",false)==false){
				// The tile's z order is raised when it carries the tutorial overlay. The overlay
				// is placed over the chosen icon's centre.
				p_setZOrder(1);
				m_tutorial=new c_TutorialLayer().m_TutorialLayer_new(icon_row.p_width(),icon_row.p_height(),null);
				m_tutorial.p_setAnchorPoint((float)0,(float)0);
				icon_row.p_addChild(m_tutorial);
				m_tutorial.p_doTapAt(nextIcon.p_centerX(),nextIcon.p_centerY(),true);
			}
		}
		return this;
	}
	public final c_LevelTile m_LevelTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final boolean p_processTouchAt(float x,float y){
		if(m_isLocked==true){
			return false;
		}
		// Only the first icon that contains the point starts a load.
		for(int i=0;i<m_puzzleIcons.p_Size();i++){
			c_PuzzleIcon p=m_puzzleIcons.p_Get2(i);
			if(p.p_containsPoint(x,y)==true){
				p.p_showSpinner(true);
				m_pendingIcon=p;
				bb_.g_puzzleManager.p_loadPuzzleAsync(p.m_puzzleConfig);
				return true;
			}
		}	
		return false;
	}
	public final void p_removeSpinner(){
		if(m_pendingIcon!=null){
			m_pendingIcon.p_showSpinner(false);
			m_pendingIcon=null;
		}
	}
}
