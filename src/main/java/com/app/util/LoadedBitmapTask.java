/*
 * Delivers, on the handler's thread, a bitmap from loadBitmap to a PageCallback; the bitmap may be
 * null or the default one.
 */
package com.app.util;

import android.graphics.Bitmap;

class LoadedBitmapTask implements Runnable {
   final ImageCache cache;
   private final PageCallback callback;
   private final Integer position;
   private final Bitmap bitmap;

   LoadedBitmapTask(ImageCache cache, PageCallback callback, Integer position, Bitmap bitmap) {
      this.cache = cache;
      this.callback = callback;
      this.position = position;
      this.bitmap = bitmap;
   }

   @Override
   public void run() {
      // Skipped once pause() has cleared running.
      if (cache.running) {
         callback.putPage(position, bitmap);
      }

   }
}
