/*
 * Builds one c_LetterTile per character and lays the tiles out left to right, growing this node's
 * size as each is added. Each tile is then colored by p_updateTileColors from m_isAllYellow and
 * its position, and p_updateColors reapplies that coloring later by walking the children.
 */
package com.valritor.polysyllable;

//A row of letter tiles, one per character of a word
class c_TileButton extends c_Node2d{
	boolean m_isAllYellow=false;
	public final void p_updateTileColors(c_LetterTile tile,boolean isFirstTile){
		int[] bgColor=bb_std_lang.emptyIntArray;
		int[] textColor=bb_std_lang.emptyIntArray;
		// In all-yellow mode every tile is yellow with dark grey text; otherwise the text is white
		// on yellow and only the first tile is red.
		if(m_isAllYellow){
			bgColor=c_ImageManager.m_COLOR_D_YELLOW;
			textColor=c_UIGraphics.m_COLOR_GREY_64;
		}
		else{
			textColor=c_UIGraphics.m_COLOR_WHITE;
			bgColor=c_ImageManager.m_COLOR_D_YELLOW;
			if(isFirstTile) bgColor=c_ImageManager.m_COLOR_D_RED;
		}
		tile.p_setColor2(bgColor);
		//---Text color
		tile.m_letterLabel.p_setColor2(textColor);
	}
	public final c_TileButton m_TileButton_new(String letters,boolean isAllYellow){
		super.m_Node2d_new();
		m_isAllYellow=isAllYellow;
		float left=.0f;
		// Tiles are placed 1 unit apart; with 40-wide tiles they sit at left 0, 41 and 82, and the
		// node ends 122 wide.
		for(int i=0;i<letters.length();++i){
			// Placeholder white colors, replaced by the p_updateTileColors call at the end of each
			// pass.
			int[] bgColor={255,255,255};
			int[] textColor={255,255,255};
			c_LetterTile tile=(new c_LetterTile()).m_LetterTile_new(bb_std_lang.slice(letters,i,i+1),textColor,bgColor);
			tile.p_setAnchorPoint(.0f, .0f);
			tile.p_setPosition(left,.0f);
			p_addChild(tile);
			//resize myself
			p_setSize(left+tile.p_width(),tile.p_height(),false,false);
			//next tile goes to the right
			left+=tile.p_width()+1;
			p_updateTileColors(tile,(i==0));
		}
		return this;
	}
	public final c_TileButton m_TileButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	//Reapply the colors to all tiles
	public final void p_updateColors(){
		// The first tile is found by child index 0, and children whose cast yields null are
		// skipped.
		for(int i=0;i<m_children.p_Size();++i){
			c_LetterTile tile=bb_std_lang.as(c_LetterTile.class,m_children.p_Get2(i));
			if(tile!=null) p_updateTileColors(tile,(i==0));
		}
	}

}
