/*
 * Contract for receiving a rendered page bitmap and dropping it again.
 */
package com.app.util;

import android.graphics.Bitmap;

public interface PageCallback {

    void putPage(Integer page, Bitmap bitmap);

    void removePage(Integer page);
}
