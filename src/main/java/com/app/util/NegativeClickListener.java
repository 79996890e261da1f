/*
 * Handles a click on the dialog's negative button: it reports DialogInterface.BUTTON_NEGATIVE to
 * the builder's listener, read at click time, then dismisses the dialog.
 */
package com.app.util;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
   final DialogBuilder builder;
   private final AppDialog dialog;

   NegativeClickListener(DialogBuilder builder, AppDialog dialog) {
      this.builder = builder;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      if (builder.negativeListener != null) {
         builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
      }

      // Runs after the listener, so the listener still sees the dialog showing.
      dialog.dismiss();
   }
}
