/*
 * Handles a click on the dialog's neutral button: it reports DialogInterface.BUTTON_NEUTRAL to the
 * builder's listener, read at click time, then dismisses the dialog.
 */
package com.app.util;

import android.content.DialogInterface;
import android.view.View;

class NeutralClickListener implements View.OnClickListener {
   final DialogBuilder builder;
   private final AppDialog dialog;

   NeutralClickListener(DialogBuilder builder, AppDialog dialog) {
      this.builder = builder;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      if (builder.neutralListener != null) {
         builder.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
      }

      dialog.dismiss();
   }
}
