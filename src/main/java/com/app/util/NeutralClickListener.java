package com.app.util;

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
         // -3 is DialogInterface.BUTTON_NEUTRAL. The dialog is dismissed after the listener
         // returns, whether or not one is set.
         builder.neutralListener.onClick(dialog, -3);
      }

      dialog.dismiss();
   }
}
