/*
 * Exercises ImageCache under Robolectric with native graphics. Pausing holds back asynchronous
 * loads until resume, and a resume that lands while the loader is blocked on the cache lock is
 * still seen. A default bitmap from a failed download is not kept, so the next request downloads
 * again. setRange keeps its bounds when given a reversed pair, and isBadFile rejects an
 * undecodable file three times before passing it. The tests that wait on a PageCallback idle the
 * main looper before checking what arrived.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest {
   private Application app = RuntimeEnvironment.getApplication();
   private ImageCache cache = new ImageCache(app, app.getCacheDir().getPath() + File.separator);

   @Test
   public void aLoadWhilePausedIsDeliveredOnlyAfterResume() throws Exception {
      final List<Integer> delivered = new ArrayList<Integer>();
      cache.pause();
      cache.loadAsync(0, "http://127.0.0.1/icon.png", new PageCallback() {
         public void putPage(Integer page, Bitmap bitmap) {
            delivered.add(page);
         }

         public void removePage(Integer page) {
         }
      });
      // A fixed 200 ms gives the loader time to run, and idling the main looper then flushes any
      // posted delivery, so an empty list shows the paused cache held it back.
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(delivered.isEmpty());

      cache.resume();
      // Polls up to 1000 rounds of 10 ms, about ten seconds, idling the looper each round until
      // the delivery arrives.
      for (int i = 0; i < 1000 && delivered.isEmpty(); i++) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals(0, (int)delivered.get(0));
   }

   @Test
   public void aResumeBetweenTheCheckAndTheWaitIsNotLost() throws Exception {
      final List<Integer> delivered = new ArrayList<Integer>();
      cache.pause();
      synchronized (cache.lock) {
         cache.loadAsync(0, "http://127.0.0.1/icon.png", new PageCallback() {
            public void putPage(Integer page, Bitmap bitmap) {
               delivered.add(page);
            }

            public void removePage(Integer page) {
            }
         });
         // The loader stops at the lock; the resume comes before it can wait.
         for (int i = 0; i < 1000 && !loaderBlocked(); i++) {
            Thread.sleep(10);
         }
         cache.resume();
      }
      // Only 300 rounds of 10 ms here, about three seconds; if the resume were missed the loader
      // would keep waiting and delivered.get(0) would throw.
      for (int i = 0; i < 300 && delivered.isEmpty(); i++) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals(0, (int)delivered.get(0));
   }

   /**
    * Reports whether any live thread is BLOCKED with a LoadTask method as its top frame, which
    * tells the caller the loader has reached the held lock; the caller's loop bounds how long it
    * keeps asking.
    */
   private static boolean loaderBlocked() {
      for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
         StackTraceElement[] stack = entry.getValue();
         if (entry.getKey().getState() == Thread.State.BLOCKED && stack.length > 0
               && LoadTask.class.getName().equals(stack[0].getClassName())) {
            return true;
         }
      }
      return false;
   }

   @Test
   public void aDefaultBitmapIsNotCachedSoTheImageIsFetchedAgain() {
      final Bitmap image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
      // An anonymous subclass replaces getBitmap, so the test decides each download's result
      // without a network.
      cache = new ImageCache(app, app.getCacheDir().getPath() + File.separator) {
         int calls = 0;

         public Bitmap getBitmap(String url) {
            // The first download fails and yields the default bitmap; the next one succeeds.
            return calls++ == 0 ? defaultBitmap : image;
         }
      };
      // Set after construction so the first getBitmap call returns exactly this 1 x 1 bitmap, the
      // one the cache must recognise as its default.
      cache.defaultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      final List<Bitmap> delivered = new ArrayList<Bitmap>();
      PageCallback callback = new PageCallback() {
         public void putPage(Integer page, Bitmap bitmap) {
            delivered.add(bitmap);
         }

         public void removePage(Integer page) {
         }
      };
      // Two requests for the same URL and page: had the first result been cached, the second would
      // deliver the 1 x 1 default again instead of the 2 x 2 image.
      cache.deliverBitmap("http://127.0.0.1/icon.png", 0, callback);
      cache.deliverBitmap("http://127.0.0.1/icon.png", 0, callback);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(image, delivered.get(1));
   }

   @Test
   public void setRangeIgnoresReversedBounds() {
      cache.setRange(2, 5);
      // Start 9 above end 1 is a reversed pair, so the bounds from the first call, 2 and 5, must
      // survive.
      cache.setRange(9, 1);
      assertEquals(2, cache.rangeStart);
      assertEquals(5, cache.rangeEnd);
   }

   @Test
   public void anUndecodableFileIsBadThreeTimesThenPasses() throws Exception {
      // decodeFailures is static and outlives a single test, so it is reset to 0 before counting.
      ImageCache.decodeFailures = 0;
      String path = new File(app.getCacheDir(), "icon.png").getPath();
      // Plain text bytes saved as icon.png cannot decode as an image.
      Files.write(Paths.get(path), "not an image".getBytes("UTF-8"));
      assertTrue(cache.isBadFile(path));
      assertTrue(cache.isBadFile(path));
      assertTrue(cache.isBadFile(path));
      // The fourth check on the same file passes, so exactly three failures are reported before
      // the file is let through.
      assertFalse(cache.isBadFile(path));
   }
}
