/*
 * Checks that EffectIndex and PatternIndex cut edge strips 40 pixels thick from a 1600 x 960
 * window bitmap and recycle them on release. The window's right and bottom edges have their own
 * colors, so the first pixel of each strip shows which edge it came from.
 */
package com.quavovan.marquee.resource.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StripsTest {

	// A 1600 x 960 window: white, with its right 40 columns red and its bottom 40 rows blue.
	private Bitmap window() {
		Bitmap b = Bitmap.createBitmap(1600, 960, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		Canvas canvas = new Canvas(b);
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		// Red is drawn first and blue second, so the bottom-right 40 x 40 corner ends up blue.
		canvas.drawRect(1560, 0, 1600, 960, paint);
		paint.setColor(Color.BLUE);
		canvas.drawRect(0, 920, 1600, 960, paint);
		return b;
	}

	@Test
	public void effectCutsFourScaledStripsAndReleasesThem() {
		EffectIndex effect = new EffectIndex(window(), 1600, 960);
		// Both values are static and equal the window size minus 40: 1600 - 40 = 1560 and 960 - 40
		// = 920.
		assertEquals(1560, EffectIndex.width_20);
		assertEquals(920, EffectIndex.height_20);
		assertSize(effect.get_top_bit(), 1600, 40, Color.WHITE);
		// The bottom strip's corner is pixel (0, 920), inside the blue band, and the right strip's
		// is (1560, 0), red; the top and left strips share the white corner (0, 0).
		assertSize(effect.get_bottom_bit(), 1600, 40, Color.BLUE);
		assertSize(effect.get_left_bit(), 40, 960, Color.WHITE);
		assertSize(effect.get_right_bit(), 40, 960, Color.RED);

		effect.releseMemory();
		// The getters still return the released bitmaps, so isRecycled can be checked on them.
		assertTrue(effect.get_top_bit().isRecycled() && effect.get_bottom_bit().isRecycled());
		assertTrue(effect.get_left_bit().isRecycled() && effect.get_right_bit().isRecycled());
	}

	@Test
	public void patternCutsTopAndLeftStripsAndReleasesThem() {
		PatternIndex pattern = new PatternIndex(window(), 1600, 960);
		assertSize(pattern.get_top_bit(), 1600, 40, Color.WHITE);
		assertSize(pattern.get_left_bit(), 40, 960, Color.WHITE);

		pattern.releseMermory();
		assertTrue(pattern.get_top_bit().isRecycled() && pattern.get_left_bit().isRecycled());
	}

	/**
	 * Only pixel (0, 0), the strip's top-left corner, is compared, so the color check tells which
	 * part of the window the strip starts at.
	 */
	private void assertSize(Bitmap strip, int width, int height, int firstPixel) {
		assertEquals(width, strip.getWidth());
		assertEquals(height, strip.getHeight());
		assertEquals(firstPixel, strip.getPixel(0, 0));
	}
}
