/*
 * Forwards any view click to UpdateChecker.access$400 with the activity captured at construction;
 * the clicked view is ignored.
 */
package com.app.util;

import android.app.Activity;
import android.view.View;

class ActivityClickListener implements View.OnClickListener {
   private final Activity activity;

   ActivityClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      UpdateChecker.access$400(activity);
   }
}
