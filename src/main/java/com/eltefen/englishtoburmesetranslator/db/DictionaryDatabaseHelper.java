/*
 * Ships a prebuilt SQLite file inside the app's assets and serves dictionary, sentence and
 * word-key lookups from it, plus favourite writes to the Dictionary table. prepareDatabase must
 * run before any query. When no file exists at the database path, it lets SQLiteOpenHelper create
 * an empty one, closes it, and overwrites it with the asset copy. onCreate and onUpgrade are
 * empty, so the schema comes only from that bundled file. Each read method opens a database
 * through getReadableDatabase, walks a cursor into a raw List of model objects, and closes the
 * cursor.
 */
package com.eltefen.englishtoburmesetranslator.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.model.SentenceEntry;
import com.eltefen.englishtoburmesetranslator.model.WordKeyItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DictionaryDatabaseHelper extends SQLiteOpenHelper {

    //name of the database file for your application -- must be bundled in the assets/database
    // folder
    public static String databaseName = "bur.sqlite";
    /**
     * Directory that holds the database file, ending in a slash. The constructor sets it, and
     * other methods append databaseName to it. Being static, it is shared by every instance.
     */
    public static String databasePath;
    private Context context;
    /**
     * Separate handle opened by openDatabase and released by close. The query and write methods
     * don't use it; they get their own through SQLiteOpenHelper.
     */
    private SQLiteDatabase db;

    public DictionaryDatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
        // getParent drops the file name, so the slash is added here for the concatenations in
        // copyDatabaseFromAssets, openDatabase and databaseExists.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        this.context = context;
    }

    // Copies the bundled database image from the assets folder to the app's database path
    private void copyDatabaseFromAssets()
            throws IOException {
        InputStream dbImage = null;
        OutputStream dbStream = null;

        try {
            // The asset is read from the database subfolder of assets. An IOException here
            // propagates to prepareDatabase.
            dbImage = context.getAssets().open("database/" + databaseName);

            // Path to the just created empty db
            String outFileName = databasePath + databaseName;
            //Open the empty db as the output stream
            dbStream = new FileOutputStream(outFileName);
            //Transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. With a 1024-byte buffer, a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while ((length = dbImage.read(buffer)) > 0) {
                dbStream.write(buffer, 0, length);
            }
            dbStream.flush();
        } finally {
            //Close the streams
            if (dbStream != null) dbStream.close();
            if (dbImage != null) dbImage.close();
        }

    }

    /**
     * Empty because the tables arrive in the copied asset rather than being created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * CREATE_IF_NECESSARY lets SQLite create an empty file if none is present, so a true return
     * does not show that the dictionary tables exist.
     */
    public boolean openDatabase() {
        db = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase
                .CREATE_IF_NECESSARY);
        return db != null;
    }

    /**
     * Rewrites English, Hindi, Fav and Id on the row whose Id equals entryId. If no row matches,
     * update changes nothing and no row is inserted.
     */
    public void updateDictionaryEntry(DictionaryEntry dictionaryEntry) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("English", dictionaryEntry.english);
        values.put("Hindi", dictionaryEntry.hindi);
        values.put("Fav", dictionaryEntry.favourite);
        values.put("Id", dictionaryEntry.entryId);

        Log.i("result", "=>" + dictionaryEntry.entryId);

        // updating row
        db. update("Dictionary", values, "Id = ?", new String[] { String.valueOf(dictionaryEntry.entryId) });
        // Closing releases the helper's connection. The next getReadableDatabase or
        // getWritableDatabase call reopens it.
        db.close();
        Log.i("result", "Update record Successfully");
    }

    /**
     * Inserts a new Dictionary row rather than updating one. The Id is the current epoch
     * milliseconds stored as text, so a count of 1234 becomes "1234".
     */
    public void addFavourite (DictionaryEntry dictionaryEntry) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("English", dictionaryEntry.english);
        values.put("Hindi", dictionaryEntry.hindi);
        values.put("Fav", dictionaryEntry.favourite);
        Date date = new Date();
        long timeMilli = date.getTime();
        values.put("Id", "" +timeMilli);
        db.insert("Dictionary", null, values);
        db.close();
        Log.i("result", "add Favourite Successfully");
    }

    /**
     * Closes the openDatabase handle as well as the helper's own connection. prepareDatabase calls
     * this before overwriting the file.
     */
    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
        }
        super.close();
    }

    // method to check whether the database exists in system
    public boolean databaseExists() {
        // Checks only that a file is present, not what it contains.
        File file = new File(databasePath + databaseName);
        return file.exists();
    }

    /**
     * The asset is copied only when no file exists. Once any file is at the path it is left alone,
     * including an empty one created by openDatabase.
     */
    public void prepareDatabase() throws IOException {
        // it doesn't matter if readable or writeable is used
        if (!databaseExists()) {
            // Opening through the helper makes SQLiteOpenHelper create the databases directory and
            // an empty file, so FileOutputStream has a directory to write into.
            this.getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
                Log.e("DB", "createDatabase database created");
            } catch (IOException e) {
                // The IOException is rethrown as an Error, which handlers that catch IOException
                // will not catch.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }



    /**
     * Returns every Sentense2 row whose category equals the argument exactly, read from columns
     * _id, category, sentense and meaning in that order. No match yields an empty list.
     */
    public List getSentencesByCategory(String category) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        List list = new ArrayList();

        Cursor cursor = sqLiteDatabase.query("Sentense2", new String[]{"_id", "category", "sentense",
                "meaning"}, "category  =?", new
                String[]{category}, null, null, null, null);
        // moveToFirst is false for an empty result, so the do-while body runs only when at least
        // one row exists.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(new SentenceEntry(cursor.getString(0), cursor.getString(1), cursor
                        .getString(2), cursor.getString(3)));
                Log.i("sentenseData", "=>" + cursor.getString(0) + cursor.getString(1) + cursor
                        .getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


    /**
     * Loads the whole WordKey table, with no filter and no ORDER BY, as WordKeyItem objects.
     */
    public List getWordKeys() {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        List list = new ArrayList();

        Cursor cursor = sqLiteDatabase.query("WordKey", new String[]{"_id", "category", "meaning"},
                null, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(new WordKeyItem(cursor.getString(0), cursor.getString(1), cursor
                        .getString(2)));
                Log.i("Griddata", "=>" + cursor.getString(0) + cursor.getString(1) + cursor
                        .getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns at most 10 Dictionary rows whose Fav is 1 or 2, with both values bound as text. With
     * no ORDER BY, SQLite decides which ten come back when more rows match.
     */
    public List getFavourites() {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        List list = new ArrayList();

        Cursor cursor = sqLiteDatabase.query("Dictionary", new String[]{"English", "Hindi", "Id",
                "Fav"}, "Fav =? OR Fav =?", new String[]{"1", "2"}, null,
                null, null, "10");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(new DictionaryEntry(cursor.getString(0), cursor.getString(1), cursor
                        .getString(2), cursor.getString(3)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public List searchSentences(String category, String query) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        List list = new ArrayList();

        Cursor cursor = sqLiteDatabase.query(true, "Sentense2", new String[]{"_id", "category",
                "sentense", "meaning"}, "category = ? AND sentense LIKE ?", new String[]{category, "%" + query +
                "%"}, null, null, null, "5");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(new SentenceEntry(cursor.getString(0), cursor.getString(1), cursor
                        .getString(2), cursor.getString(3)));
                Log.i("GETDATA", "=>" + cursor.getString(0) + cursor.getString(1) + cursor
                        .getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Prefix search: only a trailing % is added, so "ca" matches "cat" and "car" but not "scar".
     * SQLite LIKE ignores ASCII case by default. Fav is not selected, so the three-argument
     * constructor leaves favourite null.
     */
    public List searchDictionaryByEnglish(String query) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        List list = new ArrayList();

        Cursor cursor = sqLiteDatabase.query("Dictionary", new String[]{"English", "Hindi", "Id"},
                "English  LIKE ?", new String[]{query + "%"}, null, null, null, "10");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(new DictionaryEntry(cursor.getString(0), cursor.getString(1), cursor
                        .getString(2)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * ORDER BY RANDOM() with a limit of 1 picks a single row, so the loop runs at most once. On an
     * empty table the list stays empty and get(0) throws IndexOutOfBoundsException.
     */
    public DictionaryEntry getRandomEntry() {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        List list = new ArrayList();

        Cursor cursor = sqLiteDatabase.query("Dictionary", new String[]{"English", "Hindi", "Id",
                "Fav"}, null, null, null, null, "RANDOM()", "1");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(new DictionaryEntry(cursor.getString(0), cursor.getString(1), cursor
                        .getString(2), cursor.getString(3)));

                Log.i("data", "=>" + cursor.getString(0) + cursor.getString(1) + cursor.getString(2)
                        + cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return (DictionaryEntry) list.get(0);
    }

}
