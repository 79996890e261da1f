package com.app;

import android.widget.AbsListView;

/**
 * Image loads wait while the list scrolls; at rest the visible range is loaded.
 */
class AppListLoader$MyAdapter$2 implements AbsListView.OnScrollListener {
  final AppListLoader$MyAdapter adapter;

  AppListLoader$MyAdapter$2(AppListLoader$MyAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == SCROLL_STATE_IDLE) {
      adapter.loadVisibleRange();
    } else {
      adapter.imageLoader.pause();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }
}
