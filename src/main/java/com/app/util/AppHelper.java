package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shared helpers of the offer list: hidden texts, bitmaps by name, downloads, launching an app
 * and a stored counter.
 */
public class AppHelper {

   /**
    * Hidden texts are left hidden: the argument is handed back unchanged.
    */
   public String decodeEncodedText(String text) {
      return text;
   }

   /**
    * Null when no drawable has that name.
    */
   public Bitmap loadBitmapResource(Context context, String name) {
      return BitmapFactory.decodeResource(context.getResources(), ResourceIds.getDrawableId(context, name));
   }

   /**
    * Saves the body of an HTTP GET of url to path; a status other than 200 throws.
    */
   public void downloadFile(String url, String path) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      try {
         if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(url + ": " + connection.getResponseCode());
         }
         new File(path).getParentFile().mkdirs();
         InputStream in = connection.getInputStream();
         OutputStream out = new FileOutputStream(path);
         try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1;) {
               out.write(buffer, 0, n);
            }
         } finally {
            out.close();
            in.close();
         }
      } finally {
         connection.disconnect();
      }
   }

   /**
    * Starts the package's launch intent in a new task; nothing happens for a package with none.
    */
   public void openApp(Context context, String packageName) {
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      if (intent != null) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      }
   }

   /**
    * The int stored in the file at path, 0 when there is none.
    */
   public int readInt(String path) {
      try {
         File file = new File(path);
         DataInputStream in = new DataInputStream(new FileInputStream(file));
         try {
            byte[] bytes = new byte[(int)file.length()];
            in.readFully(bytes);
            return Integer.parseInt(new String(bytes, "UTF-8").trim());
         } finally {
            in.close();
         }
      } catch (Exception e) {
         return 0;
      }
   }

   public void writeInt(String path, int value) {
      try {
         FileOutputStream out = new FileOutputStream(path);
         try {
            out.write(String.valueOf(value).getBytes("UTF-8"));
         } finally {
            out.close();
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
