package com.app.util;

import android.app.Activity;

/**
 * Stand-in for the ad service's update and notice client. Ad services are not rebuilt: it finds
 * no update and no notice, and each call does nothing.
 */
public class UpdateChecker {
   static boolean autoUpdateEnabled;
   StateListener listener;
   int state;
   Activity activity;

   static AppHelper createHelper() {
      return new AppHelper();
   }

   boolean checkForUpdate(Activity activity, boolean force) {
      return false;
   }

   void checkUpdate(Activity activity) {
   }

   void fetchNotice(Activity activity) {
   }

   void runCheck(Activity activity) {
   }

   static void access$300(Activity activity, AppHelper helper, String key, int requestCode, String source, String target) {
   }

   static void access$400(Activity activity) {
   }

   static void access$800(UpdateChecker checker, Activity activity) {
   }

   static void access$900(UpdateChecker checker, Activity activity, boolean enabled) {
   }

   static void access$1000(UpdateChecker checker, Activity activity) {
   }

   static void access$1100(UpdateChecker checker, Activity activity, boolean enabled) {
   }
}
