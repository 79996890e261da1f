package com.app;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one row, looked up once when the row is inflated and kept as the row's tag.
 */
class AppListLoader$MyAdapter$ViewTag {
  final AppListLoader$MyAdapter adapter;
  ImageView icon;
  Button button;
  TextView titleView;
  TextView subtitleView;
  LinearLayout innerLayout;
  TextView progressTextView;
  TextView sizeView;
  TextView timeView;
  LinearLayout outerLayout;
  TextView extraView;
  TextView infoView;
  ProgressBar progressBar;

  AppListLoader$MyAdapter$ViewTag(AppListLoader$MyAdapter adapter) {
    this.adapter = adapter;
  }
}
