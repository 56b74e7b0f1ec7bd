package com.valritor.polysyllable;

/**
 * Fetches the ad config JSON, applies its tuning overrides and chooses which ad to show. Snooze
 * counts live in shared preferences under each adId.
 */
class c_AdManager implements c_IOnHttpRequestComplete{
	String m_dataName="";
	static String m_dataURL;
	int m_requestId=-1;
	c_ArrayList7 m_requests=(new c_ArrayList7()).m_ArrayList_new();
	boolean m__isReady=false;
	c_ArrayList9 m_ads=null;
	c_JSONObject m_nextAd=null;
	c_JSONObject m_rawAdData=null;
	public final c_AdManager m_AdManager_new(String t_name){
		m_dataName=t_name;
		return this;
	}
	public final c_AdManager m_AdManager_new2(){
		return this;
	}
	// Initialize the adManager
	public final int p_init(){
		// Ids count up from 0 per call and match positions in m_requests, which only grows;
		// finished slots are set to null.
		m_requestId+=1;
		c_HttpRequest t_req=(new c_HttpRequest()).m_HttpRequest_new2("GET",m_dataURL+m_dataName,this);
		m_requests.p_Add5(t_req);
		t_req.p_Send();
		return m_requestId;
	}
	// A valid adConfig has an appId and a title and text
	// for the current UI language.
	public final boolean p_isValidAd(c_JSONObject t_ad){
		if((t_ad.p_GetItem2("appId","")).length()==0){
			return false;
		}
		if((t_ad.p_GetItem2("title_"+String.valueOf(bb_director.g_uiLanguageId),"")).length()==0){
			return false;
		}
		if((t_ad.p_GetItem2("text_"+String.valueOf(bb_director.g_uiLanguageId),"")).length()==0){
			return false;
		}
		return true;
	}
	// Examines the array of adConfigs and chooses the next one to be displayed
	// based on priority.
	// Also handles decrementing all snooze counters
	// Returns true if an ad was chosen
	public final boolean p_chooseNextAd(){
		// Stays false until a response has parsed with an "ads" array.
		if(!m__isReady){
			return false;
		}
		int t_nextAdIndex=-1;
		int t_topPriority=-1;
		boolean t_needCommit=false;
		for(int t_i=0;t_i<m_ads.p_Size();t_i=t_i+1){
			c_JSONObject t_ad=m_ads.p_Get2(t_i);
			String t_adId=t_ad.p_GetItem2("adId","");
			if(t_adId.length()==0){
				continue;
			}
			// A snoozed ad is counted down instead of considered, so a count of 5 skips it for
			// five choices.
			int t_snoozeCount=bb_director.g_sharedPreferences.p_GetItem3(t_adId,0);
			if(t_snoozeCount>0){
				bb_director.g_sharedPreferences.p_AddPrim2(t_adId,t_snoozeCount-1);
				t_needCommit=true;
			}else{
				int t_adPriority=t_ad.p_GetItem3("priority",-1);
				// Strictly greater keeps the earliest ad on ties; ads without a priority (-1) are
				// never chosen.
				if(t_adPriority>t_topPriority){
					if(p_isValidAd(t_ad)){
						t_nextAdIndex=t_i;
						t_topPriority=t_adPriority;
					}
				}
			}
		}
		// One commit covers all decrements.
		if(t_needCommit){
			bb_director.g_sharedPreferences.p_commit(false);
		}
		if(t_nextAdIndex>=0){
			m_nextAd=m_ads.p_Get2(t_nextAdIndex);
		}else{
			return false;
		}
		return true;
	}
	// Get the title of the current ad
	public final String p_adTitle(){
		if(((m_nextAd)!=null)){
			return m_nextAd.p_GetItem2("title_"+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return "";
	}
	// Get the descriptive text for the current ad
	public final String p_adText(){
		if(((m_nextAd)!=null)){
			return m_nextAd.p_GetItem2("text_"+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return "";
	}
	// Get the URL where the icon for the current add is located.
	// Assumes url is absolute if it starts with "http", relative to the data URL otherwise.
	public final String p_iconUrl(){
		if(((m_nextAd)!=null)){
			String t_url=m_nextAd.p_GetItem2("icon","");
			if(t_url.length()==0){
				return "";
			}
			if(!t_url.toLowerCase().startsWith("http")){
				return m_dataURL+t_url;
			}
			return t_url;
		}
		return "";
	}
	// Get the appId of the current ad
	public final String p_appId(){
		if(((m_nextAd)!=null)){
			return m_nextAd.p_GetItem2("appId","");
		}
		return "";
	}
	// Sets the snooze count to a high number so it won't appear again (hopefully)
	public final void p_setAdClicked(){
		if(((m_nextAd)!=null)){
			// Without an adId this writes the key "ad_id", which no ad is read by, since ads with
			// an empty adId are skipped.
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),10000);
			bb_director.g_sharedPreferences.p_commit(false);
		}
	}
	// Get the amount of coins that should be rewarded for completing this ad.
	public final int p_adCoins(){
		if(((m_nextAd)!=null)){
			return m_nextAd.p_GetItem3("reward",0);
		}
		return 0;
	}
	// Sets the snooze count to 5 so it is skipped for the next 5 ad choices.
	public final void p_snoozeAd(){
		if(((m_nextAd)!=null)){
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),5);
			bb_director.g_sharedPreferences.p_commit(false);
		}
	}
	// Parse the JSON data and put it into the adConfigs array
	public final void p_parseData(String t_text){
		// Strips a byte order mark, which would otherwise break JSON parsing.
		t_text=bb_std_lang.replace(t_text,String.valueOf('\ufeff'),"");
		c_JSONDataItem t_json=c_JSONData.m_ReadJSON(t_text);
		if(t_json.m_dataType==-1){
			bb_std_lang.print("JSON error parsing cloud config data");
			return;
		}
		m_rawAdData=bb_std_lang.as(c_JSONObject.class,t_json);
		// Each override applies only when its key is present and is applied before the "ads"
		// check, so a config without ads still changes these settings.
		if(m_rawAdData.m_values.p_Contains("ratingMode")){
			bb_.g_ratingInvitationMode=m_rawAdData.p_GetItem3("ratingMode",bb_.g_ratingInvitationMode);
		}
		if(m_rawAdData.m_values.p_Contains("adFrequency")){
			bb_.g_NETWORK_AD_FREQUENCY=m_rawAdData.p_GetItem3("adFrequency",bb_.g_NETWORK_AD_FREQUENCY);
		}
		if(m_rawAdData.m_values.p_Contains("firstAdIn")){
			bb_.g_NETWORK_AD_INITIAL_COUNTDOWN=m_rawAdData.p_GetItem3("firstAdIn",bb_.g_NETWORK_AD_INITIAL_COUNTDOWN);
		}
		if(m_rawAdData.m_values.p_Contains("networkAds")){
			bb_.g_isNetworkAdsEnabled=m_rawAdData.p_GetItem5("networkAds",bb_.g_isNetworkAdsEnabled);
		}
		if(m_rawAdData.m_values.p_Contains("startCoins")){
			c_CurrencyManager.m_START_BALANCE[0]=m_rawAdData.p_GetItem3("startCoins",c_CurrencyManager.m_START_BALANCE[0]);
		}
		if(m_rawAdData.m_values.p_Contains("periodicBonus")){
			c_BonusManager.m_PERIODIC_BONUS_COINS=m_rawAdData.p_GetItem3("periodicBonus",c_BonusManager.m_PERIODIC_BONUS_COINS);
		}
		if(m_rawAdData.m_values.p_Contains("bonusFreq")){
			c_BonusManager.m_PERIODIC_BONUS_FREQ=m_rawAdData.p_GetItem3("bonusFreq",c_BonusManager.m_PERIODIC_BONUS_FREQ);
		}
		if(!m_rawAdData.m_values.p_Contains("ads")){
			bb_std_lang.print("No ad data found");
			return;
		}
		c_JSONArray t_ads=bb_std_lang.as(c_JSONArray.class,m_rawAdData.p_GetItem("ads"));
		if(((t_ads)!=null)){
			m_ads=(new c_ArrayList9()).m_ArrayList_new();
			c_Enumerator t_=t_ads.m_values.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_item=t_.p_NextObject();
				m_ads.p_Add7(bb_std_lang.as(c_JSONObject.class,t_item));
			}
		}else{
			bb_std_lang.print("Cannot read ad data array");
			return;
		}
		// Set only on success; a failed later fetch keeps the earlier ads.
		m__isReady=true;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		int t_id=0;
		boolean t_found=false;
		for(t_id=0;t_id<m_requests.p_Size();t_id=t_id+1){
			if(m_requests.p_Get2(t_id)==t_req){
				m_requests.p_Set6(t_id,null);
				t_found=true;
				break;
			}
		}
		// Unknown requests are reported as request 0
		if(!t_found){
			t_id=0;
		}
		if(t_req.p_Status()!=200){
			bb_std_lang.print("Error in req:"+String.valueOf(t_id)+" status: "+String.valueOf(t_req.p_Status()));
		}else{
			p_parseData(t_req.p_ResponseText());
		}
		// Runs after every response, success or not.
		c_BonusManager.m_setNextPeriodicAlarm(false);
	}
}
