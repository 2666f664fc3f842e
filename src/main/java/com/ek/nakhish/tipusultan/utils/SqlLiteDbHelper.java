/*
 * Gives read access to the category table of a database that ships as an asset. openDataBase must
 * be called before getDetails. It copies the asset to the app's database path only when no file is
 * there yet, then opens it and keeps the handle in db. getDetails queries that handle and builds
 * one CategoryModle per row, in id order.
 */
package com.ek.nakhish.tipusultan.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the database shipped in the assets, copied into the app's database folder on first use.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "tipusultan.db";
    private final Context context;
    private SQLiteDatabase db;

    public SqlLiteDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema and rows come with the copied asset.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        // An existing file is kept even if its rows were changed, so a deleted row stays deleted
        // for later helper instances.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new RuntimeException("Could not copy " + DB_NAME, e);
            }
        }
        db = getReadableDatabase();
    }

    public ArrayList<CategoryModle> getDetails() {
        ArrayList<CategoryModle> list = new ArrayList<CategoryModle>();
        // Columns are read by position 0 to 2, in the order of the SELECT. Try-with-resources
        // closes the cursor even if a read throws.
        try (Cursor cursor = db.rawQuery("SELECT id, title, description FROM category ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new CategoryModle(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}
