/*
 * Five mutable static booleans shared process-wide; four start true and one starts false.
 */
package com.app.util;

public class FeatureFlags {
   public static boolean featureFlagA = true;
   public static boolean featureFlagB = true;
   public static boolean featureFlagC = true;
   public static boolean featureFlagD = true;
   public static boolean featureFlagE = false;
}
