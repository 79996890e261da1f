/*
 * Handles a click on the dialog's positive button: it reports DialogInterface.BUTTON_POSITIVE to
 * the builder's listener, read at click time, then dismisses the dialog.
 */
package com.app.util;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
   final DialogBuilder builder;
   private final AppDialog dialog;

   PositiveClickListener(DialogBuilder builder, AppDialog dialog) {
      this.builder = builder;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      if (builder.positiveListener != null) {
         // The dialog is dismissed even when no listener is set.
         builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
      }

      // Runs only after the listener returns, so an exception thrown by the listener leaves the
      // dialog open.
      dialog.dismiss();
   }
}
