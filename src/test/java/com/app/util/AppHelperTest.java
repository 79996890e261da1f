/*
 * Checks two AppHelper behaviours under Robolectric: an int written to a file path reads back the
 * same value, and openApp starts the launch activity of a package with the new-task flag.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
   private Application app = RuntimeEnvironment.getApplication();
   private AppHelper helper = new AppHelper();

   @Test
   public void storedIntReadsBackAndAMissingFileReadsZero() {
      String path = new File(app.getFilesDir(), "balance").getPath();
      // The read happens before any write, so a path with no file behind it must give 0.
      assertEquals(0, helper.readInt(path));
      helper.writeInt(path, 42);
      assertEquals(42, helper.readInt(path));
   }

   @Test
   public void openAppStartsThePackagesLaunchActivityInANewTask() {
      // The test app's own package is passed, so the started intent must name that package's
      // launch activity.
      helper.openApp(app, app.getPackageName());
      Intent started = shadowOf(app).getNextStartedActivity();
      assertEquals("com.quavovan.marquee.Main", started.getComponent().getClassName());
      assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
   }
}
