/*
 * Binds a list of ItemInfo records to the rows of a ListView, filling each recycled row from one
 * item and asking an ImageCache to fetch missing thumbnails. The constructor wires the adapter
 * into the list: it builds the image cache, installs a scroll listener on the ListView and
 * registers a broadcast receiver on the activity's context. getView reads the shared items list by
 * position, and loadVisibleRange tells the image cache which positions to serve around the rows on
 * screen. findByName and findByKey scan the same list and stamp the matched item with its index.
 */
package com.app;

import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.util.ImageCache;
import com.app.util.ItemInfo;
import com.app.util.PageCallback;
import com.app.util.ResourceIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AppListLoader$MyAdapter extends BaseAdapter {
  /**
   * Backing rows, each an ItemInfo, whose order is the on-screen order; the constructor replaces
   * this initial empty list with the caller's list.
   */
  List items = new ArrayList();

  final AppListLoader activity;

  /**
   * Thumbnail loader built in the constructor; getView queues loads on it, and loadVisibleRange
   * narrows and resumes it.
   */
  ImageCache imageLoader;
  AppListLoader$MyAdapter$ViewTag holder;

  ListView listView;

  PageCallback imageCallback = new AppListLoader$MyAdapter$1(this);

  AbsListView.OnScrollListener scrollListener = new AppListLoader$MyAdapter$2(this);

  /**
   * The receiver is kept in activity.receiver, so unregistering it later must use that field with
   * the same activity.context it is registered on here.
   */
  public AppListLoader$MyAdapter(AppListLoader activity, 
      List items, ListView listView) {
    this.activity = activity;
    this.items = items;
    this.listView = listView;

    this.imageLoader  = new ImageCache(activity.context, activity.cachePath);
    this.listView.setOnScrollListener(scrollListener);

    // register receiver.
    activity.receiver = new AppListLoader$MyAdapter$MyReceiver(this);
    // The receiver listens for exactly these two custom actions, so other broadcasts do not reach
    // it.
    IntentFilter myIntentFilter01 = new IntentFilter();
    myIntentFilter01.addAction("htmkaivci.obkkxcvegegmmilgrd.tmhbxe");
    myIntentFilter01.addAction("uahhuikbh.mlwjizasi.oehzgfera");
    activity.context.registerReceiver(activity.receiver, myIntentFilter01);
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  public int getCount() {
    return this.items.size();
  }

  /**
   * Returns the first item whose url contains name, after storing its zero-based index through
   * setRank; a match on the third item records rank 2. Returns null when nothing matches, and an
   * empty name matches the first item because every string contains the empty string.
   */
  public ItemInfo findByName(String name) {
    Iterator iterator = items.iterator();
    int rank = -1;
    while (iterator.hasNext()) {
      ItemInfo entry = (ItemInfo) iterator.next();
      ++rank;
      if (entry.url.contains(name)) {
          entry.setRank(rank);
          return entry;
      }
    }
    return null;
  }
  
  /**
   * With first visible 30, last visible 40 and 100 items, this calls setRange(20, 50). If only 38
   * items exist, to is clamped to 37 and the range becomes (20, 47), because the margin is added
   * after the clamp.
   */
  public void loadVisibleRange() {
    // visible rows plus a margin of ten rows on each side
    int from = this.activity.adapter.listView.getFirstVisiblePosition() - 10;
    int to = this.activity.adapter.listView.getLastVisiblePosition();
    if (to >= this.getCount()) {
      to = this.getCount() - 1;
    }

    imageLoader.setRange(from, to + 10);
    imageLoader.resume();
  }

  /**
   * Same scan as findByName, but it matches on description; the returned item also gets its index
   * through setRank, and no match yields null.
   */
  public ItemInfo findByKey(String key) {
    Iterator iterator = items.iterator();
    int rank = -1;
    while (iterator.hasNext()) {
      ItemInfo entry = (ItemInfo) iterator.next();
      ++rank;
      if (entry.description.contains(key)) {
          entry.setRank(rank);
          return entry;
      }
    }
    return null;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ItemInfo ii = (ItemInfo) items.get(position);
    // A fresh holder is made on each call, but it is kept only when a new row is inflated; for a
    // recycled row it is replaced by the one stored in the row's tag.
    holder = new AppListLoader$MyAdapter$ViewTag(this);

    // A null convertView means the ListView has no row to reuse, so the layout is inflated and
    // each child view is looked up once by resource name and cached in the holder.
    if (convertView == null) {
      convertView = activity.getLayoutInflater().inflate(
          ResourceIds.getLayoutId(activity.context,
          "ecibaai_icilde"), null);
      holder.icon = (ImageView) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "db_abd"));
      holder.button = (Button) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "bcfdhmf_camfegh"));
      holder.titleView = (TextView) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "eahd_eahgcd"));
      holder.subtitleView = (TextView) convertView.findViewById(
          ResourceIds.getViewId(activity.context, 
          "jieb_dgjhba"));
      holder.innerLayout = (LinearLayout) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "dc_cdc"));
      holder.progressTextView = (TextView) convertView.findViewById(
          ResourceIds.getViewId(activity.context, 
          "jc_gjjakaafddj"));
      holder.sizeView = (TextView) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "cegddicg_cb"));

      holder.timeView = (TextView) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "ihdaieh_gd"));
      holder.outerLayout = (LinearLayout) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "effdd_fee"));
      holder.extraView = (TextView) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "haaiai_hfg"));
      holder.infoView = (TextView) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "bigb_efade"));
      holder.progressBar = (ProgressBar) convertView.findViewById(
          ResourceIds.getViewId(activity.context,
          "mfaccedfjj_jjin"));

      // Storing the holder as the row's tag lets later binds of this recycled row skip the
      // findViewById lookups.
      convertView.setTag(holder);
    } else {
      holder = (AppListLoader$MyAdapter$ViewTag) convertView.getTag();
    }

    // Rows are recycled, so the icon's position tag is rewritten on every bind to match the item
    // now shown.
    holder.icon.setTag(position);
    // Without a thumbnail, the default icon is shown at once and an asynchronous load is queued
    // for this position with ii.date, reporting back through imageCallback.
    if (ii.thumbnail == null) {
      holder.icon.setImageBitmap(activity.defaultIcon);
      imageLoader.loadAsync(position, ii.date, imageCallback);
    } else {
      holder.icon.setImageBitmap(ii.thumbnail);
    }

    holder.button.setText(ii.summary);
    holder.titleView.setText(String.valueOf(ii.position) + activity.suffix);
    // These setVisibility calls pass the item's int fields straight through, so size, likes and
    // views must hold View.VISIBLE, View.INVISIBLE or View.GONE.
    holder.titleView.setVisibility(ii.size);
    holder.innerLayout.setVisibility(ii.likes); 
    holder.subtitleView.setText(ii.title);
    holder.progressTextView.setText(
        activity.utils.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncA4Aethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE5B08ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncA") + ii.tag);
    holder.sizeView.setText(
        activity.utils.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc78ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc988ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc69ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncCAethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncCethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncA") + ii.author);

    // Colors the first three characters black; setSpan throws IndexOutOfBoundsException if the
    // subtitle has fewer than three characters.
    SpannableStringBuilder builder = new SpannableStringBuilder(ii.subtitle);
    ForegroundColorSpan blackSpan= new ForegroundColorSpan(Color.BLACK); 
    builder.setSpan(blackSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    holder.timeView.setText(builder);
    holder.outerLayout.setVisibility(ii.views);
    holder.progressBar.setProgress(ii.score);

    // showTitle picks between the item's title and a fixed decoded label followed by the
    // activity's suffix.
    if (activity.showTitle) {
      holder.extraView.setText(ii.title);
    } else {
      holder.extraView.setText(activity.utils.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4B88ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncBEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncBDBethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncDE5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncAethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncCethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE68ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc90E9ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncA9ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncAethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncCE4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncBethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncAE5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncAEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc9ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncA38ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8DB3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8FAethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8EethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncB7E5BE9ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7") + activity.suffix);
    }

    holder.infoView.setText(ii.link); // link.
    // The tags attach item fields to the row's views, so code holding only a view can read them
    // back; they are reset on each bind because views are reused.
    holder.button.setTag(ii.url);
    holder.innerLayout.setTag(ii.date);
    holder.outerLayout.setTag(ii.subtitle);
    holder.progressBar.setTag(ii.description);
    holder.infoView.setTag(ii.title);
    // flags is used directly as an ARGB color int for the row background.
    convertView.setBackgroundColor(ii.flags);
    // A new listener on each bind captures this item and position, so a click on a recycled row
    // acts on the item currently shown.
    holder.button.setOnClickListener(
        new UpdateClickListener(this, ii, position));
    return convertView;
  }
}
