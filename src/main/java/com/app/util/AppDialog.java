package com.app.util;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that DialogBuilder fills.
 */
public class AppDialog extends Dialog {

   public AppDialog(Context context, int theme) {
      super(context, theme);
   }
}
