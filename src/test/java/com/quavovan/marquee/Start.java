/*
 * Loads the activity class named by a system property, runs it through setup, prints its visible
 * texts by walking the view tree, and draws its decor view into a bitmap saved as a PNG.
 */
package com.quavovan.marquee;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the activity named by -Dactivity (Main by default), prints the texts it shows
 * and writes its screen to target/SimpleName.png. Kept out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
		// ClassCastException for a class that is not an Activity.
		Class<? extends Activity> type = Class.forName(System.getProperty("activity", Main.class.getName()))
				.asSubclass(Activity.class);
		View root = Robolectric.buildActivity(type).setup().get().getWindow().getDecorView();
		printTexts(root);
		// The bitmap takes the decor view's size after setup has laid it out.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png");
		try {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	private void printTexts(View view) {
		// A TextView ends the walk on its branch whether or not it is shown; Buttons are
		// TextViews, so their labels print too.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
