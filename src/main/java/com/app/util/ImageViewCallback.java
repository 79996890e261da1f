/*
 * PageCallback that shows every result in one ImageView, ignoring the index.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewCallback implements PageCallback {
   private final ImageView imageView;
   private final Bitmap bitmap;

   ImageViewCallback(ImageView imageView, Bitmap bitmap) {
      this.imageView = imageView;
      this.bitmap = bitmap;
   }

   @Override
   public void removePage(Integer index) {
      // On failure, shows the bitmap given at construction as a fallback.
      imageView.setImageBitmap(bitmap);
   }

   @Override
   public void putPage(Integer index, Bitmap bitmap) {
      // The parameter shadows the field, so the delivered bitmap is shown, even when it is null.
      imageView.setImageBitmap(bitmap);
   }
}
