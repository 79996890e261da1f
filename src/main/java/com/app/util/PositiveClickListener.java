package com.app.util;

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
         // -1 is DialogInterface.BUTTON_POSITIVE. The dialog is dismissed even when no listener is
         // set.
         builder.positiveListener.onClick(dialog, -1);
      }

      dialog.dismiss();
   }
}
