/*
 * Wraps the items.db SQLite file, which holds an items table with muscle, english, farsi and img
 * columns and a tempFav table of tempCode strings. queryItems maps the rows of a caller-built
 * query to ITEMS, and insertItem adds one row. insertTempCode, clearTempFav and getTempCodes add
 * to, empty and read the tempFav list. The helper creates no tables itself, and each method gets a
 * connection, calls reopenDatabase, does its work and then calls closeDatabase.
 */
package com.example.amir.fitnessequipment.DATABASE;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemsDataBase extends SQLiteOpenHelper {

    private Context context;
    private SQLiteDatabase database;
    public ItemsDataBase(Context con) {
        super(con, "items.db", null, 1);
        this.context = con;
    }

    /**
     * Runs query unchanged, with no bound arguments, and builds one ITEMS per row. The result must
     * include the muscle, english, farsi and img columns.
     */
    public List<ITEMS> queryItems(String query) {
        List<ITEMS> items = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        reopenDatabase();

        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            String muscleStr = cursor.getString(cursor.getColumnIndex("muscle"));
            String englishStr = cursor.getString(cursor.getColumnIndex("english"));
            String farsiStr = cursor.getString(cursor.getColumnIndex("farsi"));
            String imgStr = cursor.getString(cursor.getColumnIndex("img"));

            ITEMS item = new ITEMS(muscleStr,englishStr,farsiStr,imgStr);
            items.add(item);
        }
        cursor.close();
        closeDatabase();
        return items;
    }



    /**
     * Replaces the database field only when it already holds an open handle; otherwise it opens
     * nothing.
     */
    public void reopenDatabase() {
        String path = context.getDatabasePath("items.db").getPath();
        if (database != null && database.isOpen()) {
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }
    /**
     * Uses the same column names queryItems reads, so an inserted row reads back with the same
     * four values.
     */
    public void insertItem(ITEMS items) {
        SQLiteDatabase db = getWritableDatabase();
        reopenDatabase(); // Reopen the database

        ContentValues values = new ContentValues();

        values.put("muscle" , items.getMuscle());
        values.put("english" , items.getEnglish());
        values.put("farsi" , items.getFarsi());
        values.put("img" , items.getImg());

        // Providing null as the nullColumnHack parameter
        db.insert("items", null, values);
        closeDatabase();

    }




    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    /**
     * Adds a new row on each call, with no check here for a code already present.
     */
    public void insertTempCode(String tempCode) {
        SQLiteDatabase db = getWritableDatabase();
        reopenDatabase();

        ContentValues values = new ContentValues();
        values.put("tempCode", tempCode);

        // Insert the tempCode into the tempFav table
        db.insert("tempFav", null, values);
        closeDatabase();

    }
    /**
     * Removes every tempFav row, so getTempCodes returns an empty list afterwards.
     */
    public void clearTempFav() {
        SQLiteDatabase db = getWritableDatabase();
        reopenDatabase();

        // Perform DELETE operation
        db.delete("tempFav", null, null);
        closeDatabase();

    }


/**
 * Returns tempCode from each tempFav row in the order SQLite yields them, since the query has no
 * ORDER BY. An empty table gives an empty list.
 */
public List<String> getTempCodes() {
    List<String> tempCodeList = new ArrayList<>();

    SQLiteDatabase db = getReadableDatabase();
    reopenDatabase();

    String query = "SELECT * FROM tempFav";
    Cursor cursor = db.rawQuery(query, null);

    while (cursor.moveToNext()) {
        int columnIndex = cursor.getColumnIndex("tempCode");
        String tempCode = cursor.getString(columnIndex);
        tempCodeList.add(tempCode);
    }

    cursor.close();
    closeDatabase();

    return tempCodeList;
}


}
