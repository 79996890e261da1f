/*
 * Callback given the owner's state code and whether auto-update was just enabled or disabled.
 */
package com.app.util;

public interface StateListener {
   void onStateChanged(int state, boolean enabled);
}
