/*
 * Shows a row or column of equal-size tiles on a child scroll layer that the user can drag, fling
 * or tap. A touch inside the carousel starts a gesture. A drag moves the layer by the total touch
 * offset, clamped between the back and forward scroll limits. On release, if the last stretch of
 * the drag was fast enough, the shared friction action keeps the layer sliding and slows it to
 * zero. A release without movement is reported through the callback as a tap on a tile. Any change
 * to size, anchor or position recomputes the scene-space scissor rectangle that the draw method
 * uses.
 */
package com.valritor.polysyllable;

class c_Carousel extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback {
	
	boolean m_enabled;
	
	boolean m_isVertical;
	boolean m_moveDetected;
	int m_id;
	c_ICarouselCallback m_callback;
	/**
	 * Padding is indexed as left, right, top and bottom: entries 0 and 2 are subtracted from the
	 * top-left corner, and entries 1 and 3 are added to the bottom-right corner.
	 */
	float[] m_scissorPadding;
	int m_scissorX, m_scissorY;
	int m_scissorWidth, m_scissorHeight;
	
	c_Node2d m_scrollLayer;
	c_AccelerateAction m_friction;
	/**
	 * Minimum release speed, in pixels per second, that starts a fling. It is computed in the
	 * constructor.
	 */
	float m_speedThreshold;
	c_ArrayList6 m_tiles;
	
	/**
	 * Extra overscroll allowed past both ends. The forward limit equals this value.
	 */
	float m_scrollLimitExtension;
	/**
	 * The forward limit is the largest layer offset, where the first tile sits at the start edge.
	 * The back limit is the smallest offset, reached when the last tile is shown.
	 */
	float m_forwardScrollLimit;
	float m_backScrollLimit;
	
	c_Node2d m_backArrow;
	c_Node2d m_forwardArrow;
	
	/**
	 * Gesture state: down is where the touch began, last and prev are the two most recent drag
	 * samples, and the speed test measures only the stretch between them.
	 */
	boolean m_hadTouch;
	float m_downX, m_downY;
	int m_downMs;
	float m_lastDownX, m_lastDownY;
	float m_prevDownX, m_prevDownY;
	int m_lastDownMs;
	int m_prevDownMs;

	/**
	 * Layer offset at touch-down. Each drag frame adds the total touch delta to this value.
	 */
	float m_scrollLayerPos;
	/**
	 * Seconds a fling takes to slow to zero, since the deceleration equals speed divided by this
	 * value.
	 */
	float m_slowdownTime;
	
	boolean m_useScissor;
	
	public c_Carousel() {
		super();
		m_isVertical = false;
		m_id = 0;
		m_callback = null;
		m_scissorPadding = new float[] {0, 0, 0, 0};
		m_scissorX = 0;
		m_scissorY = 0;
		m_scissorWidth = 0;
		m_scissorHeight = 0;
		
		m_scrollLayer = null;
		m_friction = null;
		m_speedThreshold = 0;
		m_tiles = new c_ArrayList6().m_ArrayList_new();
		
		m_scrollLimitExtension = 0;
		m_forwardScrollLimit = 0;
		m_backScrollLimit = 0;
		
		m_backArrow = null;
		m_forwardArrow = null;
		
		m_enabled = true;
		m_hadTouch = false;
		
		m_downX = 0;
		m_downY = 0;
		m_downMs = 0;
		m_lastDownX = 0;
		m_lastDownY = 0;
		m_prevDownX = 0;
		m_prevDownY = 0;
		m_lastDownMs = 0;
		m_prevDownMs = 0;
		m_moveDetected = false;
		m_scrollLayerPos = 0;
		m_slowdownTime = 1.5f;
		m_useScissor = false;
	}
	
	/**
	 * Converts the local corners to scene space and widens them by the padding. Example: at scene
	 * (100,50), size 200x80, padding 10 on every side, this gives x=90, y=40, width=300+10-90=220
	 * and height=130+10-50... more exactly 130+10-40=100.
	 */
	public void p_updateScissorValues() {
		c_Point topLeft = p_toScene(0,0);
		m_scissorX = (int)(topLeft.m_x - m_scissorPadding[0]);
		m_scissorY = (int)(topLeft.m_y - m_scissorPadding[2]);
		
		c_Point bottomRight = p_toScene(p_width(), p_height());
		m_scissorWidth = (int)(bottomRight.m_x + m_scissorPadding[1] - m_scissorX);
		m_scissorHeight = (int)(bottomRight.m_y + m_scissorPadding[3] - m_scissorY);
	}
	
	@Override
	public void p_setSize(float _width, float _height, boolean _updateXform, boolean _updateChildXforms) {
		super.p_setSize(_width, _height, _updateXform, _updateChildXforms);
		p_updateScissorValues();
	}
	
	/**
	 * The scroll layer is 1x1, anchored at 0,0 and placed at the origin, so its position is the
	 * scroll offset itself. One friction action is created here and reused for every fling.
	 */
	public c_Carousel m_Carousel_new(int _id, c_ICarouselCallback _callback, float _width, float _height, boolean _isVertical) {
		super.m_Node2d_new();
		m_isVertical = _isVertical;
		m_id = _id;
		m_callback = _callback;
		p_setSize(_width, _height, true, true);
		
		m_scrollLayer = new c_Node2d().m_Node2d_new();
		m_scrollLayer.p_setSize(1, 1, true, true);
		m_scrollLayer.p_setAnchorPoint(0,0);
		m_scrollLayer.p_setPosition(0,0);
		p_addChild(m_scrollLayer);
		
		m_friction = new c_AccelerateAction().m_AccelerateAction_new(0, 0, this);
		
		//threshold such that swipes at 5% of the screen diagonal per second or faster keep scrolling.
		m_speedThreshold = (float) Math.sqrt((float) (bb_app.g_DeviceHeight() * bb_app.g_DeviceHeight() + bb_app.g_DeviceWidth() * bb_app.g_DeviceWidth())) * .05f;
		
		return this;
	}
	
	public c_Carousel m_Carousel_new2() {
		super.m_Node2d_new();
		return this;
	}
	
	public void p_setAnchorPoint(float _x, float _y) {
		super.p_setAnchorPoint(_x, _y);
		p_updateScissorValues();
	}
	
	public void p_setPosition(float _x, float _y) {
		super.p_setPosition(_x,_y);
		p_updateScissorValues();		
	}
	
	/**
	 * Assumes every tile has the given size. Example: horizontal width 300, five tiles of 100 and
	 * no extension give back=300-500=-200 and forward=0. With two tiles, back would be 100, so it
	 * is raised to 0 and scrolling stops.
	 */
	public void p_updateScrollLimits(float tileSize) {
		
		m_forwardScrollLimit = m_scrollLimitExtension;
		if (m_isVertical) {
			m_backScrollLimit = p_height() - (tileSize * m_tiles.p_Size()) - m_scrollLimitExtension;
		} else {
			m_backScrollLimit = p_width() - (tileSize * m_tiles.p_Size()) - m_scrollLimitExtension;			
		}
		
		if (m_backScrollLimit > m_forwardScrollLimit) {
			m_backScrollLimit = m_forwardScrollLimit;
		}
		
	}
	
	/**
	 * Places the tile at index times its own size, end to end, then recomputes the limits from
	 * this tile's size.
	 */
	public void p_addTile(c_Node2d _tile) {
		_tile.p_setAnchorPoint(0,0);
		if (m_isVertical) {
			_tile.p_setPosition(0, m_tiles.p_Size() * _tile.p_height());	
		} else {
			_tile.p_setPosition(m_tiles.p_Size() * _tile.p_width(), 0);		
		}
		
		m_tiles.p_Add4(_tile);
		m_scrollLayer.p_addChild(_tile);
		
		if (m_isVertical) {
			p_updateScrollLimits(_tile.p_height());		
		} else {
			p_updateScrollLimits(_tile.p_width());
		}
	}
	
	public c_Node2d p_getTile(int index) {
		return m_tiles.p_Get2(index);
	}
	
	public float p_getScrollPosition() {
		if (m_isVertical) {
			return m_scrollLayer.p_y();
		} else {
			return m_scrollLayer.p_x();
		}
	}
	
	/**
	 * The back arrow shows while there is room to scroll toward the start. The forward arrow shows
	 * while the layer is above its back limit.
	 */
	public void p_setArrowVisibility(float _scrollPos) {
		if (m_backArrow != null) {
			m_backArrow.p_visible2(_scrollPos < m_forwardScrollLimit);
		}
		if (m_forwardArrow != null) {
			m_forwardArrow.p_visible2(_scrollPos > m_backScrollLimit);
		}
	}
	
	/**
	 * Clamps the position, cancels any running fling or tween, and moves only along the scroll
	 * axis.
	 */
	public void p_setScrollPosition(float pos) {
		pos = bb_math.g_Clamp2(pos, m_backScrollLimit, m_forwardScrollLimit);
		m_scrollLayer.p_removeAllActions();
		if (m_isVertical) {
			m_scrollLayer.p_setPosition(m_scrollLayer.p_x(), pos);
		} else {
			m_scrollLayer.p_setPosition(pos, m_scrollLayer.p_y());			
		}
		p_setArrowVisibility(pos);		
	}
	
	public void p_returnTileTap(c_Node2d _tile, float touchX, float touchY) {
		if (m_callback != null) {
			m_callback.p_onCarouselTileTap(m_id, _tile, touchX, touchY);
		}
	}
	
	/**
	 * Returns true when input is consumed: a touch-down inside the bounds, each held frame once a
	 * drag has started, or a tap on a tile. A touch-down outside the bounds returns false and
	 * starts no gesture.
	 */
	public boolean p_receiveInput() {
		if (p_visible() && m_enabled) {
			float touchX = bb_input.g_TouchX(0);
			float touchY = bb_input.g_TouchY(0);
			if (bb_input.g_TouchHit(0) != 0) {
				if (p_containsPoint(touchX, touchY)) {
					m_hadTouch = true;
					
					m_downX = touchX;
					m_downY = touchY;
					m_downMs = bb_app.g_Millisecs();
					
					m_lastDownX = m_downX;
					m_lastDownY = m_downY;
					m_prevDownX = m_lastDownX;
					m_prevDownY = m_lastDownY;
					
					m_lastDownMs = m_downMs;
					m_prevDownMs = m_lastDownMs;
					m_moveDetected = false;
					
					// Stops a running fling so the touch catches the layer where it is.
					m_scrollLayer.p_removeAllActions();
					
					if (m_isVertical) {
						m_scrollLayerPos = m_scrollLayer.p_y();
					} else {
						m_scrollLayerPos = m_scrollLayer.p_x();					
					}
					
					return true;
				} else {
					return false;
				}
			} else if (m_hadTouch) {
				if (bb_input.g_TouchDown(0) != 0) {
					float deltaX = touchX - m_downX;
					float deltaY = touchY - m_downY; 
					// The gesture becomes a drag once the movement along the scroll axis passes
					// the scene director's scroll threshold. After that it stays a drag until
					// release.
					if (!m_moveDetected && 
							(!m_isVertical && bb_math.g_Abs2(deltaX) > bb_director.g_scrollThreshold) || 
							(m_isVertical && bb_math.g_Abs2(deltaY) > bb_director.g_scrollThreshold)) {
						m_moveDetected = true;
					}
					
					if (m_moveDetected) {
						if (m_isVertical) {
							// Uses the total offset from the down-time position rather than adding
							// up per-frame steps, so clamping at a limit leaves no drift once the
							// finger moves back.
							p_setScrollPosition(m_scrollLayerPos + deltaY);
							// Shifts the sample window: the old last sample becomes prev, and the
							// current touch becomes last.
							m_prevDownY = m_lastDownY;
							m_prevDownMs = m_lastDownMs;
							m_lastDownY = touchY;
							m_lastDownMs = bb_app.g_Millisecs();						
						} else {
							p_setScrollPosition(m_scrollLayerPos + deltaX);
							m_prevDownX = m_lastDownX;
							m_prevDownMs = m_lastDownMs;
							m_lastDownX = touchX;
							m_lastDownMs = bb_app.g_Millisecs();
						}
					}
					return m_moveDetected;
				} else {
					if (m_moveDetected) {
						// upTime covers the whole gesture and lastTime covers the time since the
						// prev sample. The go/no-go test uses the recent stretch, but the fling
						// speed is the average over the whole gesture. Example: 300 px in 0.5 s
						// gives 600 px/s and a deceleration of -400 px/s².
						float upTime = (float)(bb_app.g_Millisecs() - m_downMs) / 1000.0f;	//convert to seconds					
						float lastTime = (float)(bb_app.g_Millisecs() - m_prevDownMs) / 1000.0f;
						float slideSpeed = 0;
						float deceleration = 0;
						//determine direction, then determine if speed is high enough to continue scrolling.
						if (m_isVertical) {
							slideSpeed = bb_math.g_Abs2(touchY - m_prevDownY) / lastTime;
							if (slideSpeed > m_speedThreshold) {
								m_scrollLayer.m_speed.m_x = 0;
								m_scrollLayer.m_speed.m_y = (touchY - m_downY) / upTime;
								deceleration = - m_scrollLayer.m_speed.m_y / m_slowdownTime;
								
								m_friction.p_init7(0, deceleration);

								// The speed range on the scroll axis ends at zero on the side
								// opposite the fling, so positive flings get [0, 2000000] and
								// negative ones get [-2000000, 0]. The other axis gets ±2000000.
								float minYSpeed = 0;
								if (m_scrollLayer.m_speed.m_y <= 0) {
									minYSpeed = -2000000.0f;
								}
								float maxYSpeed = 0;
								if (m_scrollLayer.m_speed.m_y > 0) {
									maxYSpeed = 2000000.0f;
								}
								m_friction.p_setSpeedBounds(-2000000.0f, minYSpeed, 2000000.0f, maxYSpeed);
								// Positions on the scroll axis are bounded by the scroll limits,
								// and the other axis is left wide open.
								m_friction.p_setPositionBounds(-2000000.0f, m_backScrollLimit, 2000000.0f, m_forwardScrollLimit);
								m_scrollLayer.p_addAction(m_friction);
							}
						} else {
							slideSpeed = bb_math.g_Abs2(touchX - m_prevDownX) / lastTime;
							
							if (slideSpeed > m_speedThreshold) {
								m_scrollLayer.m_speed.m_x = (touchX - m_downX) / upTime;
								m_scrollLayer.m_speed.m_y = 0;
								deceleration = - m_scrollLayer.m_speed.m_x / m_slowdownTime;
								m_friction.p_init7(deceleration, 0);
								float minXSpeed = 0;
								if (m_scrollLayer.m_speed.m_x <= 0.0f) {
									minXSpeed = -2000000.0f;
								}
								float maxXSpeed = 0;
								if (m_scrollLayer.m_speed.m_x > 0.0f) {
									maxXSpeed = 2000000.0f;
								}
								
								m_friction.p_setSpeedBounds(minXSpeed, -2000000.0f, maxXSpeed, 2000000.0f);
								m_friction.p_setPositionBounds(m_backScrollLimit, -2000000.0f, m_forwardScrollLimit, 2000000.0f);
								m_scrollLayer.p_addAction(m_friction);
							}							
						}

						
					} else if (p_containsPoint(m_downX, m_downY)) {	//move not detected -- interpret as tap instead of drag.
						int childNum = 0;
						while (childNum < m_tiles.p_Size()) {
							c_Node2d tile = m_tiles.p_Get2(childNum);
							if (tile.p_containsPoint(touchX, touchY)) {
								p_returnTileTap(tile, touchX, touchY);
								m_hadTouch = false;
								return true;
							}
							childNum++;
						}
					}
					// Ends the gesture on every release path that did not already return.
					m_hadTouch = false;
				}
			}
		}
		return false;
	}
	
	public void p_stop() {
		m_scrollLayer.p_removeAllActions();
	}
	
	/**
	 * Lays the tiles out again from index 0, which closes the gap left by a removal.
	 */
	public void p_repositionTiles() {
		int tileIndex = 0;
		while (tileIndex < m_tiles.p_Size()) {
			c_Node2d tile = m_tiles.p_Get2(tileIndex);
			if (m_isVertical) {
				tile.p_setPosition(0, tileIndex * tile.p_height());
			} else {
				tile.p_setPosition(tileIndex * tile.p_width(), 0);				
			}
			tileIndex++;
		}
	}
	
	/**
	 * Recomputes the limits from the removed tile's size, then re-clamps the current offset. The
	 * setScrollPosition call also stops actions and refreshes the arrows.
	 */
	public void p_removeTile(c_Node2d _tile) {
		m_tiles.p_Remove3(_tile);
		m_scrollLayer.p_removeChild(_tile);
		p_repositionTiles();
		if (m_isVertical) {
			p_updateScrollLimits(_tile.p_height());
			p_setScrollPosition(m_scrollLayer.p_y());
		} else {
			p_updateScrollLimits(_tile.p_width());
			p_setScrollPosition(m_scrollLayer.p_x());			
		}
	}
	
	public void p_removeAllTiles() {
		
		int tileIndex = m_tiles.p_Size() - 1;		//counting down so removals don't shift the remaining indices
		while (tileIndex >= 0) {
			p_removeTile(m_tiles.p_Get2(tileIndex));
			tileIndex--;
		}
	}
	
	/**
	 * A duration of zero or less jumps straight to the position. Otherwise the target is clamped
	 * and tweened, with this carousel as the callback, so the arrows update when the tween ends.
	 */
	public void p_autoScrollTo(float pos, int duration, int tweenType) {
		p_stop();
		if (duration <= 0) {
			p_setScrollPosition(pos);
		} else {
			pos = bb_math.g_Clamp2(pos, m_backScrollLimit, m_forwardScrollLimit);
			if (m_isVertical) {
				m_scrollLayer.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(m_scrollLayer.p_x(), pos, duration, this, tweenType, -1));
			} else {
				m_scrollLayer.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(pos, m_scrollLayer.p_y(), duration, this, tweenType, -1));			
			}
		}
		
	}
	
	/**
	 * Moving the carousel moves its scissor rectangle, so it is recomputed.
	 */
	public void p_x2(float _x) {
		super.p_x2(_x);
		p_updateScissorValues();
	}
	
	public void p_y2(float _y) {
		super.p_y2(_y);
		p_updateScissorValues();
	}
	
	/**
	 * Runs when an action created with this carousel as its callback finishes, so the arrows
	 * reflect where the fling or tween stopped. The arrows are not updated while the layer is
	 * moving.
	 */
	public void p_onActionComplete(c_Action _action, c_Node2d _node) {
		
		float scrollPos = m_scrollLayer.p_x();
		if (m_isVertical) {
			scrollPos = m_scrollLayer.p_y();
		}
		
		p_setArrowVisibility(scrollPos);		
	}
	
	/**
	 * Restores the full-device scissor afterwards so that later drawing is not clipped.
	 */
	public void p_draw() {
		if (m_useScissor) {
			bb_graphics.g_SetScissor(m_scissorX, m_scissorY, m_scissorWidth, m_scissorHeight);
		}
		super.p_draw();
		if (m_useScissor) {
			bb_graphics.g_SetScissor(0,0, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
		}
	}
	
	/**
	 * Either arrow may be null, and null arrows are skipped when visibility is set.
	 */
	public void p_setScrollArrows(c_Node2d _backArrow, c_Node2d _forwardArrow) {
		m_backArrow = _backArrow;
		m_forwardArrow = _forwardArrow;
	}
}
