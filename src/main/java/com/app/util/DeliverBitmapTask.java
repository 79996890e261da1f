/*
 * Delivers, on the handler's thread, a bitmap found in ImageCache's soft cache to a PageCallback;
 * ImageCache posts it through mainHandler.
 */
package com.app.util;

import android.graphics.Bitmap;

class DeliverBitmapTask implements Runnable {
   final ImageCache cache;
   private final PageCallback callback;
   private final Integer position;
   private final Bitmap bitmap;

   DeliverBitmapTask(ImageCache cache, PageCallback callback, Integer position, Bitmap bitmap) {
      this.cache = cache;
      this.callback = callback;
      this.position = position;
      this.bitmap = bitmap;
   }

   @Override
   public void run() {
      // running is read when the task executes, not when it was posted, so a pause() in between
      // drops the result.
      if (cache.running) {
         callback.putPage(position, bitmap);
      }

   }
}
