/*
 * Represents a calendar date-time as separate fields from year down to millisecond and does
 * field-by-field arithmetic on them. A date can come from explicit fields, a partial int array, or
 * a fixed-position ISO-style string. The array and string forms start from p_clear, so unspecified
 * parts default to month 1, day 1 at time zero. Shifting carries whole units up the chain of
 * seconds, minutes, hours and days, and each step rolls over into the next field by the
 * month-length and leap-year rules. Dates also compare field by field, format back to the same ISO
 * layout, and report the seconds between two dates.
 */
package com.valritor.polysyllable;

class c_Date implements c_IComparable
{
	int m_year=0;
	int m_month=0;
	int m_day=0;
	int m_hours=0;
	int m_minutes=0;
	int m_seconds=0;
	int m_millisecs=0;
	public final c_Date m_Date_new(int t_year,int t_month,int t_day,int t_hours,int t_minutes,int t_seconds,int t_millisecs){
		m_year=t_year;
		m_month=t_month;
		m_day=t_day;
		m_hours=t_hours;
		m_minutes=t_minutes;
		m_seconds=t_seconds;
		m_millisecs=t_millisecs;
		return this;
	}
	/**
	 * Fills year, month, day, hours, minutes, seconds and millisecs in that order from as many
	 * entries as exist; entries past the seventh are ignored.
	 */
	public final c_Date m_Date_new2(int[] t_YMDhms){
		p_clear();
		if(bb_std_lang.length(t_YMDhms)>0){
			m_year=t_YMDhms[0];
		}
		if(bb_std_lang.length(t_YMDhms)>1){
			m_month=t_YMDhms[1];
		}
		if(bb_std_lang.length(t_YMDhms)>2){
			m_day=t_YMDhms[2];
		}
		if(bb_std_lang.length(t_YMDhms)>3){
			m_hours=t_YMDhms[3];
		}
		if(bb_std_lang.length(t_YMDhms)>4){
			m_minutes=t_YMDhms[4];
		}
		if(bb_std_lang.length(t_YMDhms)>5){
			m_seconds=t_YMDhms[5];
		}
		if(bb_std_lang.length(t_YMDhms)>6){
			m_millisecs=t_YMDhms[6];
		}
		return this;
	}
	/**
	 * Reads digits at fixed offsets: year 0-4, month 5-7, day 8-10, hour 11-13, minute 14-16,
	 * second 17-19 and millis 20-23. Separator characters are skipped, and a shorter string keeps
	 * defaults for the missing tail. Non-numeric text at an offset makes Integer.parseInt throw.
	 */
	public final c_Date m_Date_new3(String t_iso){
		p_clear();
		if(t_iso.length()>=4){
			m_year=Integer.parseInt(bb_std_lang.slice(t_iso,0,4).trim());
		}
		if(t_iso.length()>=7){
			m_month=Integer.parseInt(bb_std_lang.slice(t_iso,5,7).trim());
		}
		if(t_iso.length()>=10){
			m_day=Integer.parseInt(bb_std_lang.slice(t_iso,8,10).trim());
		}
		if(t_iso.length()>=13){
			m_hours=Integer.parseInt(bb_std_lang.slice(t_iso,11,13).trim());
		}
		if(t_iso.length()>=16){
			m_minutes=Integer.parseInt(bb_std_lang.slice(t_iso,14,16).trim());
		}
		if(t_iso.length()>=19){
			m_seconds=Integer.parseInt(bb_std_lang.slice(t_iso,17,19).trim());
		}
		if(t_iso.length()>=23){
			m_millisecs=Integer.parseInt(bb_std_lang.slice(t_iso,20,23).trim());
		}
		return this;
	}
	/**
	 * Leaves every field at zero, unlike p_clear, which sets month and day to 1.
	 */
	public final c_Date m_Date_new4(){
		return this;
	}
	public final void p_clear(){
		m_year=0;
		m_month=1;
		m_day=1;
		m_hours=0;
		m_minutes=0;
		m_seconds=0;
		m_millisecs=0;
	}
	/**
	 * Gregorian rule: a year divisible by 400 is leap, otherwise one divisible by 100 is not, and
	 * otherwise every fourth year is.
	 */
	public static boolean m_isLeapYear(int t_year){
		if(t_year%400==0){
			return true;
		}
		if(t_year%100==0){
			return false;
		}
		return t_year%4==0;
	}
	public static int m_getDaysInMonth(int t_month,int t_year){
		// Index 0 is padding so months 1..12 index directly; February is answered before the table
		// is used.
		int[] t_ndays=new int[]{0,31,28,31,30,31,30,31,31,30,31,30,31};
		if(t_month==2){
			if(m_isLeapYear(t_year)){
				return 29;
			}
			return 28;
		}
		// A month outside 1..12 gets 0 days.
		if(t_month<1 || t_month>12){
			return 0;
		}
		return t_ndays[t_month];
	}
	public final void p_addOneDay(){
		// Expects a valid day and month. The last day of a month rolls to day 1 of the next month,
		// and December rolls into month 1 of the next year.
		if(m_day<m_getDaysInMonth(m_month,m_year)){
			m_day+=1;
		}else{
			if(m_month<12){
				m_month+=1;
				m_day=1;
			}else{
				m_year+=1;
				m_month=1;
				m_day=1;
			}
		}
	}
	public final void p_subtractOneDay(){
		if(m_day>1){
			m_day-=1;
		}else{
			if(m_month>1){
				m_month-=1;
				m_day=m_getDaysInMonth(m_month,m_year);
			}else{
				// Stepping back from month 1, day 1 lands on month 12, day 31 of the previous
				// year.
				m_year-=1;
				m_month=12;
				m_day=31;
			}
		}
	}
	/**
	 * Each of the hour, minute and second helpers wraps at its limit and carries one unit into the
	 * next larger field, so one call can ripple up to the year.
	 */
	public final void p_addOneHour(){
		if(m_hours<23){
			m_hours+=1;
		}else{
			m_hours=0;
			p_addOneDay();
		}
	}
	public final void p_subtractOneHour(){
		if(m_hours>0){
			m_hours-=1;
		}else{
			m_hours=23;
			p_subtractOneDay();
		}
	}
	public final void p_addOneMinute(){
		if(m_minutes<59){
			m_minutes+=1;
		}else{
			m_minutes=0;
			p_addOneHour();
		}
	}
	public final void p_subtractOneMinute(){
		if(m_minutes>0){
			m_minutes-=1;
		}else{
			m_minutes=59;
			p_subtractOneHour();
		}
	}
	public final void p_addOneSecond(){
		if(m_seconds<59){
			m_seconds+=1;
		}else{
			m_seconds=0;
			p_addOneMinute();
		}
	}
	public final void p_subtractOneSecond(){
		if(m_seconds>0){
			m_seconds-=1;
		}else{
			m_seconds=59;
			p_subtractOneMinute();
		}
	}
	/**
	 * Normalizes the amounts first; e.g. 3725 seconds become 62 minutes and 5 seconds, and then 1
	 * hour, 2 minutes and 5 seconds. Java's / and % keep the sign, so -90 seconds becomes -1
	 * minute and -30 seconds, and both are stepped backwards.
	 */
	public final void p_shiftBy(int t_days,int t_hours,int t_minutes,int t_seconds){
		int t_rest=0;
		t_rest=t_seconds/60;
		t_minutes+=t_rest;
		t_seconds=t_seconds%60;
		t_rest=t_minutes/60;
		t_hours+=t_rest;
		t_minutes=t_minutes%60;
		t_rest=t_hours/24;
		t_days+=t_rest;
		t_hours=t_hours%24;
		// Each unit is then applied one step at a time, so the cost grows with the size of the
		// shift, chiefly in days.
		int t_steps=bb_math.g_Abs(t_days);
		int t_i=0;
		if(t_days>0){
			while(t_i<t_steps){
				p_addOneDay();
				t_i+=1;
			}
		}else{
			if(t_days<0){
				while(t_i<t_steps){
					p_subtractOneDay();
					t_i+=1;
				}
			}
		}
		t_steps=bb_math.g_Abs(t_hours);
		t_i=0;
		if(t_hours>0){
			while(t_i<t_steps){
				p_addOneHour();
				t_i+=1;
			}
		}else{
			if(t_hours<0){
				while(t_i<t_steps){
					p_subtractOneHour();
					t_i+=1;
				}
			}
		}
		t_steps=bb_math.g_Abs(t_minutes);
		t_i=0;
		if(t_minutes>0){
			while(t_i<t_steps){
				p_addOneMinute();
				t_i+=1;
			}
		}else{
			if(t_minutes<0){
				while(t_i<t_steps){
					p_subtractOneMinute();
					t_i+=1;
				}
			}
		}
		t_steps=bb_math.g_Abs(t_seconds);
		t_i=0;
		if(t_seconds>0){
			while(t_i<t_steps){
				p_addOneSecond();
				t_i+=1;
			}
		}else{
			if(t_seconds<0){
				while(t_i<t_steps){
					p_subtractOneSecond();
					t_i+=1;
				}
			}
		}
	}
	public final String p_toISOString(){
		// Pads by prefixing zeros and keeping the last digits; e.g. year 5 becomes "0005" and 7
		// millisecs becomes "007".
		return bb_std_lang.slice("000"+String.valueOf(m_year),-4)+"-"+bb_std_lang.slice("0"+String.valueOf(m_month),-2)+"-"+bb_std_lang.slice("0"+String.valueOf(m_day),-2)+"T"+bb_std_lang.slice("0"+String.valueOf(m_hours),-2)+":"+bb_std_lang.slice("0"+String.valueOf(m_minutes),-2)+":"+bb_std_lang.slice("0"+String.valueOf(m_seconds),-2)+"."+bb_std_lang.slice("00"+String.valueOf(m_millisecs),-3);
	}
	// Implements the IComparable interface
	// returns 1 if this date is later (further from the epoch) than otherdate
	// returns -1 if this date is earlier (closer to the epoch) than otherdate
	// returns 0 if this date is the same as otherdate
	@Override public final int p_Compare4(Object t_otherdate){
		// A null or non-Date argument makes this date compare as the later one.
		c_Date t_other=bb_std_lang.as(c_Date.class,t_otherdate);
		if(t_other==null){
			return 1;
		}
		if(m_year>t_other.m_year){
			return 1;
		}
		if(m_year<t_other.m_year){
			return -1;
		}
		if(m_month>t_other.m_month){
			return 1;
		}
		if(m_month<t_other.m_month){
			return -1;
		}
		if(m_day>t_other.m_day){
			return 1;
		}
		if(m_day<t_other.m_day){
			return -1;
		}
		if(m_hours>t_other.m_hours){
			return 1;
		}
		if(m_hours<t_other.m_hours){
			return -1;
		}
		if(m_minutes>t_other.m_minutes){
			return 1;
		}
		if(m_minutes<t_other.m_minutes){
			return -1;
		}
		if(m_seconds>t_other.m_seconds){
			return 1;
		}
		if(m_seconds<t_other.m_seconds){
			return -1;
		}
		if(m_millisecs>t_other.m_millisecs){
			return 1;
		}
		if(m_millisecs<t_other.m_millisecs){
			return -1;
		}
		return 0;
	}
	/**
	 * Sums the lengths of the months before t_month and adds t_day; e.g. day 1 of month 3 in a
	 * leap year gives 31+29+1 = 61. A month outside 1..12 returns -1, and the day itself is not
	 * checked.
	 */
	public static int m_getDayOfTheYear(int t_day,int t_month,int t_year){
		int t_dayOfYear=0;
		if(t_month<=0 || t_month>12){
			return -1;
		}
		while(t_month>1){
			t_month-=1;
			t_dayOfYear+=m_getDaysInMonth(t_month,t_year);
		}
		t_dayOfYear+=t_day;
		return t_dayOfYear;
	}
	public static int m_getNumberOfDaysInYear(int t_year){
		int t_nDays=365;
		if(m_isLeapYear(t_year)){
			t_nDays=366;
		}
		return t_nDays;
	}
	/**
	 * Each time field adds date2 minus date1 in seconds, possibly negative, and the day gap is
	 * added on top; milliseconds are ignored. Across years the result adds date2's day of year,
	 * every full year strictly between, and the days left in date1's year. E.g. from midnight on
	 * the last day of a 365-day year to day 1 of the next year: 0 + 1·86400 + 0 + (365−365)·86400
	 * = 86400. When date2's year is earlier the result is -1.
	 */
	public static int m_diffInSeconds(c_Date t_date1,c_Date t_date2){
		int t_diff=0;
		int t_diffM=0;
		int t_diffH=0;
		int t_diffDays=0;
		int t_dayOfYear1=0;
		int t_dayOfYear2=0;
		int t_y=0;
		t_diff=t_date2.m_seconds-t_date1.m_seconds;
		t_diffM=(t_date2.m_minutes-t_date1.m_minutes)*60;
		t_diff=t_diff+t_diffM;
		t_diffH=(t_date2.m_hours-t_date1.m_hours)*60*60;
		t_diff=t_diff+t_diffH;
		if(t_date2.m_year==t_date1.m_year){
			t_dayOfYear2=m_getDayOfTheYear(t_date2.m_day,t_date2.m_month,t_date2.m_year);
			t_dayOfYear1=m_getDayOfTheYear(t_date1.m_day,t_date1.m_month,t_date1.m_year);
			t_diffDays=(t_dayOfYear2-t_dayOfYear1)*24*60*60;
			return t_diff+t_diffDays;
		}
		if(t_date2.m_year>t_date1.m_year){
			t_dayOfYear2=m_getDayOfTheYear(t_date2.m_day,t_date2.m_month,t_date2.m_year);
			t_diff+=t_dayOfYear2*24*60*60;
			t_y=t_date2.m_year-1;
			while(t_y>t_date1.m_year){
				t_diff+=m_getNumberOfDaysInYear(t_y)*24*60*60;
				t_y-=1;
			}
			t_dayOfYear1=m_getDayOfTheYear(t_date1.m_day,t_date1.m_month,t_date1.m_year);
			t_diffDays=(m_getNumberOfDaysInYear(t_date1.m_year)-t_dayOfYear1)*24*60*60;
			return t_diff+t_diffDays;
		}
		return -1;
	}
}
