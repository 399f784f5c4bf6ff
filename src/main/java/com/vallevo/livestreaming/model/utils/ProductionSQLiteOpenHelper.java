/*
 * Defines the on-device SQLite schema for users, groups, group memberships and live-notification
 * ids, and moves older databases up to it. SQLiteOpenHelper calls onCreate for a database that
 * does not exist yet, which builds all four tables from the static query builders. It calls
 * onUpgrade when the version stored in the file is below DATABASE_VERSION, and onUpgrade applies
 * each version's changes in turn. The group and member builders are shared by both paths, so
 * editing them changes fresh installs and the version 3 migration alike.
 */
package com.vallevo.livestreaming.model.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProductionSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * File name inside the app's database directory; a different name opens a separate, empty
     * database rather than renaming the existing one.
     */
    private static final String DATABASE_NAME = "yolo.db";

    /**
     * The framework compares this with the version stored in the file to choose between onCreate
     * and onUpgrade, so each schema change pairs a bump here with a new oldVersion block in
     * onUpgrade.
     */
    private static final int DATABASE_VERSION = 4;

    public ProductionSQLiteOpenHelper(Context context) {
        // Passing null for the cursor factory gives the default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private static String getCreateUserTableQuery() {
        // Besides the uid primary key, yolo_id and username are the only NOT NULL columns, so
        // every insert must supply both; gender is the only column with a default (0).
        return "CREATE TABLE Users("
                + "uid INTEGER NOT NULL PRIMARY KEY, "
                + "yolo_id TEXT NOT NULL, "
                + "username TEXT NOT NULL, "
                + "phone TEXT, "
                + "country_code TEXT, "
                + "formatted_phone TEXT, "
                + "avatar_url TEXT, "
                + "token TEXT, "
                + "weixin_id TEXT, "
                + "qq_id TEXT, "
                + "created_at INTEGER, "
                + "updated_at INTEGER, "
                + "is_friend INTEGER, "
                + "friend_uid INTEGER, "
                + "friend_remark TEXT, "
                + "friends_count INTEGER, "
                + "alipay_account TEXT, "
                + "is_new INTEGER, "
                + "unread INTEGER, "
                + "has_phone INTEGER, "
                + "has_modified_yolo_id INTEGER, "
                + "has_block_bc_invite INTEGER, "
                + "starred INTEGER, "
                + "signature TEXT, "
                + "gender INTEGER DEFAULT 0, "
                + "country TEXT, "
                + "province TEXT, "
                + "city TEXT"
                + ");";
    }

    private static String getCreateGroupTableQuery() {
        return "CREATE TABLE groups("
                + "id INTEGER NOT NULL PRIMARY KEY, "
                + "name TEXT NOT NULL, "
                + "owner_uid INTEGER, "
                + "created_at INTEGER, "
                + "updated_at INTEGER, "
                + "has_block_group_notice INTEGER"
                + ");";
    }

    private static String getCreateMemberRecordTableQuery() {
        // group_id and uid are NOT NULL, so a membership row cannot be stored without both its
        // group and its user.
        return "CREATE TABLE group_members("
                + "id INTEGER NOT NULL PRIMARY KEY, "
                + "group_id INTEGER NOT NULL, "
                + "uid INTEGER NOT NULL, "
                + "invite_uid INTEGER, "
                + "created_at INTEGER, "
                + "user TEXT"
                + ");";
    }

    private static String getCreateLiveNotifyIdTableQuery() {
        // bc_id is the only column and the primary key, so each id is stored at most once, and a
        // plain insert of an id already present violates the constraint.
        return "CREATE TABLE live_notify_history("
                + "bc_id INTEGER NOT NULL PRIMARY KEY"
                + ");";
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only for a brand-new database, and onUpgrade is not called afterwards for it, so
        // these tables must already contain every column the migrations add.
        database.execSQL(getCreateUserTableQuery());
        database.execSQL(getCreateLiveNotifyIdTableQuery());
        database.execSQL(getCreateGroupTableQuery());
        database.execSQL(getCreateMemberRecordTableQuery());
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The blocks are independent ifs, not else-ifs, so they stack. A version 1 database runs
        // all three blocks in order, and a version 3 database runs only the last one.
        if (oldVersion < 2) {
            // Alter users table to include starred column
            database.execSQL("ALTER TABLE Users ADD COLUMN starred INTEGER DEFAULT 0;");
        }
        // Version 3 adds a column to Users and creates both group tables using the same builders
        // as onCreate.
        if (oldVersion < 3) {
            // Alter users table to include signature column
            database.execSQL("ALTER TABLE Users ADD COLUMN signature TEXT;");
            // Create groups table
            database.execSQL(getCreateGroupTableQuery());
            // Create group member records table
            database.execSQL(getCreateMemberRecordTableQuery());
        }
        // Version 4 adds the group notice column and the user profile fields.
        if (oldVersion < 4) {
            // Alter groups table to include has_block_group_notice
            database.execSQL("ALTER TABLE groups "
                    + "ADD COLUMN has_block_group_notice INTEGER DEFAULT 0;");
            // Alter users table to include gender, country, province, city
            database.execSQL("ALTER TABLE Users ADD COLUMN gender INTEGER DEFAULT 0;");
            // country, province and city have no default, so rows that already exist get NULL in
            // these columns.
            database.execSQL("ALTER TABLE Users ADD COLUMN country TEXT;");
            database.execSQL("ALTER TABLE Users ADD COLUMN province TEXT;");
            database.execSQL("ALTER TABLE Users ADD COLUMN city TEXT;");
        }
    }
}
