/*
 * Turns a dialog button press into one call to UpdateChecker.access$300. The call carries the
 * activity, helper, key, request code, source and target fixed at construction.
 */
package com.app.util;

import android.app.Activity;
import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener {
   private final Activity activity;
   private final AppHelper helper;
   private final String key;
   private final int requestCode;
   private final String source;
   private final String target;

   ActionClickListener(Activity activity, AppHelper helper, String key, int requestCode, String source, String target) {
      this.activity = activity;
      this.helper = helper;
      this.key = key;
      this.requestCode = requestCode;
      this.source = source;
      this.target = target;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The dialog and which arguments are ignored, so every button this listener is attached to
      // makes the same call.
      UpdateChecker.access$300(activity, helper, key, requestCode, source, target);
   }
}
