/*
 * Arranges one word area and three picture areas in four slots and forwards touches to them. The
 * constructor sizes the slots from the height and picks a layout. In the wide layout, three
 * pictures sit in a row with the word block spanning below them. Otherwise a 2x2 grid puts the
 * word area in a random cell. p_initWith2 must run before use, since it places the areas and loads
 * their content. Input goes to a zoomed picture first, then to the word area, then to the
 * pictures.
 */
package com.valritor.polysyllable;

class c_ClueArea extends c_Node2d implements c_IUserInputReceiver {
	
	float m_slotHeight, m_slotWidth;
	c_Point[] m_positions;
	c_Point[] m_anchors;
	c_WordArea m_wordArea;
	c_PictureArea[] m_pictureAreas;
	c_PuzzleData m_puzzleData;
	boolean m_isPhotosLocked;
	boolean m_isWordsLocked;
	c_PictureArea m_zoomedInPic;
	
	/**
	 * Static, so the most recently built clue area sets the layout for every instance.
	 * p_shufflePositions reads it.
	 */
	static boolean m_isWideLayout;

	public c_ClueArea() {
		super();
		m_slotHeight = 0;
		m_slotWidth = 0;
		m_positions = new c_Point[4];
		m_anchors = new c_Point[4];
		m_wordArea = null;
		m_pictureAreas = new c_PictureArea[3];
		m_puzzleData = null;
		m_isPhotosLocked = false;
		m_isWordsLocked = false;
		m_zoomedInPic = null;
		
	}
	
	public c_ClueArea m_ClueArea_new(float _width, float _height, c_PuzzleScene _scene) {
		super.m_Node2d_new();
		p_setSize(_width, _height, true, true);
		
		// Two slots plus one margin fill the height, and slots keep a 720:480 ratio. Example:
		// height 400 gives margin 10, slot 195x292.5. The layout is wide when 3*292.5+20=897.5
		// fits in 96% of the width, that is, a width of about 935 or more.
		float margin = 0.025f * _height;

		m_slotHeight = 0.5f * (_height - margin);
		m_slotWidth = m_slotHeight * 720f / 480f;
		
		if (3 * m_slotWidth + 2 * margin <= .96f * _width) {
			m_isWideLayout = true;
		} else {
			m_isWideLayout = false;
		}
		
		if (m_isWideLayout) {
			// Positions are anchor points. Pictures share a bottom edge half a margin above the
			// centre. The middle one is centred, and the side ones are anchored at their inner
			// edges, one margin from it. The word area hangs from half a margin below the centre.
			m_positions[0] = new c_Point().m_Point_new2(0.5f * _width - margin - 0.5f * m_slotWidth, 0.5f * _height - margin * 0.5f);
			m_positions[1] = new c_Point().m_Point_new2(0.5f * _width, 0.5f * _height - margin * 0.5f);
			m_positions[2] = new c_Point().m_Point_new2(0.5f * _width + margin + 0.5f * m_slotWidth, 0.5f * _height - margin * 0.5f);
			m_positions[3] = new c_Point().m_Point_new2(0.5f * _width, 0.5f * _height + margin * 0.5f);
			
			float bottomAnchor = 1.0f;
			float topAnchor = 0.0f;
			m_anchors[0] = new c_Point().m_Point_new2(1.0f, bottomAnchor);
			m_anchors[1] = new c_Point().m_Point_new2(0.5f, bottomAnchor);
			m_anchors[2] = new c_Point().m_Point_new2(0.0f, bottomAnchor);
			m_anchors[3] = new c_Point().m_Point_new2(0.5f, topAnchor);
					
			// The word area is as wide as the three pictures and the two gaps between them.
			m_wordArea = new c_WordArea().m_WordArea_new(m_slotWidth * 3.0f + margin * 2.0f, m_slotHeight, false);
		} else {
			//2x2 grid around the center.
			m_positions[0] = new c_Point().m_Point_new2(0.5f * _width - 0.5f * margin, 0.5f * _height - 0.5f * margin);
			m_positions[1] = new c_Point().m_Point_new2(0.5f * _width + 0.5f * margin, 0.5f * _height - 0.5f * margin);
			m_positions[2] = new c_Point().m_Point_new2(0.5f * _width - 0.5f * margin, 0.5f * _height + 0.5f * margin);
			m_positions[3] = new c_Point().m_Point_new2(0.5f * _width + 0.5f * margin, 0.5f * _height + 0.5f * margin);
			
			// Each cell is anchored at the corner touching the centre, leaving half a margin on
			// each side of the centre lines.
			m_anchors[0] = new c_Point().m_Point_new2(1.0f, 1.0f);
			m_anchors[1] = new c_Point().m_Point_new2(0.0f, 1.0f);
			m_anchors[2] = new c_Point().m_Point_new2(1.0f, 0.0f);
			m_anchors[3] = new c_Point().m_Point_new2(0.0f, 0.0f);
			m_wordArea = new c_WordArea().m_WordArea_new(m_slotWidth, m_slotHeight, true);
		
		}
		
		p_addChild(m_wordArea);
		
		int index = 0;
		while (index < bb_std_lang.length(m_pictureAreas)) {
			m_pictureAreas[index] = new c_PictureArea().m_PictureArea_new(m_slotWidth, m_slotHeight, _scene);
			p_addChild(m_pictureAreas[index]);
			index++;
		}
		
		return this;
	}
	
	public c_ClueArea m_ClueArea_new2() {
		super.m_Node2d_new();
		return this;
	}
	
	/**
	 * In the wide layout the word area always takes slot 3 and pictures fill 0 to 2 in order. In
	 * the grid, the random value is truncated to a slot index, and the pictures take the other
	 * three cells in index order.
	 */
	public void p_shufflePositions() {
		
		if (m_isWideLayout) {
			int wordIndex = bb_std_lang.length(m_positions) - 1;
			int photoIndex = 0;
			while (photoIndex < wordIndex) {
				m_pictureAreas[photoIndex].p_setAnchorPoint(m_anchors[photoIndex].m_x, m_anchors[photoIndex].m_y);
				m_pictureAreas[photoIndex].p_setPosition(m_positions[photoIndex].m_x, m_positions[photoIndex].m_y);
				photoIndex++;
			}
			m_wordArea.p_setAnchorPoint(m_anchors[wordIndex].m_x, m_anchors[wordIndex].m_y);
			m_wordArea.p_setPosition(m_positions[wordIndex].m_x, m_positions[wordIndex].m_y);
			
		} else {
			//pick a random slot for the word area; pictures fill the rest.
			int wordIndex = (int)bb_random.g_Rnd3(4);
			int index = 0;
			int photoIndex = 0;
			while (index < bb_std_lang.length(m_positions)) {
				if (index == wordIndex) {
					m_wordArea.p_setAnchorPoint(m_anchors[index].m_x, m_anchors[index].m_y);
					m_wordArea.p_setPosition(m_positions[index].m_x, m_positions[index].m_y);
				} else {
					m_pictureAreas[photoIndex].p_setAnchorPoint(m_anchors[index].m_x, m_anchors[index].m_y);
					m_pictureAreas[photoIndex].p_setPosition(m_positions[index].m_x, m_positions[index].m_y);
					photoIndex++;
				}
				index++;
			}
			
		}
	}
	
	/**
	 * Places the areas first, then loads the word area with the already-filled words and gives
	 * each picture its index into the puzzle data.
	 */
	public void p_initWith2(c_PuzzleData _puzzleData, c_StringArrayList _filledWords) {
		
		m_puzzleData = _puzzleData;
		p_shufflePositions();
		
		m_wordArea.p_initWith3(_puzzleData, _filledWords, true);
		int pictureIndex = 0;
		while (pictureIndex < bb_std_lang.length(m_pictureAreas)) {
			m_pictureAreas[pictureIndex].p_initContent(_puzzleData, pictureIndex, false);
			pictureIndex++;
		}
	}
	
	/**
	 * Returns the bottom-centre of the word area in scene coordinates.
	 */
	public c_Point p_getWordBlockBottom() {
		return p_toScene(m_wordArea.p_centerX(), m_wordArea.p_bottom());
	}
	
	public void p_onDestroy() {
		int photoIndex = 0;
		while (photoIndex < bb_std_lang.length(m_pictureAreas)) {
			m_pictureAreas[photoIndex].p_onDestroy();
			photoIndex++;
		}
		
	}
	
	/**
	 * While a picture is zoomed, it alone gets input. Pictures are polled only on a touch-down
	 * frame, and the first one to accept the touch wins.
	 */
	public boolean p_receiveInput() {
		
		if (m_zoomedInPic != null) {
			return m_zoomedInPic.p_receiveInput();
		}
		
		if (!m_isWordsLocked && m_wordArea.p_receiveInput()) {
			return true;
		} else if (!m_isPhotosLocked) {
			
			if (bb_input.g_TouchHit(0) != 0) {
				int picIndex = 0;
				while (picIndex < bb_std_lang.length(m_pictureAreas)) {
					if (m_pictureAreas[picIndex].p_receiveInput()) {
						return true;
					}
					picIndex++;
				}
			}
		}
		return false;		
	}
	
	public void p_updateLetterVisibility() {
		m_wordArea.p_updateLetterVisibility();
	}
	
	/**
	 * Reloads the word area with the stored puzzle and new filled words, passing false where
	 * initialisation passed true.
	 */
	public void p_updateWordVisibility(c_StringArrayList _filledWords) {
		m_wordArea.p_initWith3(m_puzzleData, _filledWords, false);		
	}
	
	/**
	 * Reports locked only when both photos and words are locked. The setter locks or unlocks both
	 * together.
	 */
	public boolean p_isLocked() {
		return m_isPhotosLocked && m_isWordsLocked;
	}
	
	public void p_isLocked2(boolean _isLocked) {
		m_isPhotosLocked = _isLocked;
		m_isWordsLocked = _isLocked;
	}
	
	/**
	 * Records the zoomed picture that p_receiveInput routes all input to, or clears it when
	 * zooming ends.
	 */
	public void p_onZoomed(c_PictureArea pic, boolean isZoomed) {
		if (isZoomed) {
			m_zoomedInPic = pic;
		} else {
			m_zoomedInPic = null;
		}
	}
}
