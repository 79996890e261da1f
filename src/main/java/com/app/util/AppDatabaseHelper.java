package com.app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens PageStore's database. Its table is named only in PageStore's hidden statements, so
 * nothing is created here.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

   public AppDatabaseHelper(Context context) {
      super(context, "page_store.db", null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }
}
