/*
 * Reads and writes equipment rows in the akatable of the aka.db SQLite file through the platform's
 * SQLiteOpenHelper. onCreate and onUpgrade are empty, so the helper creates no schema, and every
 * method needs akatable to exist in aka.db already. queryAka runs a caller-built SQL string and
 * turns each row into an AKA, normalising image and video names as it reads them. insertAka,
 * updateFavorite and clearAka change rows. Each method takes a connection from the helper, calls
 * reopenDatabase, does its work and ends with closeDatabase.
 */
package com.example.amir.fitnessequipment.DATABASE;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AkaDataBase extends SQLiteOpenHelper {

    private Context context;
    /**
     * Separate from the connection the helper hands out. Only reopenDatabase assigns it, and
     * closeDatabase closes this field, not the helper's connection.
     */
    private SQLiteDatabase database;
    public AkaDataBase(Context con) {
        super(con, "aka.db", null, 1);
        this.context = con;
    }

    /**
     * Runs query exactly as given, with no bound arguments, so the caller owns the SQL text. It
     * builds one AKA per row and returns an empty list when nothing matches.
     */
    public List<AKA> queryAka(String query) {
        List<AKA> akas = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        reopenDatabase();

        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            // Each column is found by name, so the result must include all of these columns,
            // spelled as here, including "strenght" and "acses".
            String nameStr = cursor.getString(cursor.getColumnIndex("name"));
            String namefaStr = cursor.getString(cursor.getColumnIndex("namefa"));
            String brandStr = cursor.getString(cursor.getColumnIndex("brand"));
            String lineStr = cursor.getString(cursor.getColumnIndex("line"));
            String commercialStr = cursor.getString(cursor.getColumnIndex("commercial"));
            String strengthStr = cursor.getString(cursor.getColumnIndex("strenght"));
            String acsesStr = cursor.getString(cursor.getColumnIndex("acses"));
            String kindStr = cursor.getString(cursor.getColumnIndex("kind"));
            String kindfaStr = cursor.getString(cursor.getColumnIndex("kindfa"));
            String muscleupperStr = cursor.getString(cursor.getColumnIndex("muscleupper"));
            String muscleStr = cursor.getString(cursor.getColumnIndex("muscle"));
            String rangeStr = cursor.getString(cursor.getColumnIndex("range"));
            String codeStr = cursor.getString(cursor.getColumnIndex("code"));
            String img1Str = cursor.getString(cursor.getColumnIndex("img1"));
            String img2Str = cursor.getString(cursor.getColumnIndex("img2"));
            String img3Str = cursor.getString(cursor.getColumnIndex("img3"));
            String videoStr = cursor.getString(cursor.getColumnIndex("video"));
            String img360Str = cursor.getString(cursor.getColumnIndex("img360"));
            String featureStr = cursor.getString(cursor.getColumnIndex("feature"));
            String specStr = cursor.getString(cursor.getColumnIndex("spec"));
            String favStr = cursor.getString(cursor.getColumnIndex("fav"));

            // img1, img2, img3 and video must be non-null, since toLowerCase is called on each.
            // img360 and the other columns pass through unchanged.
            String img1StrLower = img1Str.toLowerCase();

            // Names are lower-cased and stripped of a ".png" extension, spaces, hyphens, underscores
            // and dots. For example, "Leg Press_01.png" becomes "legpress01".
            if (img1StrLower.contains(" ") || img1StrLower.contains("-") || img1StrLower.contains("_") || img1StrLower.contains(".") || img1StrLower.contains(".png")) {
                img1StrLower = img1StrLower.replace(" ", "");
                img1StrLower = img1StrLower.replace("-", "");
                img1StrLower = img1StrLower.replace("_", "");
                // ".png" is removed before single dots, so the extension goes as a whole.
                // "Bench.png" becomes "bench", whereas removing dots first would leave "benchpng".
                img1StrLower = img1StrLower.replace(".png", "");
                img1StrLower = img1StrLower.replace(".", "");
            }
            // A name with none of these characters is only lower-cased, so "Bench" becomes
            // "bench".
            img1Str = img1StrLower;


            // img2, img3 and video below get the same normalisation as img1.
            String img2StrLower = img2Str.toLowerCase();

            if (img2StrLower.contains(" ") || img2StrLower.contains("-") || img2StrLower.contains("_") || img2StrLower.contains(".") || img2StrLower.contains(".png")) {
                img2StrLower = img2StrLower.replace(" ", "");
                img2StrLower = img2StrLower.replace("-", "");
                img2StrLower = img2StrLower.replace("_", "");
                img2StrLower = img2StrLower.replace(".png", "");
                img2StrLower = img2StrLower.replace(".", "");
            }
            img2Str = img2StrLower;

            String img3StrLower = img3Str.toLowerCase();

            if (img3StrLower.contains(" ") || img3StrLower.contains("-") || img3StrLower.contains("_") || img3StrLower.contains(".") || img3StrLower.contains(".png")) {
                img3StrLower = img3StrLower.replace(" ", "");
                img3StrLower = img3StrLower.replace("-", "");
                img3StrLower = img3StrLower.replace("_", "");
                img3StrLower = img3StrLower.replace(".png", "");
                img3StrLower = img3StrLower.replace(".", "");
            }
            img3Str = img3StrLower;


            // The ".png" and dot removal applies to video too, so "Row_Demo.mp4" becomes
            // "rowdemomp4".
            String videoStrLower = videoStr.toLowerCase();

            if (videoStrLower.contains(" ") || videoStrLower.contains("-") || videoStrLower.contains("_") || videoStrLower.contains(".") || videoStrLower.contains(".png")) {
                videoStrLower = videoStrLower.replace(" ", "");
                videoStrLower = videoStrLower.replace("-", "");
                videoStrLower = videoStrLower.replace("_", "");
                videoStrLower = videoStrLower.replace(".png", "");
                videoStrLower = videoStrLower.replace(".", "");
            }
            videoStr = videoStrLower;

            // Arguments must follow the AKA constructor's parameter order. The normalised names
            // replace the raw ones, so the AKA never holds the stored spelling.
            AKA aka = new AKA(nameStr , namefaStr , brandStr , lineStr , commercialStr , strengthStr , acsesStr , kindStr , kindfaStr , muscleupperStr , muscleStr , rangeStr , codeStr , img1Str , img2Str , img3Str , videoStr , img360Str , featureStr , specStr , favStr);
            akas.add(aka);
        }
        cursor.close();
        closeDatabase();
        return akas;
    }



    /**
     * Opens a new read-write handle on aka.db only when the field already holds an open one. With
     * the field null or closed, it does nothing.
     */
    public void reopenDatabase() {
        String path = context.getDatabasePath("aka.db").getPath();
        if (database != null && database.isOpen()) {
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }
    /**
     * Stores each AKA property under the column name queryAka reads back, with values kept as
     * given. Image names are therefore normalised only on reading, never on writing.
     */
    public void insertAka(AKA aka) {
        SQLiteDatabase db = getWritableDatabase();
        reopenDatabase(); // Reopen the database

        ContentValues values = new ContentValues();

        values.put("name" , aka.getName());
        values.put("namefa" , aka.getNamefa());
        values.put("brand" , aka.getBrand());
        values.put("line" , aka.getLine());
        values.put("commercial" , aka.getCommercial());
        values.put("strenght" , aka.getStrength());
        values.put("acses" , aka.getAcses());
        values.put("kind" , aka.getKind());
        values.put("kindfa" , aka.getKindfa());
        values.put("muscleupper" , aka.getMuscleupper());
        values.put("muscle" , aka.getMuscle());
        values.put("range" , aka.getRange());
        values.put("code" , aka.getCode());
        values.put("img1" , aka.getImg1());
        values.put("img2" , aka.getImg2());
        values.put("img3" , aka.getImg3());
        values.put("video" , aka.getVideo());
        values.put("img360" , aka.getImg360());
        values.put("feature" , aka.getFeature());
        values.put("spec" , aka.getSpec());
        values.put("fav", aka.getFav());

        // Providing null as the nullColumnHack parameter
        db.insert("akatable", null, values);
        closeDatabase();

    }



    /**
     * Sets fav to favStatus on every row whose code matches. The code is bound through whereArgs
     * rather than written into the SQL. A code with no match changes nothing.
     */
    public void updateFavorite(String code, String favStatus) {
        SQLiteDatabase db = getWritableDatabase();
        reopenDatabase(); // Reopen the database

        ContentValues values = new ContentValues();
        values.put("fav", favStatus);

        // Specify the WHERE clause to identify the specific row
        String whereClause = "code = ?";
        String[] whereArgs = {code};

        // Perform the update
        db.update("akatable", values, whereClause, whereArgs);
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
     * A null WHERE clause makes delete remove every row of akatable, while the table itself
     * remains.
     */
    public void clearAka() {
        SQLiteDatabase db = getWritableDatabase();

        reopenDatabase();

        // Delete all records from the akatable
        db.delete("akatable", null, null);
        closeDatabase();

    }

}
