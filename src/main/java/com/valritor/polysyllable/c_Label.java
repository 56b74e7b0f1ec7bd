/*
 * Lays out and draws a line of bitmap-font text as a scene node. p_setText2 either wraps the text
 * or truncates it with "...". Wrapping goes word by word, or character by character for "zh" and
 * "ja". It records the unscaled text extents, then p_setSize turns a requested size into X and Y
 * font scales. p_draw applies position, scale, rotation, the alignment offset, the font's border
 * and shadow flags and an optional colour, restores the shared font state and then draws the
 * children. The font must be set before any text is laid out, as m_Label_new does.
 */
package com.valritor.polysyllable;

class c_Label extends c_Node2d{
	c_BitmapFont m__font;
	float m__fontScaleX;
	float m__fontScaleY;
	boolean m_hasBorder;
	boolean m_hasShadow;
	/**
	 * When above zero, text is wrapped so that its width, multiplied by m__fontScaleX, stays
	 * within this limit; m__maxNoWrapWidth is only stored while this is zero.
	 */
	float m__maxWrapWidth;
	float m__maxNoWrapWidth;
	String m__text;
	/**
	 * Text extents in unscaled font units; the drawn size is these times the font scales.
	 */
	float m__width_noscale;
	float m__height_noscale;
	/**
	 * Drawn instead of m__text only while m__maxNoWrapWidth is above zero.
	 */
	String m__truncatedText;
	int m__align;
	/**
	 * Fraction of the text width (0, 0.5 or 1) subtracted from anchorX in p_draw.
	 */
	float m__alignOffset;
	boolean m__hasCustomColor;
	int[] m__color;
	public c_Label(){
		m__font=null;
		m__fontScaleX=.0f;
		m__fontScaleY=.0f;
		m_hasBorder=false;
		m_hasShadow=false;
		m__maxWrapWidth=.0f;
		m__maxNoWrapWidth=.0f;
		m__text="";
		m__width_noscale=.0f;
		m__height_noscale=.0f;
		m__truncatedText="";
		m__align=0;
		m__alignOffset=.0f;
		m__hasCustomColor=false;
		m__color=new int[3];
	}
	/**
	 * Appends to m__text rather than replacing it, so the caller must reset m__text and the
	 * extents first. Each inserted break adds t_lineHeight to m__height_noscale, and
	 * m__width_noscale grows to the widest line seen.
	 */
	public final void p_breakLine(String t_text,float t_lineHeight,String t_lang){
		if(t_lang.compareTo("zh")==0){
			String t_lastChar="";
			String t_currentLine="";
			int t_i=0;
			while(t_i<t_text.length()){
				String t_character=bb_std_lang.slice(t_text,t_i,t_i+1);
				int t_prevLineLength=t_currentLine.length();
				t_currentLine=t_currentLine+t_character;
				float t_lineWidth=m__font.p_GetTxtWidth2(t_currentLine);
				// Breaks before the current character only if the scaled line overflows, the line
				// already had content, the previous character is absent from the first listed set,
				// and the current one is absent from the second. Otherwise the character stays
				// put, so a line can run past the limit.
				if(m__fontScaleX*t_lineWidth>m__maxWrapWidth && t_prevLineLength!=0 && "$(£¥·‘\"〈《「『【〔〖〝﹙﹛＄（．［｛￡￥".indexOf(t_lastChar,0)<0 && "!%),.:;?]}¢°·’\"†‡›℃∶、。〃〆〕〗〞﹚﹜！＂％＇），．：；？！］｝～".indexOf(t_character,0)<0 ){
					m__text=m__text+"\n"+t_character;
					m__height_noscale+=t_lineHeight;
					t_currentLine=t_character;
					// Re-measures the new one-character line so the running maximum width reflects
					// it, not the overflowing line.
					t_lineWidth=m__font.p_GetTxtWidth2(t_currentLine);
				}else{
					m__text=m__text+t_character;
				}
				m__width_noscale=bb_math.g_Max2(m__width_noscale,t_lineWidth);
				t_lastChar=t_character;
				t_i+=1;
			}
		}else{
			if(t_lang.compareTo("ja")==0){
				String t_lastChar2="";
				String t_currentLine2="";
				int t_i2=0;
				while(t_i2<t_text.length()){
					String t_character2=bb_std_lang.slice(t_text,t_i2,t_i2+1);
					int t_prevLineLength2=t_currentLine2.length();
					t_currentLine2=t_currentLine2+t_character2;
					float t_lineWidth2=m__font.p_GetTxtWidth2(t_currentLine2);
					if(m__fontScaleX*t_lineWidth2>m__maxWrapWidth && t_prevLineLength2!=0 && "([｛〔〈《「『【〘〖〝‘\"｟«".indexOf(t_lastChar2,0)<0 && ")]｝〕〉》」』】〙〗〟’\"｠»\u30fd\u30feーァィゥェォッャュョヮヵヶぁぃぅぇぉっゃゅょゎゕゖㇰㇱㇲㇳㇴㇵㇶㇷㇸㇹㇺㇻㇼㇽㇾㇿ々〻‐゠–〜 ?!‼⁇⁈⁉・、:;,。.".indexOf(t_character2,0)<0 ){
						m__text=m__text+"\n"+t_character2;
						m__height_noscale+=t_lineHeight;
						t_currentLine2=t_character2;
						t_lineWidth2=m__font.p_GetTxtWidth2(t_currentLine2);
					}else{
						m__text=m__text+t_character2;
					}
					m__width_noscale=bb_math.g_Max2(m__width_noscale,t_lineWidth2);
					t_lastChar2=t_character2;
					t_i2+=1;
				}
			}else{
				// Splits on single spaces, so runs of spaces produce empty words that still keep a
				// separator.
				String[] t_ourWords=bb_std_lang.split(t_text," ");
				String t_currentLine3="";
				int t_i3=0;
				while(t_i3<bb_std_lang.length(t_ourWords)){
					String t_word=t_ourWords[t_i3];
					String t_prefix="";
					// Only words after the first get a leading space, and a word moved to a new
					// line drops it. For example, if "ab cd" is too wide, the text becomes
					// "ab\ncd".
					if(t_i3>0){
						t_prefix=" ";
					}
					int t_prevLineLength3=t_currentLine3.length();
					t_currentLine3=t_currentLine3+t_prefix+t_word;
					float t_lineWidth3=m__font.p_GetTxtWidth2(t_currentLine3);
					// The t_prevLineLength3 check keeps at least one word on every line, so a word
					// wider than the limit is never split.
					if(m__fontScaleX*t_lineWidth3>m__maxWrapWidth && t_prevLineLength3!=0){
						m__text=m__text+"\n"+t_word;
						m__height_noscale+=t_lineHeight;
						t_currentLine3=t_word;
						t_lineWidth3=m__font.p_GetTxtWidth2(t_currentLine3);
					}else{
						m__text=m__text+t_prefix+t_word;
					}
					m__width_noscale=bb_math.g_Max2(m__width_noscale,t_lineWidth3);
					t_i3+=1;
				}
			}
		}
	}
	/**
	 * The Y scale is the requested height over the unscaled height, e.g. 20/40 = 0.5. The X scale
	 * comes from the width in the same way, unless the width or the unscaled width is zero, in
	 * which case it copies the Y scale.
	 */
	public final void p_setSize(float t_width,float t_height,boolean t_updateHitBox,boolean t_updateHierarchy){
		super.p_setSize(t_width,t_height,t_updateHitBox,t_updateHierarchy);
		m__fontScaleY=t_height/m__height_noscale;
		if(t_width!=0.0f && m__width_noscale!=0.0f){
			m__fontScaleX=t_width/m__width_noscale;
		}else{
			m__fontScaleX=m__fontScaleY;
		}
	}
	public final void p_setText2(String t_text,String t_lang){
		if(m__maxWrapWidth>0.0f){
			m__text="";
			m__width_noscale=0.0f;
			// Each line takes the font height plus the kerning's y, and the total starts at one
			// line.
			float t_lineHeight=m__font.p_GetFontHeight()+m__font.p_Kerning().m_y;
			m__height_noscale=t_lineHeight;
			String[] t_lines=bb_std_lang.split(t_text,"\n");
			int t_i=0;
			while(t_i<bb_std_lang.length(t_lines)){
				String t_line=t_lines[t_i].trim();
				p_breakLine(t_line,t_lineHeight,t_lang);
				// A newline and one line height are added between source lines but not after the
				// last one.
				if(t_i<bb_std_lang.length(t_lines)-1){
					m__text=m__text+"\n";
					m__height_noscale+=t_lineHeight;
				}
				t_i+=1;
			}
			// Drops one kerning gap so the last line adds no trailing spacing: with 3 lines of
			// height 20 and kerning 4, the height is 3*24-4 = 68.
			m__height_noscale-=m__font.p_Kerning().m_y;
		}else{
			m__text=t_text;
			float t_txtWidth=m__font.p_GetTxtWidth2(t_text);
			m__height_noscale=m__font.p_GetTxtHeight(t_text);
			// The full text is kept when there is no limit (zero) or when its scaled width fits.
			if(m__maxNoWrapWidth==0.0f || m__fontScaleX*t_txtWidth<=m__maxNoWrapWidth){
				m__truncatedText=t_text;
				m__width_noscale=t_txtWidth;
			}else{
				// Drops one character at a time and appends "..." until the scaled width fits. The
				// loop stops after the one-character try, which is kept even if it is still too
				// wide.
				int t_i2=t_text.length()-1;
				while(t_i2>0){
					m__truncatedText=bb_std_lang.slice(t_text,0,t_i2)+"...";
					t_txtWidth=m__font.p_GetTxtWidth2(m__truncatedText);
					if(m__fontScaleX*t_txtWidth<=m__maxNoWrapWidth){
						break;
					}
					t_i2-=1;
				}
				// The width follows the truncated text, while m__text and the height still come
				// from the full text.
				m__width_noscale=t_txtWidth;
			}
		}
		// Both dimensions use m__fontScaleY, so when the width is non-zero p_setSize gives back an
		// X scale equal to the Y scale, replacing any separate X scale.
		p_setSize(m__width_noscale*m__fontScaleY,m__height_noscale*m__fontScaleY,true,true);
	}
	/**
	 * Values 1, 2 and 3 map to offsets 0, 0.5 and 1; any other value is stored but keeps the
	 * previous offset. When the node is visible, it flags the director so the scene is redrawn.
	 */
	public final void p_setAlign(int t_align){
		m__align=t_align;
		if(t_align==1){
			m__alignOffset=0.0f;
		}else{
			if(t_align==2){
				m__alignOffset=0.5f;
			}else{
				if(t_align==3){
					m__alignOffset=1.0f;
				}
			}
		}
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Both scales are set before p_setText2 because layout compares scaled widths.
	 * m__maxNoWrapWidth is ignored when a wrap width is given.
	 */
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_fontScale,int t_align,boolean t_hasBorder,boolean t_hasShadow,float t_maxWrapWidth,float t_maxNoWrapWidth,String t_lang){
		super.m_Node2d_new();
		m__font=t_font;
		m__fontScaleX=t_fontScale;
		m__fontScaleY=t_fontScale;
		m_hasBorder=t_hasBorder;
		m_hasShadow=t_hasShadow;
		m__maxWrapWidth=t_maxWrapWidth;
		if(t_maxWrapWidth==0.0f){
			m__maxNoWrapWidth=t_maxNoWrapWidth;
		}
		p_setText2(t_text,t_lang);
		p_setAlign(t_align);
		return this;
	}
	public final c_Label m_Label_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setColor(int t_r,int t_g,int t_b){
		m__hasCustomColor=true;
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Only a three-entry array applies a colour; any other length, such as an empty array, clears
	 * the custom colour.
	 */
	public final void p_setColor2(int[] t_color){
		if(bb_std_lang.length(t_color)==3){
			p_setColor(t_color[0],t_color[1],t_color[2]);
		}else{
			p_clearColor();
		}
	}
	/**
	 * Converts the scales into a size, and p_setSize then derives m__fontScaleX and m__fontScaleY
	 * back from it.
	 */
	public final void p_setFontScale(float t_scaleX,float t_scaleY){
		p_setSize(t_scaleX*m__width_noscale,t_scaleY*m__height_noscale,true,true);
	}
	public final void p_setFontScale2(float t_scale){
		p_setFontScale(t_scale,t_scale);
	}
	public final void p_draw(){
		if(p_visible()){
			bb_graphics.g_PushMatrix();
			float t_originalAlpha=bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(p_alpha());
			bb_graphics.g_Translate(p_x(),p_y());
			bb_graphics.g_Scale(m__fontScaleX,m__fontScaleY);
			bb_graphics.g_Rotate(p_angle());
			bb_graphics.g_PushMatrix();
			// In unscaled units, places the anchor point, shifted by the alignment offset, at the
			// origin. With anchorX 0.5 and align 2 the offset cancels and DrawText3 centres the
			// text itself.
			bb_graphics.g_Translate(-m__width_noscale*(p_anchorX()-m__alignOffset),-m__height_noscale*p_anchorY());
			// The font object can be shared, so its border and shadow flags are saved here and
			// restored after drawing.
			boolean t_savedBorder=m__font.p_DrawBorder();
			boolean t_savedShadow=m__font.p_DrawShadow();
			m__font.p_DrawBorder2(m_hasBorder);
			m__font.p_DrawShadow2(m_hasShadow);
			if(m__hasCustomColor){
				bb_graphics.g_SetColor((float)(m__color[0]),(float)(m__color[1]),(float)(m__color[2]));
			}
			if(m__maxNoWrapWidth>0.0f){
				m__font.p_DrawText3(m__truncatedText,0.0f,0.0f,m__align);
			}else{
				m__font.p_DrawText3(m__text,0.0f,0.0f,m__align);
			}
			if(m__hasCustomColor){
				// Resets the colour to white rather than to whatever was set before.
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			m__font.p_DrawBorder2(t_savedBorder);
			m__font.p_DrawShadow2(t_savedShadow);
			bb_graphics.g_PopMatrix();
			// Children are drawn after the inner matrix is popped. They share the translation,
			// scale and rotation but not the alignment shift, and are offset by the node size
			// times the anchor.
			bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
			int t_i=0;
			while(t_i<m_children.p_Size()){
				m_children.p_Get2(t_i).p_draw();
				t_i+=1;
			}
			bb_graphics.g_SetAlpha(t_originalAlpha);
			bb_graphics.g_PopMatrix();
		}
	}
	public final void p_clearColor(){
		m__hasCustomColor=false;
	}
	public final int[] p_getColor(){
		return m__color;
	}
	public final float p_getFontScaleX(){
		return m__fontScaleX;
	}
	public final String p_text(){
		return m__text;
	}
}
