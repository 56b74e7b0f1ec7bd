package com.valritor.polysyllable;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Text font drawn from the TrueType file shipped under a font descriptor name; the pixel size is
 * the number in that name.
 */
class c_BitmapFont extends Object{
	Paint m__paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint m__borderPaint=null;
	int m__size=0;
	c_DrawingPoint m__kerning=(new c_DrawingPoint()).m_DrawingPoint_new2();
	boolean m__drawBorder=false;
	boolean m__drawShadow=false;
	/**
	 * Every font is made a c_TextFont, which the tutorial callouts cast the thin font to.
	 */
	public static c_BitmapFont m_Load(String t_path,boolean t_dynamicLoad){
		c_BitmapFont t_font=new c_TextFont();
		String t_name=t_path.substring(t_path.lastIndexOf("/")+1);
		// The size is the first run of digits in the file name: "thin28b3.ttf" gives 28. A name
		// with no digits makes parseInt throw NumberFormatException.
		t_font.m__size=Integer.parseInt(t_name.replaceAll("[^0-9]+"," ").trim().split(" ")[0]);
		t_font.m__paint.setTypeface(Typeface.createFromAsset(BBAndroidGame.AndroidGame().GetActivity().getAssets(),BBAndroidGame.AndroidGame().PathToAssetPath(bb_data.g_FixDataPath(t_path))));
		t_font.m__paint.setTextSize((float)(t_font.m__size));
		// Copied after the typeface and size are set, so the border shares both. Only the style
		// and stroke width differ.
		t_font.m__borderPaint=new Paint(t_font.m__paint);
		t_font.m__borderPaint.setStyle(Paint.Style.STROKE);
		// Stroke width is 8% of the size, 1.92 px for a 24 px font.
		t_font.m__borderPaint.setStrokeWidth((float)(t_font.m__size)*.08f);
		return t_font;
	}
	public final int p_GetFontHeight(){
		return m__size;
	}
	public final c_DrawingPoint p_Kerning(){
		return m__kerning;
	}
	/**
	 * X is spacing added after each character, Y spacing added between lines.
	 */
	public final void p_Kerning2(c_DrawingPoint t_kerning){
		m__kerning=t_kerning;
		// Letter spacing on a Paint is in ems, so pixels are divided by the size: 2 px at size 20
		// is 0.1 em. Y is not set on the paints; it is only used for line height and line advance.
		m__paint.setLetterSpacing(t_kerning.m_x/(float)(m__size));
		m__borderPaint.setLetterSpacing(t_kerning.m_x/(float)(m__size));
	}
	public final boolean p_DrawBorder(){
		return m__drawBorder;
	}
	public final void p_DrawBorder2(boolean t_value){
		m__drawBorder=t_value;
	}
	public final boolean p_DrawShadow(){
		return m__drawShadow;
	}
	public final void p_DrawShadow2(boolean t_value){
		m__drawShadow=t_value;
	}
	/**
	 * Width of the widest line.
	 */
	public final float p_GetTxtWidth2(String t_text){
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		float t_width=0.0f;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			// Measured with the main paint, so the shadow offset and border stroke are not
			// included.
			t_width=Math.max(t_width,m__paint.measureText(t_lines[t_i]));
		}
		return t_width;
	}
	public final float p_GetTxtHeight(String t_text){
		int t_count=bb_std_lang.length(bb_std_lang.split(t_text,"\n"));
		// n lines take n sizes plus n-1 gaps: 3 lines at size 20 with Y kerning 4 give 68.
		return (float)(t_count)*((float)(m__size)+m__kerning.m_y)-m__kerning.m_y;
	}
	/**
	 * Y is the top of the first line. Align 1 puts x at the left of each line, 2 at its centre and
	 * 3 at its right. Shadow and border are drawn in black under the text.
	 */
	public final void p_DrawText3(String t_text,float t_x,float t_y,int t_align){
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		// The font's ascent and descent are centred on a line of the font height.
		float t_baseline=t_y+((float)(m__size)-m__paint.ascent()-m__paint.descent())*.5f;
		// The current colour is saved so it can be restored after the black shadow and border.
		float t_r=bb_graphics.g_context.m_color_r;
		float t_g=bb_graphics.g_context.m_color_g;
		float t_b=bb_graphics.g_context.m_color_b;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i];
			float t_lx=t_x;
			// Any align other than 2 or 3 leaves x at the left of the line.
			if(t_align==2){
				t_lx-=p_GetTxtWidth2(t_line)*.5f;
			}else{
				if(t_align==3){
					t_lx-=p_GetTxtWidth2(t_line);
				}
			}
			if(m__drawShadow || m__drawBorder){
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				if(m__drawShadow){
					// The shadow is offset right and down by 5% of the size, 1 px at size 20.
					bb_graphics.g_DrawText(t_line,t_lx+(float)(m__size)*.05f,t_baseline+(float)(m__size)*.05f,m__paint);
				}
				if(m__drawBorder){
					bb_graphics.g_DrawText(t_line,t_lx,t_baseline,m__borderPaint);
				}
				bb_graphics.g_SetColor(t_r,t_g,t_b);
			}
			// The text is drawn last so it sits on top of the shadow and border.
			bb_graphics.g_DrawText(t_line,t_lx,t_baseline,m__paint);
			// Each line advances by the size plus Y kerning, matching p_GetTxtHeight.
			t_baseline+=(float)(m__size)+m__kerning.m_y;
		}
	}
}
