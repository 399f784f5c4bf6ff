/*
 * Holds the name of the Users SQLite table, its column names, a query for all of its rows and
 * ALTER TABLE statements, all as static constants. Queries and schema changes use these constants,
 * so each name is spelled in one place. Each ALTER statement adds one column, so it can run only
 * on a table that lacks that column; SQLite rejects a duplicate column name.
 */
package com.vallevo.livestreaming.model.user;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;

public final class UserTableMeta {

    @NonNull
    public final static String COLUMN_STARRED = "starred";

    @NonNull
    public final static String COLUMN_TOKEN = "token";

    @NonNull
    public static final String COLUMN_HAS_MODIFIED_YOLO_ID = "has_modified_yolo_id";

    public static final String COLUMN_CITY = "city";

    public static final String COLUMN_PROVINCE = "province";

    public static final String COLUMN_COUNTRY = "country";

    public static final String COLUMN_GENDER = "gender";

    @NonNull
    public static final String COLUMN_IS_NEW = "is_new";

    @NonNull
    public final static String COLUMN_SIGNATURE = "signature";

    private UserTableMeta() {
        // Throwing here also blocks creating an instance through reflection, which the private
        // modifier alone does not.
        throw new IllegalStateException("No instances please");
    }

    @NonNull
    public static final String TABLE = "Users";

    @NonNull
    public static final String COLUMN_UID = "uid";

    @NonNull
    public static final String COLUMN_USERNAME = "username";

    @NonNull
    public static final String COLUMN_YOLO_ID = "yolo_id";

    @NonNull
    public static final String COLUMN_AVATAR_URL = "avatar_url";

    @NonNull
    public static final String COLUMN_COUNTRY_CODE = "country_code";

    @NonNull
    public static final String COLUMN_HAS_PHONE = "has_phone";

    @NonNull
    public static final String COLUMN_PHONE = "phone";

    @NonNull
    public static final String COLUMN_FORMATTED_PHONE = "formatted_phone";

    @NonNull
    public static final String COLUMN_HAS_BLOCK_BC_INVITE = "has_block_bc_invite";

    @NonNull
    public static final String COLUMN_ALIPAY_ACCOUNT = "alipay_account";

    @NonNull
    public static final String COLUMN_WX_ID = "weixin_id";

    @NonNull
    public static final String COLUMN_FRIENDS_COUNT = "friends_count";

    @NonNull
    public static final String COLUMN_QQ_ID = "qq_id";

    @NonNull
    public static final String COLUMN_CREATED_AT = "created_at";

    @NonNull
    public static final String COLUMN_UPDATED_AT = "updated_at";

    @NonNull
    public static final String COLUMN_IS_FRIEND = "is_friend";

    @NonNull
    public static final String COLUMN_FRIEND_UID = "friend_uid";

    @NonNull
    public static final String COLUMN_FRIEND_REMARK = "friend_remark";

    @NonNull
    public static final String COLUMN_UNREAD = "unread";
    /**
     * Selects every row of TABLE with no selection, ordering or limit; it is built once when the
     * class loads and shared by every caller.
     */
    @NonNull
    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    /**
     * The column is added with DEFAULT 0, so rows that existed before the change read 0 here
     * rather than NULL.
     */
    public static final String DATABASE_ALTER_USER_1 = "ALTER TABLE " + TABLE + " ADD COLUMN " + COLUMN_STARRED + " INTEGER DEFAULT 0;";
    public static final String DATABASE_ALTER_USER_2 = "ALTER TABLE " + TABLE + " ADD COLUMN " + COLUMN_SIGNATURE + " TEXT;";
    /**
     * As with starred, gender gets DEFAULT 0, so older rows read 0 instead of NULL.
     */
    public static final String DATABASE_ALTER_USER_ADD_GENDER = "ALTER TABLE " + TABLE + " ADD COLUMN " + COLUMN_GENDER + " INTEGER DEFAULT 0;";
    /**
     * City, province and country are added as TEXT with no default, so rows that existed before
     * the change read NULL in these columns.
     */
    public static final String DATABASE_ALTER_USER_ADD_CITY = "ALTER TABLE " + TABLE + " ADD COLUMN " + COLUMN_CITY + " TEXT;";
    public static final String DATABASE_ALTER_USER_ADD_PROVINCE = "ALTER TABLE " + TABLE + " ADD COLUMN " + COLUMN_PROVINCE + " TEXT;";

    public static final String DATABASE_ALTER_USER_ADD_COUNTRY = "ALTER TABLE " + TABLE + " ADD COLUMN " + COLUMN_COUNTRY + " TEXT;";
}
