/*
 * Holds a 2D affine transform as basis vectors (ix,iy) and (jx,jy) plus a translation (tx,ty),
 * starting as identity. Translate, rotate and scale each build a small matrix and pass it to
 * p_transform, which multiplies it onto the right of the current one, so the last call is the
 * first applied to a point. p_transformX and p_transformY map a point through the result.
 */
package com.valritor.polysyllable;

class c_Matrix
{
	float m__ix = 1.0f;
	float m__iy = 0.0f;
	float m__jx = 0.0f;
	float m__jy = 1.0f;
	float m__tx = 0.0f;
	float m__ty = 0.0f;
	public final int p_setMatrix2(float[] t_mx){
		p_setMatrix(t_mx[0],t_mx[1],t_mx[2],t_mx[3],t_mx[4],t_mx[5]);
		return 0;
	}
	public final int p_setIdentity(){
		p_setMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		return 0;
	}
	public final c_Matrix m_Matrix_new(){
		this.p_setIdentity();
		return this;
	}
	public final c_Matrix m_Matrix_new2(float[] t_mx){
		this.p_setMatrix(t_mx[0],t_mx[1],t_mx[2],t_mx[3],t_mx[4],t_mx[5]);
		return this;
	}
	public final c_Matrix m_Matrix_new3(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		this.p_setMatrix(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return this;
	}
	/**
	 * The new basis is the current matrix applied to the given basis, and the new translation is
	 * the given translation mapped through the current matrix. Example: after translate(10,0),
	 * scale(2,2) gives ix=2 and tx=10, so the point (1,0) maps to x=12.
	 */
	public final int p_transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		float t_ix2=m__ix*t_ix+m__jx*t_iy;
		float t_iy2=m__iy*t_ix+m__jy*t_iy;
		float t_jx2=m__ix*t_jx+m__jx*t_jy;
		float t_jy2=m__iy*t_jx+m__jy*t_jy;
		float t_tx2=m__ix*t_tx+m__jx*t_ty+m__tx;
		float t_ty2=m__iy*t_tx+m__jy*t_ty+m__ty;
		p_setMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public final int p_translate(float t_tx,float t_ty){
		p_transform(1.0f,0.0f,0.0f,1.0f,t_tx,t_ty);
		return 0;
	}
	public final int p_rotate(float t_rz){
		// The angle is in degrees and is converted with D2R; iy gets -sin and jx gets +sin.
		p_transform((float)Math.cos(bb_std_lang.D2R*t_rz),-(float)Math.sin(bb_std_lang.D2R*t_rz),(float)Math.sin(bb_std_lang.D2R*t_rz),(float)Math.cos(bb_std_lang.D2R*t_rz),0.0f,0.0f);
		return 0;
	}
	public final int p_scale(float t_sx,float t_sy){
		p_transform(t_sx,0.0f,0.0f,t_sy,0.0f,0.0f);
		return 0;
	}
	public final int p_setMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		m__ix=t_ix;
		m__iy=t_iy;
		m__jx=t_jx;
		m__jy=t_jy;
		m__tx=t_tx;
		m__ty=t_ty;
		return 0;
	}
	public final int p_transformX(float t_x,float t_y){
		// The int cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
		return (int)(t_x*m__ix+t_y*m__jx+m__tx);
	}
	public final int p_transformY(float t_x,float t_y){
		return (int)(t_x*m__iy+t_y*m__jy+m__ty);
	}
}
