package com.valritor.polysyllable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Not a test: the README's start command. Plays MonkeyGame on a 1080x1920 screen, applies the
 * steps in -Dsteps ("tap:X,Y", "back", "wait:MS", separated by spaces) and writes a PNG of the game
 * view under target/play/ after the start and after each step.
 */
@Config(qualifiers="w360dp-h640dp-port-xxhdpi")
public class PlayGame extends GameTestBase{
	@Test public void play() throws Exception{
		start();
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
			}else if( step.equals("back") ){
				back();
			}else if( step.startsWith("wait:") ){
				frames(Integer.parseInt(step.substring(5)));
			}else{
				throw new IllegalArgumentException("unknown step: "+step);
			}
			File f=new File(dir,String.format("%02d-%s.png",n++,step.replaceAll("[^a-z0-9]+","_")));
			shot(f);
			System.out.println("[play] "+step+" -> "+f+" ("+scene().getClass().getSimpleName()+")");
		}
	}
	void shot(File f) throws Exception{
		Bitmap b=Bitmap.createBitmap(activity._view.getWidth(),activity._view.getHeight(),Bitmap.Config.ARGB_8888);
		activity._view.draw(new Canvas(b));
		try( FileOutputStream out=new FileOutputStream(f) ){
			b.compress(Bitmap.CompressFormat.PNG,100,out);
		}
	}
}
