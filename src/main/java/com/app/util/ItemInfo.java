/*
 * Plain mutable record for one listed item: text fields, counts, a grid row and column, several
 * URLs, a file path and a thumbnail bitmap. Every field is public and has a setter that assigns it
 * directly with no checks, so writing the field and calling its setter have the same effect.
 */
package com.app.util;

import android.graphics.Bitmap;

public class ItemInfo {
   /**
    * Static, so these flags are shared by every instance and all code in the process, unlike the
    * per-item fields below.
    */
   public static boolean featureFlagA = true;
   public static boolean featureFlagB = true;
   public static boolean featureFlagC = true;
   public static boolean featureFlagD = true;
   /**
    * Unset int fields stay 0 and unset String fields stay null, so a reader can't tell 0 or null
    * from not set.
    */
   public int position;
   /**
    * Holds the very Bitmap object passed to setThumbnail, not a copy, so recycling that bitmap
    * elsewhere also affects this item.
    */
   public Bitmap thumbnail;
   public String title;
   public String subtitle;
   public int row;
   public int column;
   public String url;
   public String imageUrl;
   public int index;
   public int total;
   public String coverUrl;
   public int rank;
   public String description;
   public int score;
   public String date;
   public String tag;
   public int likes;
   public int views;
   public String author;
   public int size;
   public String category;
   public int flags;
   public String summary;
   public String link;
   public String filePath;

   public void setPosition(int position) {
      this.position = position;
   }

   public void setThumbnail(Bitmap bitmap) {
      thumbnail = bitmap;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setRow(int row) {
      this.row = row;
   }

   public void setColumn(int column) {
      this.column = column;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public void setCoverUrl(String coverUrl) {
      this.coverUrl = coverUrl;
   }

   public void setTotal(int total) {
      this.total = total;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setRank(int rank) {
      this.rank = rank;
   }

   public void setDate(String date) {
      this.date = date;
   }

   public void setScore(int score) {
      this.score = score;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }

   public void setLikes(int likes) {
      this.likes = likes;
   }

   public void setAuthor(String author) {
      this.author = author;
   }

   public void setViews(int views) {
      this.views = views;
   }

   public void setCategory(String category) {
      this.category = category;
   }

   public void setSize(int size) {
      this.size = size;
   }

   public void setSummary(String summary) {
      this.summary = summary;
   }

   public void setFlags(int flags) {
      this.flags = flags;
   }

   public void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   public void setLink(String link) {
      this.link = link;
   }
}
