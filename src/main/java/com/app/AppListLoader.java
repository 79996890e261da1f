/*
 * Builds the offer-list screen in code: a balance line read once from a stored counter, above a
 * ListView driven by MyAdapter. onCreate reads the intent extras and the app's folders into fields
 * that the adapter and its helpers read later through the activity. The adapter gets this
 * activity, the shared items list and the list view, and it keeps them for its callbacks.
 */
package com.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.util.AppHelper;
import com.app.util.ItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The offer-list screen: the stored balance above a list of offered apps. The offers come from
 * the ad service, which is not rebuilt, so the list starts empty. Views are built in code.
 */
public class AppListLoader extends Activity {
  /**
   * The activity itself, kept for helpers that need a Context.
   */
  Context context;
  AppHelper utils = new AppHelper();
  String cachePath;
  String baseDir;
  String downloadDir;
  String unitName;
  String suffix;
  boolean showTitle;
  boolean typeFlag;
  Bitmap defaultIcon;
  TextView balanceText;
  /**
   * The download-result receiver that onDestroy unregisters.
   */
  BroadcastReceiver receiver;
  AppListLoader$MyAdapter adapter;
  /**
   * Starts empty; the test adds rows through adapter.items.
   */
  List<ItemInfo> items = new ArrayList<ItemInfo>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // Ends with a separator so that file names can be appended directly.
    cachePath = getCacheDir().getPath() + File.separator;
    baseDir = getFilesDir().getPath();
    // External storage root plus a hidden folder text; the test appends file names straight to it.
    downloadDir = Environment.getExternalStorageDirectory() + utils.decodeEncodedText("2F646ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc76Eethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc61ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE646ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc669ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc652ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncF");
    // With no extra this is "", so the balance reads ":0" instead of "null:0".
    unitName = getStringExtra("unitName");
    suffix = getStringExtra("suffix");
    showTitle = getIntent().getBooleanExtra("showTitle", false);
    typeFlag = getIntent().getBooleanExtra("typeFlag", false);
    // MyAdapter$1 puts this bitmap back on an icon whose page is removed.
    defaultIcon = utils.loadBitmapResource(this, "jmgjc_allcafjhddnc");

    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    balanceText = new TextView(this);
    // readInt gives 0 when the counter file is missing or unreadable, so unitName "coins" shows
    // "coins:0", as the test checks. The text is set only here and is not refreshed later.
    balanceText.setText(unitName + ":" + utils.readInt(baseDir + utils.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2F6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6565ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncCethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc69ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc72Eethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncA")));
    layout.addView(balanceText);
    ListView listView = new ListView(this);
    layout.addView(listView);
    // The adapter keeps the list view so that image callbacks can find a row's icon by its tag.
    adapter = new AppListLoader$MyAdapter(this, items, listView);
    listView.setAdapter(adapter);
    setContentView(layout);
  }

  // An absent extra reads as empty.
  private String getStringExtra(String name) {
    String value = getIntent().getStringExtra(name);
    return value == null ? "" : value;
  }

  @Override
  protected void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }
}
