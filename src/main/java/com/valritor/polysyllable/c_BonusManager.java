/*
 * Keeps bonus alarm dates and a rated flag in one JSON object, which is loaded lazily from shared
 * preferences as XOR-encoded Base64 text and written back the same way. Due alarms are turned into
 * currency. Type 0 regenerates currency 1 up to a cap. Type 1 adds coins to currency 0 and
 * reschedules itself together with five local notifications. Each accessor that reads m_data loads
 * it first if it is null, and each change is saved and committed at once.
 */
package com.valritor.polysyllable;

class c_BonusManager {
	static c_JSONObject m_data;
	static int m_PERIODIC_BONUS_FREQ;
	static int m_PERIODIC_BONUS_COINS;
	static int m_MAX_REGENERATION_BALANCE;
	static int m_REGENERATION_BONUS_FREQ;
	static int m_REGENERATION_BONUS_TOKENS;
	static int m_COINS_FOR_SOLVED_PUZZLE;
	static int m_COINS_FOR_RATING;
	static int m_SPIN_MIN_TOKENS;
	static int m_SPIN_MAX_TOKENS;
	static int m_SPIN_BONUS_FREQ;
	public static void m_loadData(){
		// Reverses m_saveData step by step: Base64 decode, then XOR decode, then chars to string.
		// A missing key gives an empty string, which becomes an empty object.
		String t_source=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("bon",""))));
		if(t_source.length()==0){
			t_source="{}";
		}
		m_data=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_source));
	}
	public static c_Date m_getBonusAlarm(int t_bonusType){
		if(m_data==null){
			m_loadData();
		}
		// Alarms are keyed as "b" plus the type number, so type 1 lives under "b1" as the ISO text
		// written by m_setBonusAlarm.
		String t_dateString=m_data.p_GetItem2("b"+String.valueOf((long)(t_bonusType)),"");
		if(t_dateString.length()>0){
			return new c_Date().m_Date_new3(t_dateString);
		}else{
			return null;
		}
	}
	public static c_Date m_getNextAlarmDateFromNow(int t_bonusType){
		// Reads only the rate fields, not m_data. Type 0 shifts now by m_REGENERATION_BONUS_FREQ
		// in shiftBy's third field, and type 1 by m_PERIODIC_BONUS_FREQ in the second. A null
		// result means no alarm should exist.
		if(t_bonusType==0){
			c_Date t_alarmDate=new c_Date().m_Date_new2(bb_app.g_GetDate2());
			t_alarmDate.p_shiftBy(0,0,m_REGENERATION_BONUS_FREQ,0);
			return t_alarmDate;
		}
		if(t_bonusType==1){
			if(m_PERIODIC_BONUS_FREQ>0 && m_PERIODIC_BONUS_COINS>0){
				// A negative language id also yields null, since m_setLocalNotificationsFromNow
				// uses that id as an array index.
				if(bb_director.g_uiLanguageId>=0){
					c_Date t_alarmDate2=new c_Date().m_Date_new2(bb_app.g_GetDate2());
					t_alarmDate2.p_shiftBy(0,m_PERIODIC_BONUS_FREQ,0,0);
					return t_alarmDate2;
				}
			}
		}
		return null;
	}
	public static void m_saveData(){
		String t_dataString=c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(m_data.p_ToJSONString())));
		bb_director.g_sharedPreferences.p_AddPrim4("bon",t_dataString);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static void m_cancelBonusAlarm(int t_bonusType){
		if(m_data==null){
			m_loadData();
		}
		String t_bonusString="b"+String.valueOf((long)(t_bonusType));
		// Saves only when the key existed, so cancelling an absent alarm writes nothing.
		if(m_data.m_values.p_Contains(t_bonusString)){
			m_data.p_RemoveItem(t_bonusString);
			m_saveData();
		}
	}
	public static void m_cancelLocalNotifications(){
		// Ids 0 to 4 are the five notifications that m_setLocalNotificationsFromNow schedules.
		for(int t_i=0;t_i<5;t_i=t_i+1){
			bb_.g_localNotifications.cancelNotification(t_i);
		}
	}
	public static void m_setBonusAlarm(int t_bonusType,c_Date t_bonusDate){
		if(m_data==null){
			m_loadData();
		}
		if(t_bonusDate==null){
			return;
		}
		String t_bonusString="b"+String.valueOf((long)(t_bonusType));
		m_data.p_AddPrim4(t_bonusString,t_bonusDate.p_toISOString());
		m_saveData();
	}
	public static void m_setLocalNotificationsFromNow(){
		if(bb_.g_localNotifications.isPermissionGranted()){
			for(int t_i=0;t_i<5;t_i=t_i+1){
				// Notification i fires after (i+1) periods, so a frequency of 4 gives 4, 8, 12, 16
				// and 20.
				bb_.g_localNotifications.setNotification(t_i,0,m_PERIODIC_BONUS_FREQ*(t_i+1),0,0,c_UIText.m_notificationTitle[bb_director.g_uiLanguageId],c_UIText.m_notificationMessage[bb_director.g_uiLanguageId],true);
			}
		}
	}
	public static void m_setNextPeriodicAlarm(boolean t_forceReset){
		// Without force, an existing stored alarm is kept, so repeated calls do not keep pushing
		// the alarm later.
		if(!t_forceReset){
			if(m_getBonusAlarm(1)!=null){
				return;
			}
		}
		c_Date t_alarmDate=m_getNextAlarmDateFromNow(1);
		if(t_alarmDate==null){
			m_cancelBonusAlarm(1);
			return;
		}
		// Old notifications are cancelled before the new ones reuse ids 0 to 4.
		m_cancelLocalNotifications();
		m_setBonusAlarm(1,t_alarmDate);
		m_setLocalNotificationsFromNow();
	}
	public static boolean m_processBonusAlarm(int t_bonusType){
		c_Date t_alarmDate=m_getBonusAlarm(t_bonusType);
		if(t_alarmDate==null){
			return false;
		}
		c_Date t_now=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		if(t_now.p_Compare4(t_alarmDate)>=0){
			if(t_bonusType==0){
				int t_balance=bb_.g_currencyManager.p_getBalance(1);
				// Catch-up loop: each elapsed period adds m_REGENERATION_BONUS_TOKENS, clamped to
				// the cap, and moves the alarm one period on. Example: cap 5, 1 token, balance 3,
				// two periods past. The balance goes to 4 and then 5, and the loop stops at the
				// cap even if more periods have passed.
				while(t_balance<m_MAX_REGENERATION_BALANCE && t_now.p_Compare4(t_alarmDate)>=0){
					t_balance=bb_math.g_Clamp(t_balance+m_REGENERATION_BONUS_TOKENS,0,m_MAX_REGENERATION_BALANCE);
					t_alarmDate.p_shiftBy(0,0,m_REGENERATION_BONUS_FREQ,0);
				}
				bb_.g_currencyManager.p_setBalance(1,t_balance);
				// Below the cap, the advanced alarm is saved. At the cap, the alarm is removed,
				// including when the balance was already full on entry.
				if(t_balance<m_MAX_REGENERATION_BALANCE){
					m_setBonusAlarm(t_bonusType,t_alarmDate);
				}else{
					m_cancelBonusAlarm(t_bonusType);
				}
			}else{
				if(t_bonusType==1){
					bb_.g_currencyManager.p_addToBalance(0,m_PERIODIC_BONUS_COINS);
					// Rescheduled from now rather than from the old alarm, so several missed
					// periods pay out once.
					m_setNextPeriodicAlarm(true);
				}
			}
		}else{
			return false;
		}
		// Returns true for any due alarm, including types that have no branch here.
		return true;
	}
	public static boolean m_hasRated(){
		if(m_data==null){
			m_loadData();
		}
		return m_data.p_GetItem5("r",false);
	}
	public static void m_setRated(boolean t_value){
		if(m_data==null){
			m_loadData();
		}
		// Writes only when the value changes, which avoids a commit on every call.
		if(m_data.p_GetItem5("r",false)!=t_value){
			m_data.p_AddPrim("r",t_value);
			m_saveData();
		}
	}
}
