package com.quavovan.marquee.resource.object;

import android.graphics.Bitmap;

/**
 * Cuts the top and left strips out of one source bitmap,
 * scaled from an 800 x 480 reference size to the window size.
 */
public class PatternIndex{
	public static int width_20;
	public static int height_20;
	//width -- 800 , height -- 480 ; reference size scaled to window width&height
	private int window_width;
	private int window_height;
	private Bitmap top_bit,left_bit;

	public PatternIndex(Bitmap b, int wid, int hei) {
		this.window_width = wid;
		this.window_height = hei;
		// Static and shared by all instances, so the last one constructed wins. Example: height
		// 720 gives a 30 px strip and height_20 = 690.
		width_20 = wid - setting_width_dip(20);
		height_20 = hei - setting_height_dip(20);
		// createBitmap throws unless b covers at least wid x hei.
		top_bit = Bitmap.createBitmap(b, 0, 0, window_width, setting_height_dip(20));
		left_bit = Bitmap.createBitmap(b, 0, 0, setting_width_dip(20), window_height);
	}

	private int setting_width_dip(int size){
		return (int)((float)size/800.0F*(float)window_width);
	}
	/**
	 * Truncates toward zero, so small windows can produce a 0 px strip, which createBitmap
	 * rejects.
	 */
	private int setting_height_dip(int size){
		return (int)((float)size/480.0F*(float)window_height);
	}

	public Bitmap get_top_bit() {
		return top_bit;
	}

	public Bitmap get_left_bit() {
		return left_bit;
	}

	/**
	 * Both strips are unusable after recycling.
	 */
	public void releseMermory(){
		top_bit.recycle();
		left_bit.recycle();
	}
}
