/*
 * Callback that receives progress updates as a single int value.
 */
package com.app.util;

public interface ProgressListener {
   void onProgress(int progress);
}
