/*
 * Drives the Main activity under Robolectric. Its three buttons show at a size scaled to the
 * window, and each starts its own screen while Main keeps running. The back key opens a confirm
 * dialog: its negative button keeps Main, and its positive button finishes it.
 */
package com.quavovan.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

import com.quavovan.marquee.activity.Creat_Light_Stick;
import com.quavovan.marquee.activity.Creat_a_Board;
import com.quavovan.marquee.activity.Led_List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Button ids in the same order as the screens they are expected to open in
	 * eachButtonOpensItsScreenAndMainStays.
	 */
	private static final int[] BUTTONS = {R.id.main_btn_01, R.id.main_btn_02, R.id.main_btn_03};

	/**
	 * setup takes the activity through create, start and resume, so layout and button scaling are
	 * done before any test reads them.
	 */
	private Main main = Robolectric.buildActivity(Main.class).setup().get();

	@Test
	public void startsWithItsButtonsScaledToTheWindow() {
		// The default 320 x 470 window scales the 400 x 80 buttons to 160 x 78.
		assertEquals(320, Main.window_width);
		assertEquals(470, Main.window_height);
		for (int id : BUTTONS) {
			Button button = (Button) main.findViewById(id);
			assertTrue(button.isShown());
			assertEquals(160, button.getLayoutParams().width);
			assertEquals(78, button.getLayoutParams().height);
		}
		assertEquals("Make a board", ((Button) main.findViewById(R.id.main_btn_01)).getText().toString());
	}

	@Test
	public void eachButtonOpensItsScreenAndMainStays() {
		Class<?>[] screens = {Creat_a_Board.class, Led_List.class, Creat_Light_Stick.class};
		for (int i = 0; i < BUTTONS.length; i++) {
			main.findViewById(BUTTONS[i]).performClick();
			// getNextStartedActivity removes each intent it returns, so every loop step sees the
			// one started by its own click.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		assertFalse(main.isFinishing());
	}

	@Test
	public void backAsksBeforeExit() {
		pressBack();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets any work posted by the click run before isShowing and
		// isFinishing are read.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		pressBack();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());
	}

	/**
	 * Back is sent as a down event followed by an up event, so handlers that act on either one
	 * receive it.
	 */
	private void pressBack() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
