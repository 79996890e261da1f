/*
 * Checks that the positive, negative and neutral click listeners each call the listener registered
 * on the builder for their button, passing the matching DialogInterface constant, and dismiss the
 * dialog they were given.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonsTest {
   private Application app = RuntimeEnvironment.getApplication();

   @Test
   public void eachButtonReportsItsWhichAndDismisses() {
      final List<Integer> which = new ArrayList<Integer>();
      // One shared listener records the which argument of every call, so the list order follows
      // the order the buttons are clicked below.
      DialogInterface.OnClickListener listener = (dialog, button) -> which.add(button);
      DialogBuilder builder = new DialogBuilder(app).setPositiveButton("OK", listener)
            .setNegativeButton("No", listener).setNeutralButton("Later", listener);
      // Each listener gets its own dialog, so a dismissal can be checked per button.
      AppDialog[] dialogs = {new AppDialog(app, 0), new AppDialog(app, 0), new AppDialog(app, 0)};
      View.OnClickListener[] buttons = {new PositiveClickListener(builder, dialogs[0]),
            new NegativeClickListener(builder, dialogs[1]), new NeutralClickListener(builder, dialogs[2])};
      for (int i = 0; i < 3; i++) {
         dialogs[i].show();
         // The view argument is null because the listeners are driven directly instead of through
         // a real button.
         buttons[i].onClick(null);
         assertFalse(dialogs[i].isShowing());
      }
      assertEquals(DialogInterface.BUTTON_POSITIVE, (int)which.get(0));
      assertEquals(DialogInterface.BUTTON_NEGATIVE, (int)which.get(1));
      assertEquals(DialogInterface.BUTTON_NEUTRAL, (int)which.get(2));
   }
}
