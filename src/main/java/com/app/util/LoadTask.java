/*
 * Background body of one ImageCache.loadAsync request: it waits while the cache is paused, then
 * asks deliverBitmap to load and post the bitmap.
 */
package com.app.util;

class LoadTask implements Runnable {
   final ImageCache cache;
   private final String path;
   private final Integer position;
   private final PageCallback callback;

   LoadTask(ImageCache cache, String path, Integer position, PageCallback callback) {
      this.cache = cache;
      this.path = path;
      this.position = position;
      this.callback = callback;
   }

   @Override
   public void run() {
      synchronized (cache.lock) {
         // Waits for one notifyAll from resume(); an InterruptedException is printed and loading
         // goes on.
         if (!cache.running) {
            try {
               cache.lock.wait();
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      }

      if (cache.running && cache.loadEnabled) {
         cache.deliverBitmap(path, position, callback);
      }

      // With loadEnabled true and the position in range, deliverBitmap runs twice, the second time
      // usually served from the soft cache.
      if (cache.running && position <= cache.rangeEnd && position >= cache.rangeStart) {
         cache.deliverBitmap(path, position, callback);
      }

   }
}
