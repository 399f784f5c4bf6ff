/*
 * Maps the UserInfo SQLite table to and from objects whose accessors mirror its nine columns.
 * Marshal copies a model or single values into ContentValues keyed by the column-name constants.
 * Factory builds the select-by-uid statement, and Mapper turns each result row back into an object
 * through the Creator that the Factory holds. Reading rows depends on SELECT * returning the
 * columns in CREATE_TABLE order.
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

public interface UserInfoModel {
    String AVATAR_URL = "avatar_url";
    String CITY = "city";
    String COUNTRY = "country";
    String CREATE_TABLE = "CREATE TABLE UserInfo (\n  uid INTEGER NOT NULL PRIMARY KEY,\n  yolo_id TEXT NOT NULL,\n  username TEXT NOT NULL,\n  gender INTEGER NOT NULL,\n  country TEXT NULL,\n  province TEXT NULL,\n  city TEXT NULL,\n  avatar_url TEXT NULL,\n  signature TEXT NULL\n)";
    String GENDER = "gender";
    /**
     * Drops the whole UserInfo table, discarding every stored row.
     */
    String MIGRATION_V3 = "DROP TABLE IF EXISTS UserInfo";
    String PROVINCE = "province";
    String SELECT_BY_UID = "SELECT *\nFROM UserInfo\nWHERE uid = ?";
    String SIGNATURE = "signature";
    String TABLE_NAME = "UserInfo";
    String UID = "uid";
    String USERNAME = "username";
    String YOLO_ID = "yolo_id";

    @Nullable
    String avatar_url();

    @Nullable
    String city();

    @Nullable
    String country();

    int gender();

    @Nullable
    String province();

    @Nullable
    String signature();

    long uid();

    @NonNull
    String username();

    @NonNull
    String yolo_id();

    /**
     * Binds one Creator so that Mapper can build the caller's chosen model type T.
     */
    final class Factory<T extends UserInfoModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(UserInfoModel model) {
            return new Marshal(model);
        }

        /**
         * The uid is written straight into the SQL text, so args stays empty and the statement has
         * no bound parameters. The single-entry set names UserInfo as the table the query reads.
         * For uid 42 the text ends in "WHERE uid = 42".
         */
        public SqlDelightStatement select_by_uid(long uid) {
            List<String> args = new ArrayList<>();
            return new SqlDelightStatement("SELECT *\nFROM UserInfo\nWHERE uid = " + uid,
                    args.toArray(new String[args.size()]), Collections.singleton("UserInfo"));
        }

        public Mapper<T> select_by_uidMapper() {
            return new Mapper<>(this);
        }
    }

    /**
     * Collects column values in one ContentValues. Each setter overwrites the value under its
     * column name and returns this for chaining.
     */
    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a null model nothing is copied and the values start empty; otherwise all nine
         * columns are filled from the model.
         */
        Marshal(@Nullable UserInfoModel model) {
            if (model != null) {
                uid(model.uid());
                yolo_id(model.yolo_id());
                username(model.username());
                gender(model.gender());
                country(model.country());
                province(model.province());
                city(model.city());
                avatar_url(model.avatar_url());
                signature(model.signature());
            }
        }

        /**
         * Returns the held instance itself, so later setter calls still change what the caller
         * has.
         */
        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal uid(long uid) {
            contentValues.put(UID, uid);
            return this;
        }

        public Marshal yolo_id(String yolo_id) {
            contentValues.put(YOLO_ID, yolo_id);
            return this;
        }

        public Marshal username(String username) {
            contentValues.put(USERNAME, username);
            return this;
        }

        public Marshal gender(int gender) {
            contentValues.put(GENDER, gender);
            return this;
        }

        public Marshal country(String country) {
            contentValues.put(COUNTRY, country);
            return this;
        }

        public Marshal province(String province) {
            contentValues.put(PROVINCE, province);
            return this;
        }

        public Marshal city(String city) {
            contentValues.put(CITY, city);
            return this;
        }

        public Marshal avatar_url(String avatar_url) {
            contentValues.put(AVATAR_URL, avatar_url);
            return this;
        }

        public Marshal signature(String signature) {
            contentValues.put(SIGNATURE, signature);
            return this;
        }
    }

    final class Mapper<T extends UserInfoModel> implements RowMapper<T> {
        private final Factory<T> userInfoModelFactory;

        public Mapper(Factory<T> userInfoModelFactory) {
            this.userInfoModelFactory = userInfoModelFactory;
        }

        /**
         * Columns 0 to 3 are NOT NULL and are read directly. Columns 4 to 8 are checked with
         * isNull first, so a SQL NULL becomes a Java null. The argument order must match
         * Creator.create.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return userInfoModelFactory.creator.create(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getInt(3), cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8));
        }
    }

    /**
     * Receives the columns in table order, uid first and signature last, and returns the caller's
     * model type.
     */
    interface Creator<T extends UserInfoModel> {
        T create(long uid, @NonNull String yolo_id, @NonNull String username, int gender,
                @Nullable String country, @Nullable String province, @Nullable String city,
                @Nullable String avatar_url, @Nullable String signature);
    }
}
