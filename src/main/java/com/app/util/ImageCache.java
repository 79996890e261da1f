/*
 * Loads bitmaps for numbered positions off the calling thread and hands them to a PageCallback on
 * the thread that built the cache. loadAsync starts one thread per request running LoadTask, which
 * waits while paused and then calls deliverBitmap. That method serves a bitmap still held in the
 * soft-reference map, or else has loadBitmap read the file under cacheDir, downloading and
 * checking it with isBadFile first if it is absent. Results go through mainHandler as
 * DeliverBitmapTask, LoadedBitmapTask or FailedTask, which read running, loadEnabled and the range
 * set by pause(), resume() and setRange().
 */
package com.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageCache {
   AppHelper downloader = new AppHelper();
   Bitmap defaultBitmap;
   /**
    * Static, so constructing another ImageCache changes the directory for every instance;
    * loadBitmap appends file names to it with no separator, so it needs to end with one.
    */
   static String cacheDir;
   public static boolean diskCacheEnabled = true;
   public static boolean memoryCacheEnabled = true;
   public static boolean bitmapScaleEnabled = true;
   public static boolean sdkCheckEnabled = true;
   /**
    * Static count of consecutive failed isBadFile checks, shared by all instances.
    */
   static int decodeFailures = 0;
   Object lock = new Object();
   boolean running = true;
   boolean loadEnabled = true;
   int rangeStart = 0;
   int rangeEnd = 0;
   /**
    * Bound to the Looper of the constructing thread, so posted tasks run there; the constructor
    * must run on a thread that has a Looper, such as the main thread.
    */
   final Handler mainHandler = new Handler();
   /**
    * Maps a URL to a SoftReference of its Bitmap; an entry whose bitmap was collected stays in the
    * map until the next load for that URL replaces it.
    */
   private HashMap softCache = new HashMap();

   public ImageCache(Context context, String cachePath) {
      cacheDir = cachePath;
      File cacheDirectory = new File(cachePath);
      // mkdirs is skipped only when the path is an existing file, and its result is not checked.
      if (!cacheDirectory.isFile()) {
         cacheDirectory.mkdirs();
      }

      defaultBitmap = downloader.loadBitmapResource(context, "jmgjc_allcafjhddnc");
   }

   void deliverBitmap(String url, Integer position, PageCallback callback) {
      if (softCache.containsKey(url)) {
         SoftReference softRef = (SoftReference)softCache.get(url);
         Bitmap cachedBitmap = (Bitmap)softRef.get();
         if (cachedBitmap != null) {
            mainHandler.post(new DeliverBitmapTask(this, callback, position, cachedBitmap));
            return;
         }
      }

      try {
         // Keeps the IOException handler reachable for the compiler
         if (false) {
            throw (IOException) null;
         }
         Bitmap loadedBitmap = getBitmap(url);
         // A null or default result is not cached but is still posted to the callback below.
         if (loadedBitmap != null && loadedBitmap != defaultBitmap) {
            SoftReference newSoftRef = new SoftReference(loadedBitmap);
            softCache.put(url, newSoftRef);
         }

         mainHandler.post(new LoadedBitmapTask(this, callback, position, loadedBitmap));
      } catch (IOException e) {
         mainHandler.post(new FailedTask(this, callback, position));
         e.printStackTrace();
      }

   }

   public Bitmap getBitmap(String url) {
      return loadBitmap(url);
   }

   public void pause() {
      running = false;
      // Clears loadEnabled as well as running, but resume() restores only running, so after a
      // pause LoadTask delivers only positions inside the range set by setRange.
      loadEnabled = false;
   }

   public void setRange(int start, int end) {
      // A reversed pair such as setRange(5, 2) is ignored and the previous range is kept; LoadTask
      // treats both ends as inclusive.
      if (start <= end) {
         rangeStart = start;
         rangeEnd = end;
      }

   }

   public void loadAsync(Integer position, String url, PageCallback callback) {
      Thread thread = new Thread(new LoadTask(this, url, position, callback));
      thread.start();
   }

   public void resume() {
      synchronized(lock) {
         running = true;
         lock.notifyAll();
      }
   }

   public boolean isBadFile(String path) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Only the bounds are decoded, so no pixel memory is allocated; outWidth and outHeight stay
      // -1 when the file can't be decoded, and any passing check resets the shared count to 0.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      boolean badFile = true;
      if (!options.mCancel && options.outWidth != -1 && options.outHeight != -1 || decodeFailures >= 3) {
         decodeFailures = 0;
         badFile = false;
      } else {
         ++decodeFailures;
      }

      return badFile;
   }

   public Bitmap loadBitmap(String url) {
    if (Environment.getExternalStorageState().equals(downloader.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6D6Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc75ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE74ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6564"))) {
        Bitmap bitmap = null;
        String fileName = "";

        try {
            // The name is the text between the last slash and the last dot, so .../img/cover.jpg
            // gives cover. A URL with no dot, or whose last dot comes before its last slash, makes
            // substring throw and returns defaultBitmap.
            int lastSlashIndex = url.lastIndexOf("/");
            fileName = url.substring(lastSlashIndex + 1,
                    url.lastIndexOf("."));
        } catch (Exception e) {
            bitmap = defaultBitmap;
            return bitmap;
        }

        // Two URLs ending in the same name share one cached file, whatever their hosts or folders.
        String localFilePath = cacheDir + fileName;
        File localFile = new File(localFilePath);

        if (localFile.isFile()) {
            // File already exists locally, decode bitmap from file
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null rather than throwing for an undecodable file, so a
                // corrupt cached file yields null, which deliverBitmap still posts.
                bitmap = BitmapFactory.decodeFile(localFilePath, options);
            } catch (Exception e) {
                // Clean up in case of exception
                System.gc();
                bitmap = defaultBitmap;
            }
        } else {
            // File does not exist, attempt to download
            try {
                downloader.downloadFile(url, localFilePath);
            } catch (Exception e) {
                // Ignored; a missing file falls back to the default bitmap below
            }

            File downloadedFile = new File(localFilePath);
            // After a failed check the file is deleted and getBitmap is entered again, so that call
            // downloads it anew. The fourth failing check in a row passes and ends the retries.
            if (downloadedFile.isFile()) {
                // Downloaded successfully, check file integrity before decoding
                if (isBadFile(localFilePath)) {
                    // Load again through the cache
                    downloadedFile.delete();
                    bitmap = getBitmap(url);
                } else {
                    // Decode bitmap from downloaded file
                    try {
                        bitmap = BitmapFactory.decodeFile(localFilePath, new BitmapFactory.Options());
                    } catch (Exception e) {
                        bitmap = defaultBitmap;
                    }
                }
            } else {
                // Download attempt failed
                bitmap = defaultBitmap;
            }
        }
        return bitmap;
    } else {
        return defaultBitmap;
    }
}
}
