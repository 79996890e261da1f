/*
 * Runs the app's start screen: onCreate stores the display size and application context in public
 * static fields, resizes the three menu buttons, starts analytics and shows a promotion through
 * Refresher. main_onClick sends each button to its own screen, and the back key goes through
 * keyDown, which either shows Refresher's promo dialog or asks the user to confirm before closing.
 */
package com.quavovan.marquee;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quavovan.marquee.activity.BasicActivity;
import com.quavovan.marquee.activity.Creat_Light_Stick;
import com.quavovan.marquee.activity.Creat_a_Board;
import com.quavovan.marquee.activity.Led_List;
import com.app.util.ProgressListener;
import com.sdk.Refresher;
import com.stats.analytics.AnalyticsAgent;

public class Main extends BasicActivity {
	
	/**
	 * These are public statics, so other classes can read the display size without an Activity
	 * reference; onCreate sets them.
	 */
	public static int window_width, window_height;
	public static Context BaseContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);

		Main.window_width = getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();
		Main.window_height = getWindow().getWindowManager()
				.getDefaultDisplay().getHeight();
		// Holds the application's context in a static field, so no activity outlives its screen.
		BaseContext = getApplicationContext();
		init();
        AnalyticsAgent.onError(this);
        
        showMoreGames();
	}
	
	private void showMoreGames() {
		Refresher.show(this, 387, 3, "  更多精品游戏  ", 1, true);
	}

	private void init() {
		reSize(findViewById(R.id.main_btn_01), "LinearLayout");
		reSize(findViewById(R.id.main_btn_02), "LinearLayout");
		reSize(findViewById(R.id.main_btn_03), "LinearLayout");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	    AnalyticsAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	    AnalyticsAgent.onPause(this);
	}

	/**
	 * Ids other than the three buttons fall through and do nothing.
	 */
	public void main_onClick(View v) {
		switch (v.getId()) {
		case R.id.main_btn_01:
			GoIntent(Creat_a_Board.class, true, false);
			break;
		case R.id.main_btn_02:
			GoIntent(Led_List.class, true, false);
			break;
		case R.id.main_btn_03:
			GoIntent(Creat_Light_Stick.class, true, false);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key only starts the prompt; it does not go on to super.onKeyDown.
			keyDown();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * When showPromoDialog returns true, its listener closes the activity once it reports progress
	 * 1. When it returns false, a non-cancelable dialog appears instead: the positive button
	 * finishes the activity, and the negative one, having no listener, just dismisses the dialog.
	 */
	private void keyDown() {
		if (!Refresher.showPromoDialog(this,
				new ProgressListener() {
					@Override
					public void onProgress(int progress) {
						if (progress == 1) {
							finish();
						}
					}
				}
		)) {
            AlertDialog.Builder ab = new AlertDialog.Builder(this)
					.setTitle("温馨提示:")
					.setMessage("您确定要退出？")
					.setPositiveButton("退出",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).setNegativeButton("取消", null).setCancelable(
							false);
			ab.show();
		}
	}
}
