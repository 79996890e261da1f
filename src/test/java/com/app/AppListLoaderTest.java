/*
 * Runs AppListLoader, its row click listener and UpdateService together under Robolectric, with a
 * local HTTP server as the download source. download adds a row, clicks it, takes the service
 * start that the click made, sends the file to a cache path and runs the service until it stops
 * itself. It then idles the main looper so that the result broadcast reaches the row. click builds
 * a minimal row holder, because real rows can't be inflated here.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.AppHelper;
import com.app.util.ItemInfo;
import com.service.UpdateService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AppListLoaderTest {
  // A hidden label that sends a row's button to download and the hidden extra key of the save
  // path, copied from UpdateClickListener.
  private static final String DOWNLOAD_LABEL = "ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncBBAethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7E7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncBBAethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncD";
  private static final String SAVE_PATH_KEY = "7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc361ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc655ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc617ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8";

  private Application app = RuntimeEnvironment.getApplication();
  private AppHelper utils = new AppHelper();
  private HttpServer server;
  /**
   * The file every test download is redirected to.
   */
  private File saved = new File(app.getCacheDir(), "pkg_1.apk");

  @After
  public void stopServer() {
    if (server != null) {
      // A delay of 0 frees the port at once for the next test.
      server.stop(0);
    }
  }

  // The balance file's hidden name is too long for a file name, so no balance is stored: it reads 0.
  @Test
  public void opensWithAnEmptyListAndTheStoredBalance() {
    // setup takes the activity all the way to resumed.
    Intent intent = new Intent(app, AppListLoader.class).putExtra("unitName", "coins");
    AppListLoader loader = Robolectric.buildActivity(AppListLoader.class, intent).setup().get();
    assertEquals("coins:0", loader.balanceText.getText().toString());
    assertEquals(0, loader.adapter.getCount());
  }

  @Test
  public void aFinishedDownloadIsSavedAndTheRowTurnsToInstall() throws Exception {
    AppListLoader loader = Robolectric.buildActivity(AppListLoader.class).create().get();
    ItemInfo item = download(loader, serve() + "/app.apk");
    // The served body "apk" lands in the file byte for byte.
    assertEquals("apk", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    assertEquals(View.VISIBLE, item.likes);
    assertEquals(View.GONE, item.views);

    // Clicked again now that it reads install, the row starts an activity whose data is the file's
    // URI under downloadDir.
    click(loader, item);
    assertEquals(Uri.fromFile(new File(loader.downloadDir + "pkg_1.apk")), shadowOf(app).getNextStartedActivity().getData());
  }

  @Test
  public void aFailedDownloadLetsTheRowDownloadAgain() throws Exception {
    AppListLoader loader = Robolectric.buildActivity(AppListLoader.class).create().get();
    // Only /app.apk has a handler, so this path gets a 404 from the server and downloadFile
    // throws.
    ItemInfo item = download(loader, serve() + "/missing.apk");
    assertFalse(saved.exists());
    assertEquals(View.VISIBLE, item.likes);
    assertEquals(View.GONE, item.views);

    click(loader, item);
    // After a failure the row's button starts UpdateService again.
    assertNotNull(shadowOf(app).getNextStartedService());
  }

  private String serve() throws Exception {
    // Port 0 lets the system pick a free port, which the returned URL then reads back.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/app.apk", exchange -> {
      // A length of 3 matches the three bytes written below.
      exchange.sendResponseHeaders(200, 3);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write("apk".getBytes("UTF-8"));
      }
    });
    server.start();
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  // Adds a row for url, clicks its button and runs the download the click asks UpdateService for.
  // The hidden download folder's name is too long for a file name, so the file goes to saved.
  private ItemInfo download(AppListLoader loader, String url) throws Exception {
    ItemInfo item = new ItemInfo();
    item.setUrl(url);
    item.setDescription("pkg");
    item.setAuthor("1");
    item.setSummary(utils.decodeEncodedText(DOWNLOAD_LABEL));
    loader.adapter.items.add(item);
    click(loader, item);
    // While the download is pending, the row hides its buttons and shows its progress, the reverse
    // of what MyReceiver sets.
    assertEquals(View.GONE, item.likes);
    assertEquals(View.VISIBLE, item.views);

    Intent start = shadowOf(app).getNextStartedService();
    // Overrides the save-path extra so the service writes to saved.
    start.putExtra(utils.decodeEncodedText(SAVE_PATH_KEY), saved.getPath());
    // The service starts with flags 0 and startId 1, so its own stopSelf(1) matches this start.
    ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
    // Waits up to 1000 × 10 ms, or 10 s, for the worker thread; it stops the service only after
    // sending its broadcast.
    for (int i = 0; i < 1000 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
      Thread.sleep(10);
    }
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    // Runs the pending main-thread work, where the result broadcast is delivered to the row.
    shadowOf(Looper.getMainLooper()).idle();
    return item;
  }

  // The adapter builds this listener for the row's button; its rows' views can't be inflated here.
  private void click(AppListLoader loader, ItemInfo item) {
    AppListLoader$MyAdapter$ViewTag holder = new AppListLoader$MyAdapter$ViewTag(loader.adapter);
    holder.button = new Button(loader);
    holder.innerLayout = new LinearLayout(loader);
    holder.outerLayout = new LinearLayout(loader);
    holder.infoView = new TextView(loader);
    // Set as the adapter's current holder before the listener is built.
    loader.adapter.holder = holder;
    // Position 0 is passed for the row.
    new UpdateClickListener(loader.adapter, item, 0).onClick(holder.button);
  }
}
