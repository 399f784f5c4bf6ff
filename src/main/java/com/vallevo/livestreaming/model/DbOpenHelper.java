/*
 * Creates and migrates the app's local SQLite database holding the UserInfo, FriendInfo,
 * GroupInfo, BlockGroupId and Emoticons tables. SQLiteOpenHelper compares the file's stored
 * version with VERSION_7 when the database is opened. A missing database runs onCreate, which
 * builds every table at the current schema. An older one runs onUpgrade, which applies each step
 * the stored version is behind, in ascending order. ModelConfigModule hands out the injected
 * singleton as a SQLiteOpenHelper.
 */
package com.vallevo.livestreaming.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class DbOpenHelper extends SQLiteOpenHelper {

    ///////////////////////////////////////////////////////////////////////////
    // Database Information
    ///////////////////////////////////////////////////////////////////////////
    private static final String DB_NAME = "yolo.v2.db";

    ///////////////////////////////////////////////////////////////////////////
    // Database version
    ///////////////////////////////////////////////////////////////////////////
    private static final int VERSION_2 = 2;
    private static final int VERSION_3 = 3;
    private static final int VERSION_4 = 4;
    private static final int VERSION_5 = 5;
    private static final int VERSION_6 = 6;
    /**
     * VERSION_7 is what the constructor passes as the current version. Raising it needs a matching
     * onUpgrade step and the new schema written into onCreate.
     */
    private static final int VERSION_7 = 7;

    @Inject
    DbOpenHelper(@NonNull Context context) {
        super(context, DB_NAME, null, VERSION_7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate builds the tables at the newest schema in one pass and runs no upgrade step, so
        // any schema change has to be written both here and in onUpgrade.
        db.execSQL("CREATE TABLE UserInfo (\n" +
                "  uid INTEGER NOT NULL PRIMARY KEY,\n" +
                "  yolo_id TEXT NOT NULL,\n" +
                "  username TEXT NOT NULL,\n" +
                "  gender INTEGER NOT NULL,\n" +
                "  country TEXT NULL,\n" +
                "  province TEXT NULL,\n" +
                "  city TEXT NULL,\n" +
                "  avatar_url TEXT NULL,\n" +
                "  signature TEXT NULL\n" +
                ")");

        db.execSQL("CREATE TABLE FriendInfo (\n" +
                "  uid INTEGER NOT NULL PRIMARY KEY,\n" +
                "  starred INTEGER NOT NULL,\n" +
                "  friend_remark TEXT NULL\n" +
                ")");

        db.execSQL("CREATE TABLE GroupInfo (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY,\n" +
                "    name TEXT NOT NULL,\n" +
                "    owner_uid INTEGER NOT NULL,\n" +
                "    avatar_url TEXT NOT NULL,\n" +
                "    im_group_id TEXT NOT NULL,\n" +
                "    updated_at TEXT NOT NULL,\n" +
                "    created_at TEXT NOT NULL,\n" +
                "    type INTEGER NOT NULL,\n" +
                "    fee INTEGER NOT NULL,\n" +
                "    is_share_end_bc_off INTEGER NOT NULL,\n" +
                "    is_create_bc_off INTEGER NOT NULL,\n" +
                "    is_invite_off INTEGER NOT NULL,\n" +
                "    template_id INTEGER NOT NULL,\n" +
                "    template_generated_bg_url TEXT NOT NULL,\n" +
                "    introduction TEXT\n" +
                "\n" +
                ")");

        db.execSQL("CREATE TABLE BlockGroupId (\n" +
                "  id INTEGER NOT NULL PRIMARY KEY\n" +
                ")");

        db.execSQL("CREATE TABLE Emoticons (\n" +
                "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    type TEXT NOT NULL,\n" +
                "    url TEXT NOT NULL,\n" +
                "    gif_url TEXT,\n" +
                "    gif_duration INTEGER NOT NULL,\n" +
                "    result_urls TEXT\n" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each block runs when the stored version is below its target, so a database several
        // versions behind runs every later block in order. For example, oldVersion 4 skips the
        // first three blocks and runs the VERSION_5 and VERSION_7 blocks.
        if (oldVersion < VERSION_2) {
            db.execSQL("ALTER TABLE GroupInfo\n" +
                    "ADD joined_at TEXT");
        }

        if (oldVersion < VERSION_3) {
            // Rows are cleared before UserInfo is dropped and rebuilt, so an upgrade from version
            // 2 or lower loses all friend and user rows.
            db.execSQL("DELETE FROM FriendInfo WHERE 1");

            db.execSQL("DROP TABLE IF EXISTS UserInfo");
            db.execSQL("CREATE TABLE UserInfo (\n" +
                    "  uid INTEGER NOT NULL PRIMARY KEY,\n" +
                    "  yolo_id TEXT NOT NULL,\n" +
                    "  username TEXT NOT NULL,\n" +
                    "  gender INTEGER NOT NULL,\n" +
                    "  country TEXT NULL,\n" +
                    "  province TEXT NULL,\n" +
                    "  city TEXT NULL,\n" +
                    "  avatar_url TEXT NULL,\n" +
                    "  signature TEXT NULL\n" +
                    ")");
        }

        if (oldVersion < VERSION_4) {
            // Databases older than version 4 have no Emoticons table. This statement matches the
            // one in onCreate.
            db.execSQL("CREATE TABLE Emoticons (\n" +
                    "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "    type TEXT NOT NULL,\n" +
                    "    url TEXT NOT NULL,\n" +
                    "    gif_url TEXT,\n" +
                    "    gif_duration INTEGER NOT NULL,\n" +
                    "    result_urls TEXT\n" +
                    ")");
        }

        if (oldVersion < VERSION_5) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which
            // is why each of these columns has a DEFAULT. Existing groups get that default in
            // every new column.
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN fee INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN is_share_end_bc_off INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN is_create_bc_off INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN is_invite_off INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN template_id INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN template_generated_bg_url TEXT NOT NULL DEFAULT 0");
        }

        // No step targets VERSION_6, so a database at version 5 or 6 runs only this block, which
        // adds the nullable introduction column.
        if(oldVersion < VERSION_7) {
            db.execSQL("ALTER TABLE GroupInfo ADD COLUMN " +
                    "introduction TEXT");
        }
    }

    /**
     * Debug helper that lists each table from sqlite_master with its column names, one "name: col,
     * col, " line per table. sqlite_master also lists SQLite's own tables, such as the
     * sqlite_sequence that AUTOINCREMENT creates.
     */
    @SuppressWarnings("unused")
    private String dumpDbSchema(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        ArrayList<String> tables = new ArrayList<>();

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and the returned string is empty.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            if (c.getColumnCount() > 0) {
                tables.add(c.getString(0));
            }

            c.moveToNext();
        }

        c.close();

        String dbSchema = "";

        for (String tableName : tables) {
            dbSchema += tableName + ": ";

            // Querying with every argument null selects all rows and columns. Only the column
            // names are read before the cursor is closed.
            Cursor cursor = db.query(tableName, null, null, null, null, null, null);
            String[] columnNames = cursor.getColumnNames();

            for (String columnName : columnNames) {
                dbSchema += columnName + ", ";
            }

            cursor.close();
            dbSchema += "\n";
        }

        return dbSchema;
    }
}
