package com.valritor.polysyllable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws with a Canvas into an offscreen Bitmap the size of the game view; EndRender hands the
 * finished frame to the view. Colour multiplies images, alpha fades them, the scissor clips.
 */
class gxtkGraphics
{
	BBAndroidGame game;
	Bitmap frame;
	Canvas canvas;
	Matrix matrix=new Matrix();
	/**
	 * This is a row-major 3x3 for Matrix.setValues. The bottom row stays 0,0,1, so only affine
	 * transforms result.
	 */
	float[] values=new float[]{ 1,0,0,0,1,0,0,0,1 };
	Paint paint=new Paint( Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG );
	int color=Color.WHITE;
	int alpha=255;
	Rect scissor=new Rect();
	Rect src=new Rect();
	RectF dst=new RectF();
	
	gxtkGraphics(){
		game=BBAndroidGame.AndroidGame();
	}
	
	/**
	 * A view not laid out yet still gets a 1x1 frame, so drawing never fails.
	 */
	int BeginRender(){
		BBAndroidGame.GameView view=game.GetGameView();
		int w=Math.max( view.getWidth(),1 );
		int h=Math.max( view.getHeight(),1 );
		// A new bitmap and canvas are made only when the view size changes; otherwise the frame is
		// reused and cleared to black.
		if( frame==null || frame.getWidth()!=w || frame.getHeight()!=h ){
			frame=Bitmap.createBitmap( w,h,Bitmap.Config.ARGB_8888 );
			canvas=new Canvas( frame );
		}
		frame.eraseColor( Color.BLACK );
		return 1;
	}
	
	void EndRender(){
		BBAndroidGame.GameView view=game.GetGameView();
		// The view holds this same bitmap, which the next BeginRender erases and redraws unless
		// the size changed.
		view._frame=frame;
		view.invalidate();
	}
	
	void DiscardGraphics(){
	}
	
	/**
	 * Missing files give null.
	 */
	Bitmap LoadSurface( String path ){
		java.io.InputStream in=game.OpenInputStream( path );
		if( in==null ) return null;
		// decodeStream also gives null for data it cannot decode.
		Bitmap surface=BitmapFactory.decodeStream( in );
		try{
			in.close();
		}catch( java.io.IOException ex ){
		}
		return surface;
	}
	
	/**
	 * Maps x,y to x*ix+y*jx+tx, x*iy+y*jy+ty.
	 */
	void SetMatrix( float ix,float iy,float jx,float jy,float tx,float ty ){
		values[0]=ix;
		values[1]=jx;
		values[2]=tx;
		values[3]=iy;
		values[4]=jy;
		values[5]=ty;
		matrix.setValues( values );
	}
	
	void SetColor( float r,float g,float b ){
		color=Color.rgb( (int)r,(int)g,(int)b );
		// LightingColorFilter multiplies each channel by color/255 and adds 0, so white leaves
		// images unchanged.
		paint.setColorFilter( new LightingColorFilter( color,0 ) );
	}
	
	/**
	 * Clamped to 0..1 as GL would.
	 */
	void SetAlpha( float a ){
		alpha=(int)( Math.max( 0,Math.min( 1,a ) )*255 );
		paint.setAlpha( alpha );
	}
	
	void SetScissor( int x,int y,int w,int h ){
		// The scissor is kept as left, top, right, bottom. It is applied before the matrix, so it
		// is not transformed.
		scissor.set( x,y,x+w,y+h );
	}
	
	void DrawSurface2( Bitmap surface,float x,float y,int srcx,int srcy,int srcw,int srch ){
		src.set( srcx,srcy,srcx+srcw,srcy+srch );
		// The destination keeps the source's size; any scaling comes only from the matrix.
		dst.set( x,y,x+srcw,y+srch );
		canvas.save();
		canvas.clipRect( scissor );
		canvas.concat( matrix );
		canvas.drawBitmap( surface,src,dst,paint );
		canvas.restore();
	}
	
	/**
	 * The caller's paint keeps its typeface, size and style; only its colour and alpha change.
	 */
	void DrawText( String text,float x,float y,Paint textPaint ){
		textPaint.setColor( color );
		// setColor also sets alpha, to 255 from Color.rgb, so alpha must be set after it.
		textPaint.setAlpha( alpha );
		canvas.save();
		canvas.clipRect( scissor );
		canvas.concat( matrix );
		canvas.drawText( text,x,y,textPaint );
		canvas.restore();
	}
}
