/*
 * Defines the FriendInfo SQLite table through its column names, DDL, a migration and its queries,
 * and shows how rows are converted in both directions. Mapper turns a Cursor row into a model
 * through the Creator held by a Factory. Marshal collects values into ContentValues for inserts
 * and updates. Factory ties these together and builds the uid lookup statement.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface FriendInfoModel {

    String TABLE_NAME = "FriendInfo";

    String UID = "uid";

    String STARRED = "starred";

    String FRIEND_REMARK = "friend_remark";

    /**
     * The uid column is the primary key, so each user has at most one row. A null remark is
     * allowed, while starred must always be set.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n"
            + "  " + UID + " INTEGER NOT NULL PRIMARY KEY,\n"
            + "  " + STARRED + " INTEGER NOT NULL,\n"
            + "  " + FRIEND_REMARK + " TEXT NULL\n"
            + ")";

    /**
     * The condition WHERE 1 matches every row, so this migration empties the whole table and keeps
     * its schema.
     */
    String MIGRATION_V3 = "DELETE FROM " + TABLE_NAME + " WHERE 1";

    String SELECT_BY_UID = "SELECT *\n"
            + "FROM " + TABLE_NAME + "\n"
            + "WHERE " + UID + " = ?";

    String SELECT_ALL = "SELECT *\n"
            + "FROM " + TABLE_NAME + "\n"
            + "WHERE 1";

    long uid();

    int starred();

    @Nullable
    String friend_remark();

    /**
     * Mapper converts each cursor row into a model by calling the factory's creator.
     */
    final class Mapper<T extends FriendInfoModel> implements RowMapper<T> {
        private final Factory<T> friendInfoModelFactory;

        public Mapper(Factory<T> friendInfoModelFactory) {
            this.friendInfoModelFactory = friendInfoModelFactory;
        }

        /**
         * Columns are read by position, so this depends on SELECT * returning them in the
         * CREATE_TABLE order: uid, starred, friend_remark. A SQL NULL remark is turned into a Java
         * null rather than read as a string.
         */
        @Override public T map(@NonNull Cursor cursor) {
            return friendInfoModelFactory.creator.create(
                    cursor.getLong(0),
                    cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2)
            );
        }
    }

    /**
     * Marshal builds a ContentValues map one column at a time through chained setters. The map it
     * returns is the same object it keeps filling, not a snapshot.
     */
    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a model passed in, all three columns are pre-filled. With null, the map starts
         * empty and the caller sets only the columns it needs.
         */
        Marshal(@Nullable FriendInfoModel copy) {
            if (copy != null) {
                uid(copy.uid());
                starred(copy.starred());
                friend_remark(copy.friend_remark());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal uid(long uid) {
            contentValues.put(UID, uid);
            return this;
        }

        public Marshal starred(int starred) {
            contentValues.put(STARRED, starred);
            return this;
        }

        /**
         * A null remark is stored as an explicit null value for the column, not left out of the
         * map.
         */
        public Marshal friend_remark(String friend_remark) {
            contentValues.put(FRIEND_REMARK, friend_remark);
            return this;
        }
    }

    interface Creator<T extends FriendInfoModel> {

        T create(
                long uid,
                int starred,
                @Nullable String friend_remark
        );
    }

    /**
     * Factory holds the Creator that the Mappers use, and it builds the lookup statement for a
     * single uid.
     */
    final class Factory<T extends FriendInfoModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal(FriendInfoModel copy) {
            return new Marshal(copy);
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        /**
         * For example, uid 42 gives "SELECT * FROM FriendInfo WHERE uid = 42" with an empty
         * argument array. The statement reports FriendInfo as the only table it reads.
         */
        public SqlDelightStatement select_by_uid(
                long uid
        ) {
            List<String> args = new ArrayList<>();
            // the uid is written into the statement, so no bind arguments are passed
            return new SqlDelightStatement("SELECT *\n"
                    + "FROM " + TABLE_NAME + "\n"
                    + "WHERE " + UID + " = " + uid, args.toArray(new String[args.size()]),
                    Collections.singleton(TABLE_NAME));
        }

        /**
         * The uid lookup and the full select both read every column, so they share the same
         * positional Mapper.
         */
        public Mapper<T> select_by_uidMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }
    }
}
