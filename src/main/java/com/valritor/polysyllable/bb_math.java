/*
 * Absolute value, clamp, min and max, computed by plain comparisons.
 */
package com.valritor.polysyllable;

/**
 * Monkey math module: overloads ending in 2 take floats, the others ints.
 */
class bb_math extends Object{
	public static int g_Abs(int x){
		if(x>=0){
			return x;
		}
		// Integer.MIN_VALUE negates back to itself.
		return -x;
	}
	public static float g_Abs2(float x){
		if(x>=0.0f){
			return x;
		}
		return -x;
	}
	public static int g_Clamp(int n,int min,int max){
		// min is tested first, so when min exceeds max, any n below min gives min and any other n
		// gives max: Clamp(5,10,0) is 10.
		if(n<min){
			return min;
		}
		if(n>max){
			return max;
		}
		return n;
	}
	public static float g_Clamp2(float n,float min,float max){
		if(n<min){
			return min;
		}
		if(n>max){
			return max;
		}
		return n;
	}
	public static int g_Max(int x,int y){
		if(x>y){
			return x;
		}
		// Equal values return y.
		return y;
	}
	public static float g_Max2(float x,float y){
		if(x>y){
			return x;
		}
		return y;
	}
	public static int g_Min(int x,int y){
		if(x<y){
			return x;
		}
		return y;
	}
	public static float g_Min2(float x,float y){
		if(x<y){
			return x;
		}
		return y;
	}
}
