package com.valritor.polysyllable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Not a test: the README's start command. Plays MonkeyGame on a 1080x1920 screen, applies the
 * steps in -Dsteps ("tap:X,Y", "drag:X0,Y0,X1,Y1", "fling:X0,Y0,X1,Y1", "back", "restart",
 * "wait:MS", separated by spaces) and writes a PNG of the game view under target/play/ after the
 * start and after each step.
 */
@Config(qualifiers="w360dp-h640dp-port-xxhdpi")
public class PlayGame extends GameTestBase{
	@Test public void play() throws Exception{
		start();
		// An unset property gives a single empty step, which is skipped below.
		String[] steps=System.getProperty("steps","").trim().split("\\s+");
		File dir=new File("target/play");
		dir.mkdirs();
		shot(new File(dir,"00-start.png"));
		int n=1;
		for( String step:steps ){
			if( step.isEmpty() ) continue;
			if( step.startsWith("tap:") ){
				String[] xy=step.substring(4).split(",");
				tap(Float.parseFloat(xy[0]),Float.parseFloat(xy[1]));
			}else if( step.startsWith("drag:") || step.startsWith("fling:") ){
				// Coordinates are view pixels of the 1080x1920 screen.
				String[] p=step.substring(step.indexOf(':')+1).split(",");
				float x0=Float.parseFloat(p[0]), y0=Float.parseFloat(p[1]), x1=Float.parseFloat(p[2]), y1=Float.parseFloat(p[3]);
				if( step.startsWith("drag:") ) drag(x0,y0,x1,y1); else fling(x0,y0,x1,y1);
				// The extra 600 ms before the shot matches what tap and back already wait.
				frames(600);
			}else if( step.equals("back") ){
				back();
			}else if( step.equals("restart") ){
				restart();
			}else if( step.startsWith("wait:") ){
				frames(Integer.parseInt(step.substring(5)));
			}else{
				throw new IllegalArgumentException("unknown step: "+step);
			}
			// Shots are numbered in step order, and characters other than lowercase letters and
			// digits become _. E.g. the first step tap:540,960 gives 01-tap_540_960.png.
			File f=new File(dir,String.format("%02d-%s.png",n++,step.replaceAll("[^a-z0-9]+","_")));
			shot(f);
			System.out.println("[play] "+step+" -> "+f+" ("+scene().getClass().getSimpleName()+")");
		}
	}
	void shot(File f) throws Exception{
		// The bitmap matches the view's current size, and the shot shows the view as drawn after
		// the step's frames.
		Bitmap b=Bitmap.createBitmap(activity._view.getWidth(),activity._view.getHeight(),Bitmap.Config.ARGB_8888);
		activity._view.draw(new Canvas(b));
		try( FileOutputStream out=new FileOutputStream(f) ){
			b.compress(Bitmap.CompressFormat.PNG,100,out);
		}
	}
}
