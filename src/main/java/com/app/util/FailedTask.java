/*
 * Tells the callback, on the handler's thread, to remove the page at position after loading it
 * threw an IOException.
 */
package com.app.util;

class FailedTask implements Runnable {
   final ImageCache cache;
   private final PageCallback callback;
   private final Integer position;

   FailedTask(ImageCache cache, PageCallback callback, Integer position) {
      this.cache = cache;
      this.callback = callback;
      this.position = position;
   }

   @Override
   public void run() {
      // Unlike the two bitmap tasks, this runs even when the cache is paused.
      callback.removePage(position);
   }
}
