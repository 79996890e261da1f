package com.quavovan.marquee.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavovan.marquee.Main;

/**
 * Base of the app's screens: sizes views for the window and opens the other screens.
 */
public class BasicActivity extends Activity {

	/**
	 * Scales the view's layout size from the 800 x 480 reference to the window size, with new
	 * layout params of the parent type named by layoutType.
	 */
	public void reSize(Object view, String layoutType) {
		View v = (View) view;
		ViewGroup.LayoutParams old = v.getLayoutParams();
		int width = (int)((float)old.width/800.0F*(float)Main.window_width);
		int height = (int)((float)old.height/480.0F*(float)Main.window_height);
		if (layoutType.equals("LinearLayout")) {
			v.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		} else {
			v.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		}
	}

	/**
	 * Starts target, with the platform's fade when animate is set; finish closes this screen.
	 */
	public void GoIntent(Class<?> target, boolean animate, boolean finish) {
		startActivity(new Intent(this, target));
		if (animate) {
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		if (finish) {
			finish();
		}
	}
}
