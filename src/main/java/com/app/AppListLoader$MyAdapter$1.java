package com.app;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.util.ItemInfo;
import com.app.util.PageCallback;

/**
 * Shows a loaded icon on the row whose icon is tagged with that position, if it is on screen.
 */
class AppListLoader$MyAdapter$1 implements PageCallback {
  final AppListLoader$MyAdapter adapter;

  AppListLoader$MyAdapter$1(AppListLoader$MyAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void putPage(Integer page, Bitmap bitmap) {
    ((ItemInfo) adapter.items.get(page)).setThumbnail(bitmap);
    ImageView icon = (ImageView) adapter.listView.findViewWithTag(page);
    if (icon != null) {
      icon.setImageBitmap(bitmap);
    }
  }

  @Override
  public void removePage(Integer page) {
    ImageView icon = (ImageView) adapter.listView.findViewWithTag(page);
    if (icon != null) {
      icon.setImageBitmap(adapter.activity.defaultIcon);
    }
  }
}
