/*
 * Lays out a fixed number of tiles evenly around a circle and runs them as one rotating ring:
 * tiles are filled, hidden, selected and queried by index and status. Status 2 acts as the empty
 * state here: hidden tiles are reset to it, and the counting, gap and visibility queries all test
 * it, so visibility and status must change together. A swap runs as a chain of steps.
 * p_alignAndSwapWith starts a rotation with this ring as callback. p_onActionComplete then tweens
 * the source tile onto the target tile. A second callback swaps the two tiles' contents and starts
 * the keyboard's collapse sequence.
 */
package com.valritor.polysyllable;

class c_Ring extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	float m_radius=.0f;
	float m_tileSize=.0f;
	c_KeyboardArea m_keyboard=null;
	float m_tileStepDeg=.0f;
	c_Tile[] m_tiles=new c_Tile[0];
	/**
	 * Set by p_alignAndSwapWith and cleared when the move tween completes; the move step in
	 * p_onActionComplete runs only while both tiles are set.
	 */
	c_Tile m_targetTile=null;
	c_Tile m_sourceTile=null;
	/**
	 * The source tile's local position before it is tweened away, kept so the tile can be put back
	 * in its ring slot once the contents are swapped.
	 */
	int m_sourceTileX=0;
	int m_sourceTileY=0;
	public final c_Ring m_Ring_new(float t_radius,float t_tileSize,c_KeyboardArea t_keyboard){
		super.m_Node2d_new();
		m_radius=t_radius;
		m_tileSize=t_tileSize;
		m_keyboard=t_keyboard;
		float t_width=2.0f*m_radius+m_tileSize;
		this.p_setSize(t_width,t_width,true,true);
		// Half the angle one tile covers at the ring centre, using 0.51 rather than 0.5 so
		// neighbours keep a small gap. For example, radius 100 and tile 40 give asin(0.204) ≈
		// 11.77°, so 180/11.77 truncates to 15 tiles at 24° each.
		double t_halfAngle=Math.asin((double)(0.51f*t_tileSize/m_radius));
		// number of tiles that fit around the ring without overlapping
		int t_count=(int)(180.0f/(float)(t_halfAngle*(double)bb_std_lang.R2D));
		m_tileStepDeg=360.0f/(float)t_count;
		m_tiles=new c_Tile[t_count];
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i]=new c_Tile().m_Tile_new(m_tileSize);
			float centerX=p_width()*0.5f;
			float cosAngle=(float)Math.cos(m_tileStepDeg*(float)t_i*bb_std_lang.D2R);
			// Tile i sits at i*step degrees, turning counter-clockwise on screen because the sine
			// is subtracted from y; tile 0 sits right of the centre.
			float tileY=p_height()*0.5f-(float)Math.sin((double)((float)t_i*m_tileStepDeg*bb_std_lang.D2R))*m_radius;
			float tileX=centerX+cosAngle*m_radius;
			m_tiles[t_i].p_setPosition(tileX,tileY);
			p_addChild(m_tiles[t_i]);
			// Every tile starts hidden and in status 2, so a new ring is empty.
			m_tiles[t_i].p_visible2(false);
			m_tiles[t_i].p_setStatus(2);
		}
		return this;
	}
	public final c_Ring m_Ring_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_removeAll(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].p_visible()){
				m_tiles[t_i].p_setStatus(2);
				m_tiles[t_i].p_visible2(false);
				m_tiles[t_i].p_setAsHint(false);
			}
		}
	}
	public final int p_getEmptyCount(){
		int t_count=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].m_status==2){
				t_count+=1;
			}
		}
		return t_count;
	}
	public final boolean p_addLetters(String t_chars){
		// Probes from a random slot and walks forward with wrapping, so letters land in a random
		// free slot. The walk stops after one full lap, and the method returns false when every
		// tile is visible.
		int t_startIdx=(int)(bb_random.g_Rnd3((double)(bb_std_lang.length(m_tiles))));
		int t_idx=t_startIdx;
		while(true){
			if(!m_tiles[t_idx].p_visible()){
				m_tiles[t_idx].p_setLetters(t_chars);
				m_tiles[t_idx].p_visible2(true);
				m_tiles[t_idx].p_setStatus(0);
				m_tiles[t_idx].p_animateIn();
				return true;
			}
			t_idx+=1;
			t_idx=bb_utilities.g_wrapNumber(t_idx,0,bb_std_lang.length(m_tiles)-1);
			if(t_idx==t_startIdx){
				break;
			}
		}
		return false;
	}
	public final c_StringArrayList p_getVisibleSyllables(){
		c_StringArrayList t_chars=new c_StringArrayList().m_StringArrayList_new();
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].m_status!=2){
				t_chars.p_Add8(new c_StringObject().m_StringObject_new3(m_tiles[t_i].m_letters));
			}
		}
		return t_chars;
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
				if(m_tiles[t_i].m_status!=2){
					if(m_tiles[t_i].p_receiveInput()){
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Checks each visible status 1 tile against the list: letters found in the list are removed
	 * from it, and tiles not found drop back to status 0. For example, a list [ab, cd] with tiles
	 * ab and ef in status 1 returns [cd] and resets ef.
	 */
	public final c_StringArrayList p_reconcileSelected(c_StringArrayList t_curSyllables){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].p_visible() && m_tiles[t_i].m_status==1){
				if(t_curSyllables.p_ContainsString(m_tiles[t_i].m_letters)){
					t_curSyllables.p_RemoveString(m_tiles[t_i].m_letters);
				}else{
					m_tiles[t_i].p_setStatus(0);
				}
			}
		}
		return t_curSyllables;
	}
	/**
	 * The list is threaded through each non-empty tile in array order, and each tile's
	 * p_setStatusIfMatches returns the list the next tile sees.
	 */
	public final c_StringArrayList p_setTileStatus(c_StringArrayList t_chars,int t_status){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].m_status!=2){
				t_chars=m_tiles[t_i].p_setStatusIfMatches(t_chars,t_status);
			}
		}
		return t_chars;
	}
	public final void p_removeSelected(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].p_visible() && m_tiles[t_i].m_status==1){
				m_tiles[t_i].p_setStatus(2);
				m_tiles[t_i].p_visible2(false);
				m_tiles[t_i].p_setAsHint(false);
			}
		}
	}
	public final c_Tile p_getGap(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].m_status==2){
				return m_tiles[t_i];
			}
		}
		return null;
	}
	public final boolean p_hasVisibleTiles(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].m_status!=2){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the ring angle plus the tile's slot offset, normalized. A tile not on this ring
	 * yields 0, the same value as a tile that really sits at 0.
	 */
	public final float p_getAngleOf(c_Tile t_findInst){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(t_findInst==m_tiles[t_i]){
				return bb_utilities.g_normalizeAngle(p_angle()+(float)(t_i)*m_tileStepDeg);
			}
		}
		return .0f;
	}
	public final void p_alignAndSwapWith(c_Tile t_target,float t_targetAngle){
		m_targetTile=t_target;
		int t_startIdx=(int)(bb_random.g_Rnd3((double)(bb_std_lang.length(m_tiles))));
		int t_idx=t_startIdx;
		// Picks a random non-empty tile as the swap source. If a full lap finds only status 2
		// tiles, t_idx becomes -1 and no rotation starts.
		while(m_tiles[t_idx].m_status==2){
			t_idx+=1;
			t_idx=bb_utilities.g_wrapNumber(t_idx,0,bb_std_lang.length(m_tiles)-1);
			if(t_startIdx==t_idx){
				t_idx=-1;
				break;
			}
		}
		if(t_idx<0){
			bb_std_lang.print("no source tile. this shouldn't happen!");
			return;
		}
		m_sourceTile=m_tiles[t_idx];
		// The inverse of p_getAngleOf: turning the ring to this angle brings slot t_idx to
		// t_targetAngle. For example, target 90° for slot 3 at 24° steps gives 18°.
		float t_ringTargetAngle=t_targetAngle-(float)(t_idx)*m_tileStepDeg;
		c_RotateToAction t_rotAction=new c_RotateToAction().m_RotateToAction_new(t_ringTargetAngle,120.0f,this,23);
		p_addAction(t_rotAction);
		// The sound plays only when the normalized gap between the current and target ring angles
		// exceeds 30 degrees.
		float t_angleDiff=bb_math.g_Abs2(bb_utilities.g_normalizeAngle(p_angle()-t_ringTargetAngle));
		if(t_angleDiff>30.0f){
			bb_director.g_soundManager.p_playSound(3,-1,1.0f);
		}
	}
	public final void p_clearSelection(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].m_status==1){
				m_tiles[t_i].p_setStatus(0);
			}
			if(m_tiles[t_i].m_isHint){
				m_tiles[t_i].p_setAsHint(false);
			}
		}
	}
	public final void p_spin(float t_deltaAngle){
		// Cancels pending actions before spinning. The spin has no callback, so it never starts
		// the swap steps in p_onActionComplete.
		p_removeAllActions();
		c_RotateToAction t_spin=new c_RotateToAction().m_RotateToAction_new(p_angle()+t_deltaAngle,60.0f,null,23);
		p_addAction(t_spin);
		float t_angleDiff=bb_math.g_Abs2(bb_utilities.g_normalizeAngle(t_deltaAngle));
		if(t_angleDiff>30.0f){
			bb_director.g_soundManager.p_playSound(3,-1,1.0f);
		}
	}
	public final c_ArrayList17 p_getVisibleTiles(){
		c_ArrayList17 t_outList=new c_ArrayList17().m_ArrayList_new();
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].m_status!=2){
				t_outList.p_Add14(m_tiles[t_i]);
			}
		}
		return t_outList;
	}
	public final void p_setAngle(float t_a){
		// Each tile gets the opposite angle, so its own rotation offsets the ring's turn instead
		// of adding to it.
		super.p_setAngle(t_a);
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_setAngle(-t_a);
		}
	}
	public final void p_onActionComplete(c_Action t_a,c_Node2d t_callbackInvoker){
		c_RotateToAction t_rotator=bb_std_lang.as(c_RotateToAction.class,t_a);
		if(t_rotator!=null){
			if(m_sourceTile!=null && m_targetTile!=null){
				// Maps the target tile's position from its parent's space to scene space and then
				// into this ring's space, because the target may belong to a different node.
				c_Node2d t_swapperNode=m_targetTile.p_parent2();
				c_Point t_swapPos=t_swapperNode.p_toScene(m_targetTile.p_x(),m_targetTile.p_y());
				c_Point t_localPoint=this.p_toLocal(t_swapPos.m_x,t_swapPos.m_y);
				m_sourceTileX=(int)(m_sourceTile.p_x());
				m_sourceTileY=(int)(m_sourceTile.p_y());
				c_MoveToWithTweenAction t_moveToAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_localPoint.m_x,t_localPoint.m_y,500,this,26,-1);
				m_sourceTile.p_addAction(t_moveToAction);
				bb_director.g_soundManager.p_playSound(2,-1,1.0f);
			}
		}else{
			c_MoveToWithTweenAction t_swapper=bb_std_lang.as(c_MoveToWithTweenAction.class,t_a);
			if(t_swapper!=null){
				// Puts the source tile back in its slot before swapping contents, so only the
				// letters change places and the ring layout is kept.
				m_sourceTile.p_setPosition((float)(m_sourceTileX),(float)(m_sourceTileY));
				m_targetTile.p_swapContentWith(m_sourceTile);
				m_targetTile=null;
				m_sourceTile=null;
				m_keyboard.p_startCollapseSequence();
			}
		}
	}
}
