/*
 * Loads the named native library when the class is initialized and declares one native string
 * method.
 */
package com.app.util;

public class NativeBridge {
   static {
      System.loadLibrary("lndfjjhkdkikg");
   }

   public static native String ajjcccceeennc87(String text, String param, int mode);
}
