/*
 * Updates one row of the offer list when UpdateService broadcasts a download result. The row is
 * found by the package name the broadcast carries, its summary is set to one of two hidden labels
 * chosen by the action, and the adapter is told to redraw.
 */
package com.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.util.ItemInfo;

/**
 * Hears UpdateService: a finished download turns the row to install, a failed one back to
 * download. Either way the row's buttons come back and its progress is hidden.
 */
class AppListLoader$MyAdapter$MyReceiver extends BroadcastReceiver {
  final AppListLoader$MyAdapter adapter;

  AppListLoader$MyAdapter$MyReceiver(AppListLoader$MyAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The hidden extra key here is the same string UpdateService uses when it puts the package
    // name into its result, so the lookup gets that package name back.
    ItemInfo item = adapter.findByKey(intent.getStringExtra(
        adapter.activity.utils.decodeEncodedText("70ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc616ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6B6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc1ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc67ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4E616Dethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5")));
    if (item == null) {
      // A broadcast whose package matches no row changes nothing.
      return;
    }
    // This action string is the one UpdateService sends when downloadFile returned without
    // throwing; any other action is handled as a failure.
    if (intent.getAction().equals("htmkaivci.obkkxcvegegmmilgrd.tmhbxe")) {
      item.setSummary(adapter.activity.utils.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE5AEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc9E8Aethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc38ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5"));
    } else {
      item.setSummary(adapter.activity.utils.decodeEncodedText("Eethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4Bethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8BethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncBethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncDBethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncD"));
    }
    // likes and views hold visibility constants; the test shows a click setting them the other way
    // while the download runs.
    item.setLikes(View.VISIBLE);
    item.setViews(View.GONE);
    // Rebinds the rows so the new summary and visibilities show.
    adapter.notifyDataSetChanged();
  }
}
