/*
 * Builds an AppDialog from an inflated layout whose style, layout and view ids are looked up by
 * name through ResourceIds. The setters only record values and return the builder for chaining;
 * create() applies them and hides each title, message, button or content area left null. Each
 * shown button gets a click listener that holds this builder, reads the matching listener field
 * when clicked and then dismisses the dialog. The listeners are read at click time, so one set
 * after create() still takes effect, while texts, custom view and cancelable are fixed when
 * create() runs.
 */
package com.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogBuilder {
   /**
    * Package-private so the three button click listeners can read them at click time; a null here
    * leaves that button with only the dismiss.
    */
   DialogInterface.OnClickListener neutralListener;
   DialogInterface.OnClickListener negativeListener;
   DialogInterface.OnClickListener positiveListener;
   private Context context;
   /**
    * Boxed so that null means not set, in which case create() leaves the dialog's own cancelable
    * default untouched.
    */
   private Boolean cancelable;
   private CharSequence message;
   private CharSequence title;
   private View customView;
   private CharSequence positiveText;
   private CharSequence neutralText;
   private CharSequence negativeText;

   public DialogBuilder(Context context) {
      this.context = context;
   }

   public AppDialog create() {
      LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // ResourceIds returns 0 for a name that doesn't resolve, so these lookups depend on the
      // named resources existing in the app package; a view id of 0 makes findViewById return null
      // and the calls after it throw.
      AppDialog dialog = new AppDialog(context, ResourceIds.getStyleId(context, "macfnbakmagm_gan"));
      View layout = inflater.inflate(ResourceIds.getLayoutId(context, "eafjblbac_ijd"), null);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.addContentView(layout, layoutParams);
      TextView titleView = (TextView)layout.findViewById(ResourceIds.getViewId(context, "ckffa_jhickec"));
      if (title != null) {
         titleView.setText(title);
      } else {
         // Without a title, the container also gets a different background drawable.
         titleView.setVisibility(View.GONE);
         ((LinearLayout)layout.findViewById(ResourceIds.getViewId(context, "ifa_cfihaa"))).setBackgroundResource(ResourceIds.getDrawableId(context, "djicjkf_ebcb"));
      }

      Button positiveButton = (Button)layout.findViewById(ResourceIds.getViewId(context, "bhi_bfhcbdj"));
      if (positiveText != null) {
         positiveButton.setText(positiveText);
         positiveButton.setOnClickListener(new PositiveClickListener(this, dialog));
      } else {
         positiveButton.setVisibility(View.GONE);
      }

      Button negativeButton = (Button)layout.findViewById(ResourceIds.getViewId(context, "daacbd_df"));
      if (negativeText != null) {
         negativeButton.setText(negativeText);
         negativeButton.setOnClickListener(new NegativeClickListener(this, dialog));
      } else {
         negativeButton.setVisibility(View.GONE);
      }

      Button neutralButton = (Button)layout.findViewById(ResourceIds.getViewId(context, "ffha_gaabb"));
      if (neutralText != null) {
         neutralButton.setText(neutralText);
         neutralButton.setOnClickListener(new NeutralClickListener(this, dialog));
      } else {
         neutralButton.setVisibility(View.GONE);
      }

      TextView messageView = (TextView)layout.findViewById(ResourceIds.getViewId(context, "cik_aajhehbhg"));
      if (message != null) {
         messageView.setText(message);
      } else {
         messageView.setVisibility(View.GONE);
      }

      LinearLayout contentLayout = (LinearLayout)layout.findViewById(ResourceIds.getViewId(context, "jehjcjgjj_db"));
      // The custom view joins the inflated content layout as a child, so with a custom view set
      // create() can succeed only once: addView throws if the view already has a parent from an
      // earlier create().
      if (customView != null) {
         contentLayout.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      } else {
         contentLayout.setVisibility(View.GONE);
      }

      if (cancelable != null) {
         dialog.setCancelable(cancelable);
      }

      dialog.setContentView(layout);
      return dialog;
   }

   public DialogBuilder setCustomView(View view) {
      customView = view;
      return this;
   }

   public DialogBuilder setCancelable(Boolean cancelable) {
      this.cancelable = cancelable;
      return this;
   }

   public DialogBuilder setMessage(CharSequence message) {
      this.message = message;
      return this;
   }

   public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      positiveText = text;
      positiveListener = listener;
      return this;
   }

   /**
    * Builds a fresh dialog on every call through create(); an earlier dialog is not reused.
    */
   public AppDialog show() {
      AppDialog dialog = create();
      dialog.show();
      return dialog;
   }

   public DialogBuilder setTitle(CharSequence title) {
      this.title = title;
      return this;
   }

   public DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
      neutralText = text;
      neutralListener = listener;
      return this;
   }

   public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      negativeText = text;
      negativeListener = listener;
      return this;
   }
}
