package com.valritor.polysyllable;

/**
 * Monkey random module: a linear congruential generator over g_Seed, so one seed always gives the
 * same sequence.
 */
class bb_random extends Object{
	static int g_Seed;
	/**
	 * Steps the seed and returns its upper 24 bits as a float in [0,1).
	 */
	public static float g_Rnd(){
		// int arithmetic wraps modulo 2^32, which the generator depends on. Seed 0 gives
		// 1013904223 next.
		bb_random.g_Seed=bb_random.g_Seed*1664525+1013904223;
		// The largest result is 16777215/16777216, so 1 is never returned.
		return (float)(bb_random.g_Seed>>8&16777215)/16777216.0f;
	}
	public static float g_Rnd2(float low,float high){
		return bb_random.g_Rnd3((double)(high-low))+low;
	}
	public static float g_Rnd3(double range){
		return (float)((double)bb_random.g_Rnd()*range);
	}
}
