package com.valritor.polysyllable;

class c_Tile extends c_Node2d implements c_IUserInputReceiver{
	float m_stdSize=.0f;
	c_Sprite m_bg=null;
	c_Label m_letterLabel=null;
	c_Sprite m_stroke=null;
	String m_letters="";
	//*****************************************************************************
	//*** 2. STATUS
	//*****************************************************************************
	int m_status=0;
	boolean m_isHint=false;
	static int[] m_highlightColor;
	//*****************************************************************************
	//*** 3. COLOR
	//*****************************************************************************
	public final void p_updateColors(){
		//a) Highlighted tiles
		if(m_status==1){
			// Status 1 is the highlighted state; the shared highlight color comes from
			// m_changeHighlightColor, which must have run before any tile is highlighted.
			m_bg.p_setColor2(m_highlightColor);
			// The label can be null only on tiles built with m_Tile_new2, which creates no
			// children.
			if(m_letterLabel!=null) m_letterLabel.p_clearColor();
			m_stroke.p_visible2(false);
		}
		//b) Untouched tiles
		else{
			//background
			if(c_ImageManager.m_isNightMode) m_bg.p_clearColor();
			else m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
			//hint (stroke and text)
			if(m_isHint){
				// The hint branch reads m_letterLabel without a null check, so hints need a tile
				// built with m_Tile_new.
				m_stroke.p_visible2(true);
				m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			}
			else{
				m_stroke.p_visible2(false);
				if(m_letterLabel!=null) m_letterLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			}
		}
	}
	/**
	 * Builds a square tile of the given width with three centered children: background, letter
	 * label and hint ring.
	 */
	public final c_Tile m_Tile_new(float width){
		super.m_Node2d_new();
		//a) Init values
		p_setSize(width, width, true, true);//restrict
		m_stdSize=width;
		//b) Create the children
		//---b.1. Background
		m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(p_width(), p_height(), true, true);
		m_bg.p_setPosition(p_width()*.5f, p_height()*.5f);//IMPORTANT: position children according to their center.
		p_addChild(m_bg);
		//---b.2 Text
		//this must have the same width as the Tile
		String sizingText="ww";
		// Sizing text sets the label scale: it is resized so two wide glyphs span the tile width.
		if(bb_director.g_uiLanguageId==2) sizingText="шш";
		m_letterLabel=(new c_Label()).m_Label_new(sizingText,bb_.g_thinFont,1f,1,false,false,.0f,.0f,"");
		m_letterLabel.p_resizeBy2(p_width()/m_letterLabel.p_width(), true, true);
		m_letterLabel.p_setPosition(p_width()*.5f, p_height()*.5f);//IMPORTANT: position children according to their center.
		p_addChild(m_letterLabel);
		//---b.3. stroke (hint)
		m_stroke=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/ring_small.png","",1,c_Image.m_DefaultFlags));
		m_stroke.p_setSize(p_width(), p_height(), true, true);
		m_stroke.p_setPosition(p_width()*.5f, p_height()*.5f);
		p_addChild(m_stroke);
		m_stroke.p_visible2(false);//default=false
		m_stroke.p_setColor2(c_ImageManager.m_COLOR_D_ORANGE);
		//c) Default values
		m_letters="";
		// Text is set only after the label was scaled against the sizing text, so the scale stays
		// fixed for any later letters.
		m_letterLabel.p_setText2("","");
		p_updateColors();
		return this;
	}
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setStatus(int status){
		m_status=status;
		p_updateColors();
	}
	public final void p_setAsHint(boolean isHint){
		m_isHint=isHint;
		p_updateColors();
	}
	public final void p_setLetters(String letters){
		m_letters=letters;
		m_letterLabel.p_setText2(letters,"");
	}
	public final void p_animateIn(){
		float durationMs=bb_random.g_Rnd2(400f,700f);
		//shrink to a quarter; the scale action grows it back x4
		p_resizeBy2(m_stdSize*.25f/p_width(), true, true);
		p_addAction((new c_ScaleAction()).m_ScaleAction_new(4f,(int)durationMs,null,23));
	}
	@Override public final boolean p_receiveInput(){
		int touch=0;//mouse = touch 0
		if(bb_input.g_TouchHit(touch)!=0){
			// The scene must implement c_IPuzzleScene; the cast result is used unchecked once the
			// touch hits this tile.
			c_IPuzzleScene iPuzzle=bb_std_lang.as(c_IPuzzleScene.class,p_scene());
			if(p_containsPoint(bb_input.g_TouchX(touch), bb_input.g_TouchY(touch))){
				// The puzzle decides whether letters may be added or removed; the tile changes
				// status and sound plays only when it agrees.
				if(m_status==0){
					if(iPuzzle.p_canAddLetters(m_letters)){
						p_setStatus(1);
						bb_director.g_soundManager.p_playSound(0,-1,1f);
						iPuzzle.p_addLetters(m_letters);
					}
				}
				else if (m_status==1) {
					if(iPuzzle.p_canRemoveLetters(m_letters)){
						p_setStatus(0);
						bb_director.g_soundManager.p_playSound(0,-1,1f);
						iPuzzle.p_removeLetters(m_letters);
					}
				}
				p_updateColors();
				// A hit on the tile consumes the input even when the puzzle refused the change.
				return true;
			}
			else return false;
		}
		else return false;
	}
	public final c_StringArrayList p_setStatusIfMatches(c_StringArrayList targetLetters,int status){
		// Tiles already in the wanted status claim no entry, so duplicate letter strings in the
		// list go to other tiles.
		if(m_status==status) return targetLetters;
		//$ What is the index of our letters string in the targetLetters string array
		int matchIndex=targetLetters.p_IndexOfString(m_letters);
		if(matchIndex>=0){
			p_setStatus(status);
			// Removing the matched entry keeps one entry from marking two tiles with equal
			// letters.
			targetLetters.p_RemoveAt(matchIndex);
		}
		return targetLetters;
	}
	//$ Select the next palette color for highlighting tiles
	public static final void m_changeHighlightColor(){
		m_highlightColor=c_ImageManager.m_getNextPaletteColor();
	}
	public final void p_swapContentWith(c_Tile target){
		//a) Remember my values
		String myLetters=m_letters;
		int myStatus=m_status;
		boolean myIsHint=m_isHint;
		boolean myIsVisible=p_visible();
		//b) Overwrite myself with the target values
		p_setLetters(target.m_letters);
		// The hint flag is set before p_setStatus so the colors refresh with the swapped hint
		// already in place.
		m_isHint=target.m_isHint;
		p_setStatus(target.m_status);
		p_visible2(target.p_visible());
		//c) Overwrite the target with mine
		target.p_setLetters(myLetters);
		target.m_isHint=myIsHint;
		target.p_setStatus(myStatus);
		target.p_visible2(myIsVisible);
	}
}
