/*
 * A popup with a 3×3 grid of random prizes, where a focus highlight jumps between cells on a
 * timer. The status runs 0 (ready), 1 (spinning), 2 (slowing), 3 (collect), and each button press
 * advances it. p_show(true) resets the state, and collecting pays out the focused prize.
 */
package com.valritor.polysyllable;

class c_SpinDialog extends c_Popup{
	c_RoundedButton m_controlButton;
	int m_status;
	c_TimerAction m_spinTimer;
	int m_timerInterval;
	int m_focusedIndex;
	c_PrizeCoin[] m_prizes;
	public c_SpinDialog(){
		super();
		m_controlButton=null;
		m_status=0;
		m_spinTimer=null;
		m_timerInterval=0;
		m_focusedIndex=0;
		m_prizes=new c_PrizeCoin[9];
	}

	public final c_SpinDialog m_SpinDialog_new(float t_width,float t_height,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,c_UIText.m_freeSpin[bb_director.g_uiLanguageId],t_callback);
		float t_bh=bb_app.g_DeviceHeight()*0.055f;
		m_controlButton=(new c_RoundedButton()).m_RoundedButton_new(t_bh*4.0f,t_bh,c_UIText.m_start[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f,0.8f);
		m_controlButton.p_setPosition(t_width*0.5f,t_height-m_controlButton.p_height()*1.25f);
		p_addChild(m_controlButton);
		c_Node2d t_grid=(new c_Node2d()).m_Node2d_new();
		// The grid is the smaller of 90% of the width and the gap between the header and the
		// button, less one button height.
		float t_gridSize=bb_math.g_Min2(t_width*0.9f,m_controlButton.p_top()-m_controlButton.p_height()-m_headerBg.p_bottom());
		t_grid.p_setSize(t_gridSize,t_gridSize,true,true);
		t_grid.p_setPosition(t_width*0.5f,m_headerBg.p_bottom()+(m_controlButton.p_top()-m_headerBg.p_bottom())*0.5f);
		p_addChild(t_grid);
		float t_cw=t_gridSize/3.0f;
		for(int t_i=0;t_i<bb_std_lang.length(m_prizes);t_i=t_i+1){
			// Each prize amount is SPIN_MIN_TOKENS plus a random share of the span up to
			// SPIN_MAX_TOKENS, then rounded.
			int t_cnt=bb_utilities.g_round((float)c_BonusManager.m_SPIN_MIN_TOKENS+bb_random.g_Rnd3((float)(c_BonusManager.m_SPIN_MAX_TOKENS-c_BonusManager.m_SPIN_MIN_TOKENS)));
			m_prizes[t_i]=(new c_PrizeCoin()).m_PrizeCoin_new(t_cw,1,t_cnt);
			m_prizes[t_i].p_setAnchorPoint(0.0f,0.0f);
			// Cell i sits at column i%3 and row i/3. For example, index 5 lands at column 2, row
			// 1.
			m_prizes[t_i].p_setPosition(((float)(t_i%3))*t_cw,(float)(t_i/3)*t_cw);
			t_grid.p_addChild(m_prizes[t_i]);
		}
		return this;
	}

	public final c_SpinDialog m_SpinDialog_new2(){
		super.m_Popup_new2();
		return this;
	}

	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		c_TimerAction t_timer=bb_std_lang.as(c_TimerAction.class,t_action);
		// Timer id 1111 marks the spin timer, and any other action falls through to the popup.
		if(t_timer!=null && t_timer.p_getId()==1111){
			int t_i=0;
			do{
				t_i=(int)bb_random.g_Rnd3((float)bb_std_lang.length(m_prizes));
			}while(!(t_i!=m_focusedIndex));
			p_setFocusTo(t_i);
			if(m_status==2){
				// While slowing, each tick lengthens the interval by 1.2 with truncation: 100,
				// 120, 144, 172, 206, 247, 296, 355, 426, 511. The spin stops on the ninth tick,
				// once the interval passes 500.
				m_timerInterval=(int)((float)m_timerInterval*1.2f);
				t_timer.p_delay(m_timerInterval);
				if(m_timerInterval>500){
					p_removeAction(t_timer);
					m_controlButton.p_setText(c_UIText.m_collect[bb_director.g_uiLanguageId]);
					m_controlButton.p_visible2(true);
					m_status=3;
				}
			}
		}else{
			super.p_onActionComplete(t_action,t_node);
		}
	}

	public final boolean p_receiveInput(){
		// The popup's own handling goes first and takes precedence.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0 && m_controlButton.p_visible() && m_controlButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			if(m_status==0){
				m_controlButton.p_setText(c_UIText.m_stop[bb_director.g_uiLanguageId]);
				if(m_spinTimer!=null){
					// An existing timer is re-initialised and reused instead of creating a new
					// one.
					m_spinTimer.p_init4(m_timerInterval,1111,this,true);
				}else{
					m_spinTimer=(new c_TimerAction()).m_TimerAction_new(m_timerInterval,1111,this,true);
				}
				p_addAction(m_spinTimer);
				m_status=1;
			}else{
				if(m_status==1){
					m_status=2;
					// Hiding the button during the slowdown blocks presses until status 3 shows it
					// again.
					m_controlButton.p_visible2(false);
				}else{
					if(m_status==3){
						// This guard skips the payout while the focus is still -1.
						if(m_focusedIndex>=0 && m_focusedIndex<bb_std_lang.length(m_prizes)){
							int t_cid=m_prizes[m_focusedIndex].m_currencyId;
							bb_.g_currencyManager.p_addToBalance(t_cid,m_prizes[m_focusedIndex].m_value);
							c_Date t_after=(new c_Date()).m_Date_new2(bb_app.g_GetDate2());
							// The spin bonus alarm is rescheduled SPIN_BONUS_FREQ after now.
							t_after.p_shiftBy(0,0,c_BonusManager.m_SPIN_BONUS_FREQ,0);
							c_BonusManager.m_setBonusAlarm(2,t_after);
							// Once currency 1 reaches MAX_REGENERATION_BALANCE, alarm 0 is
							// cancelled.
							if(t_cid==1 && bb_.g_currencyManager.p_getBalance(t_cid)>=c_BonusManager.m_MAX_REGENERATION_BALANCE){
								c_BonusManager.m_cancelBonusAlarm(0);
							}
						}
						if(m_callback!=null){
							m_callback.p_onButtonPressed(this,0);
						}
						p_show(false);
					}
				}
			}
			return true;
		}
		return false;
	}

	public final void p_setFocusTo(int t_i){
		m_focusedIndex=t_i;
		for(int t_j=0;t_j<bb_std_lang.length(m_prizes);t_j=t_j+1){
			m_prizes[t_j].p_setFocus(t_j==t_i);
		}
	}

	public final void p_show(boolean t_visible){
		if(t_visible){
			m_status=0;
			m_controlButton.p_setText(c_UIText.m_start[bb_director.g_uiLanguageId]);
			m_controlButton.p_visible2(true);
			// Each show restarts the spin from interval 100 with no cell focused.
			m_timerInterval=100;
			p_setFocusTo(-1);
		}else{
			p_removeAction(m_spinTimer);
		}
		super.p_show(t_visible);
	}
}
