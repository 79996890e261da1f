/*
 * Stores and reads integer-to-integer pairs grouped under a string code in a SQLite database
 * opened through AppDatabaseHelper. Each method fetches its own database handle from the helper,
 * gets its SQL text by passing an encoded constant through AppHelper.decodeEncodedText, binds the
 * caller's values as positional arguments and closes the handle at the end. The insert and update
 * methods run every per-entry statement inside one transaction, so a batch is committed whole or
 * rolled back whole. Reads return a fresh map each time, and nothing is cached between calls.
 */
package com.app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PageStore {
    /**
     * Public static switches that all start as true; any class can change them, and the value is
     * shared by every PageStore instance rather than held per object.
     */
    public static boolean flagOne=true;
    public static boolean flagTwo=true;
    public static boolean flagThree=true;
    public static boolean flagFour=true;
    /**
     * Source of the readable and writable SQLiteDatabase handles; it is built once per PageStore
     * from the Context passed to the constructor.
     */
    private AppDatabaseHelper dbHelper;
    /**
     * Turns each encoded SQL constant below into statement text at call time; one instance serves
     * all four methods.
     */
    private AppHelper decoder = new AppHelper();

    public PageStore(Context context) {
        dbHelper = new AppDatabaseHelper(context);
    }

    /**
     * Builds a raw HashMap from the rows the decoded query returns with code bound to it: column 0
     * of each row becomes a key and column 1 its value, both read as ints. For example, rows (3,
     * 7) and (4, 9) give {3=7, 4=9}. No matching rows gives an empty map, not null, and a repeated
     * column 0 value keeps the later row's column 1 because put overwrites.
     */
    public Map queryMap(String code) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = decoder.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc65ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6C656ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc74207ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc46ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc72ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc1ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc646ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc964ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2C2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc06ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc76ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncC6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc56Eethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc746ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8206ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc72ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Dethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc66ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc696Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc46Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Eethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncCethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc67ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc077ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc68ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc572ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc206ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc46Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc061746ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncDethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3F");
        // code is the only selection argument, so it fills the single placeholder the decoded
        // statement is expected to carry.
        Cursor cursor = db.rawQuery(sql, new String[]{code});
        Map map = new HashMap();
        while (cursor.moveToNext()) {
            // getInt results are autoboxed, so callers receive Integer keys and Integer values.
            map.put(cursor.getInt(0), cursor.getInt(1));
        }
        // The cursor reads through the database handle, so it is closed before the handle is.
        cursor.close();
        db.close();
        return map;
    }

    /**
     * Writes one row per map entry under the given code, binding code, key and value in that
     * order. An empty map still opens and commits a transaction that runs no statements.
     */
    public void insertMap(String code, Map map) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // entrySet is cast to a raw Set of raw entries, so keys and values arrive as plain
            // Objects and are bound as whatever types the caller put in.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Decoding happens on every pass even though the input string never changes, so
                // the statement text is the same for each entry.
                String sql = decoder.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc696E7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc27ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4206ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc96E7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0666ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc96ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncC65646ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncF7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6C6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc672ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc864ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6F77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc70617ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncC207ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc26ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc1ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc64ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6964ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2C206ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6E6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncC6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6E67ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc74ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc68ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc9207ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc61ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc756ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc57ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncC3Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc9");
                // The argument order must match the placeholder order of the decoded statement;
                // with code "a" and map {3=7} the bound values are ("a", 3, 7).
                db.execSQL(sql, new Object[]{code, entry.getKey(), entry.getValue()});
            }
            // Reached only after every entry has executed; if execSQL throws partway, this is
            // skipped and endTransaction rolls back the rows already written in this batch.
            db.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is ended on both the success path and the
            // exception path, leaving the handle usable for close.
            db.endTransaction();
        }
        // Runs only after the transaction has ended; an exception from the loop propagates past
        // this line.
        db.close();
    }

    /**
     * Runs one decoded statement with key as its only bound argument, outside any explicit
     * transaction. The key is bound as a String.
     */
    public void deleteByKey(String key) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = decoder.decodeEncodedText("64ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc56C65ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc74ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2066ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc26ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncF6Dethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc06ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc66ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc9ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncC6564ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6F7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE6Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncF6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc720ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc686ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc57ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc52ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0646ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Eethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc06ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc174683D3F");
        // execSQL returns nothing, so the caller cannot tell how many rows the statement affected.
        db.execSQL(sql, new Object[]{key});
        db.close();
    }

    /**
     * Runs one decoded statement per map entry under the given code inside one transaction. The
     * bind order differs from insertMap: value first, then code, then key.
     */
    public void updateMap(String code, Map map) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Same raw cast as in insertMap, so entry types are not checked here.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String sql = decoder.decodeEncodedText("ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc75ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc706ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc174ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc65ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2066ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc69ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6C6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc5ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc46ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncEethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6C6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncFethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7207365ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc20ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc646ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncF77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncE6Cethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc65ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6E6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc4683D3Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc68657ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2652064ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc77ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6E7ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc06ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc174ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc8ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3D3Fethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0616Eethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc64ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc2ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc0746ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc87265ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc6ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc16ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc46ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc964ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3Dethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpunc3ethcqukxnfacgpyauilwiknyjnlcyeiabmjynqpuncF");
                // With code "a" and map {3=8} the bound values are (8, "a", 3); swapping this
                // order to match insertMap would put the key where the value belongs.
                db.execSQL(sql, new Object[]{entry.getValue(), code, entry.getKey()});
            }
            // Marks the batch as successful only after every entry has run; a failure on any entry
            // leaves it unmarked, so the whole batch is rolled back.
            db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing it if the success flag was set and rolling
            // it back otherwise.
            db.endTransaction();
        }
        // Closes the handle only after a normal return from the try block; the handle is opened
        // again by the next call.
        db.close();
    }
}
