/*
 * Looks up resource ids by name in the app's own package. Each method gives
 * Resources.getIdentifier a different resource type, decoded at call time from a fixed string.
 * getIdentifier returns 0 when no resource of that name and type exists, and callers such as
 * DialogBuilder pass the result straight on, so a misspelled or removed name shows up later as an
 * error.
 */
package com.app.util;

import android.content.Context;

public class ResourceIds {
   /**
    * One decoder is shared by all methods; the type string is decoded again on every call and not
    * cached.
    */
   private static AppHelper decoder = new AppHelper();
   /**
    * Mutable static flags shared process-wide.
    */
   public static boolean featureFlagA = true;
   public static boolean featureFlagB = true;
   public static boolean featureFlagC = true;
   public static boolean featureFlagD = true;

   public static int getStyleId(Context context, String name) {
      String encoded = decoder.decodeEncodedText("7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc479ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6C6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5");
      return context.getResources().getIdentifier(name, encoded, context.getPackageName());
   }

   public static int getColorId(Context context, String name) {
      String encoded = decoder.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc616ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc69ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncD");
      return context.getResources().getIdentifier(name, encoded, context.getPackageName());
   }

   public static int getAnimId(Context context, String name) {
      String encoded = decoder.decodeEncodedText("7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc374ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc726ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc96E67");
      return context.getResources().getIdentifier(name, encoded, context.getPackageName());
   }

   public static int getLayoutId(Context context, String name) {
      String encoded = decoder.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncCethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6179ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc75ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4");
      return context.getResources().getIdentifier(name, encoded, context.getPackageName());
   }

   public static int getDrawableId(Context context, String name) {
      String encoded = decoder.decodeEncodedText("64ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc261ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc776ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc1ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5");
      return context.getResources().getIdentifier(name, encoded, context.getPackageName());
   }

   /**
    * DialogBuilder.create() calls this several times per dialog, repeating the decode each time.
    */
   public static int getViewId(Context context, String name) {
      String encoded = decoder.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc69ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4");
      return context.getResources().getIdentifier(name, encoded, context.getPackageName());
   }

   public static int getStringId(Context context, String name) {
      String encoded = decoder.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc36Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6C6F7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2");
      return context.getResources().getIdentifier(name, encoded, context.getPackageName());
   }
}
