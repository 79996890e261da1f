package com.quavovan.marquee.resource.object;

import android.graphics.Bitmap;

/**
 * Cuts the four border strips (top, bottom, left, right) out of one source bitmap,
 * scaled from an 800 x 480 reference size to the window size.
 */
public class EffectIndex{
	public static int width_20;
	public static int height_20;
	//width -- 800 , height -- 480 ; reference size scaled to window width&height
	private int window_width;
	private int window_height;
	private Bitmap top_bit,bottom_bit,left_bit,right_bit;

	public EffectIndex(Bitmap b,int wid,int hei) {
		this.window_width = wid;
		this.window_height = hei;
		// Static, so each new instance overwrites the values for all readers. Example: width 1600
		// gives a 40 px strip, so the right strip starts at x = 1560.
		width_20 = wid - setting_width_dip(20);
		height_20 = hei - setting_height_dip(20);
		// createBitmap throws if a rectangle leaves the source, so b must be at least wid x hei.
		top_bit = Bitmap.createBitmap(b, 0, 0, window_width, setting_height_dip(20));
		bottom_bit = Bitmap.createBitmap(b, 0, EffectIndex.height_20, window_width, setting_height_dip(20));
		left_bit = Bitmap.createBitmap(b, 0, 0, setting_width_dip(20), window_height);
		right_bit = Bitmap.createBitmap(b, EffectIndex.width_20, 0, setting_width_dip(20), window_height);
	}

	private int setting_width_dip(int size){
		// The cast truncates: width 1000 gives 20/800*1000 = 25, and width 790 gives 19.75, which
		// becomes 19.
		return (int)((float)size/800.0F*(float)window_width);
	}
	private int setting_height_dip(int size){
		return (int)((float)size/480.0F*(float)window_height);
	}

	public Bitmap get_top_bit() {
		return top_bit;
	}

	public Bitmap get_bottom_bit() {
		return bottom_bit;
	}

	public Bitmap get_left_bit() {
		return left_bit;
	}

	public Bitmap get_right_bit() {
		return right_bit;
	}

	/**
	 * After this, none of the four strips may be drawn or returned again.
	 */
	public void releseMemory(){
		top_bit.recycle();
		bottom_bit.recycle();
		left_bit.recycle();
		right_bit.recycle();
	}
}
