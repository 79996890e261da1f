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
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(delivered.isEmpty());

      cache.resume();
      for (int i = 0; i < 1000 && delivered.isEmpty(); i++) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals(0, (int)delivered.get(0));
   }

   @Test
   public void setRangeIgnoresReversedBounds() {
      cache.setRange(2, 5);
      cache.setRange(9, 1);
      assertEquals(2, cache.rangeStart);
      assertEquals(5, cache.rangeEnd);
   }

   @Test
   public void anUndecodableFileIsBadThreeTimesThenPasses() throws Exception {
      ImageCache.decodeFailures = 0;
      String path = new File(app.getCacheDir(), "icon.png").getPath();
      Files.write(Paths.get(path), "not an image".getBytes("UTF-8"));
      assertTrue(cache.isBadFile(path));
      assertTrue(cache.isBadFile(path));
      assertTrue(cache.isBadFile(path));
      assertFalse(cache.isBadFile(path));
   }
}
