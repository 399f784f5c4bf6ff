/*
 * Defines the SQLite table of emoticons and converts its rows to and from model objects. Mapper
 * reads a row's six columns by position and passes them to the Factory's Creator. Marshal collects
 * column values in a ContentValues for a write. insert_emoticon builds a one-off INSERT text,
 * while Insert_emoticon compiles a fixed INSERT once and binds new values on each call. Mapper,
 * Insert_emoticon and insert_emoticon take the list column's ColumnAdapter from the Factory, and
 * Marshal gets it from the Factory's marshal methods, so the text a list is written as is the text
 * it is read back from.
 */
package com.vallevo.livestreaming.model.emoticon;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 表情表
 */
public interface EmoticonModel {

    // region SQL DESC

    public static final String TABLE_NAME = "Emoticons";

    /**
     * The database fills _id itself through AUTOINCREMENT, so both INSERT statements below leave
     * it out.
     */
    public static final String _ID = "_id";
    // 表情类型
    public static final String TYPE = "type";
    // 原始图片路径
    public static final String URL = "url";
    // GIF 图路径
    public static final String GIF_URL = "gif_url";
    // GIF 播放时长
    public static final String GIF_DURATION = "gif_duration";
    // 返回的结果图片路径
    public static final String RESULT_URLS = "result_urls";

    /**
     * The column order here fixes the cursor indexes that Mapper.map reads: _id 0, type 1, url 2,
     * gif_url 3, gif_duration 4, result_urls 5. Reordering columns breaks that mapping.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " (\n"
                    + "    " + _ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
                    + "    " + TYPE + " TEXT NOT NULL,\n"
                    + "    " + URL + " TEXT NOT NULL,\n"
                    + "    " + GIF_URL + " TEXT,\n"
                    + "    " + GIF_DURATION + " INTEGER NOT NULL,\n"
                    + "    " + RESULT_URLS + " TEXT\n"
                    + ")";

    /**
     * The WHERE 1 condition is always true, so every row is returned, with SELECT * giving columns
     * in table order.
     */
    public static final String SELECT_ALL = "SELECT *\n"
            + "FROM " + TABLE_NAME + "\n"
            + "WHERE 1";

    // endregion

    public abstract long _id();

    @NonNull
    public abstract String type();

    @NonNull
    public abstract String url();

    @Nullable
    public abstract String gif_url();

    public abstract long gif_duration();

    /**
     * Kept in the database as one TEXT value, encoded and decoded by the Factory's ColumnAdapter.
     */
    @Nullable
    public abstract List<String> result_urls();

    /**
     * Takes the values in table column order, and Mapper calls it once for each cursor row.
     */
    interface Creator<T extends EmoticonModel> {
        T create(long _id, @NonNull String type, @NonNull String url,
                 @Nullable String gif_url, long gif_duration, @Nullable List<String> result_urls);
    }

    public static final class Marshal {
        /**
         * Every setter writes into this one instance, and asContentValues returns it as is, so
         * setters called afterwards still change the returned values.
         */
        protected final ContentValues contentValues = new ContentValues();
        private final ColumnAdapter<List<String>, String> result_urlsAdapter;

        /**
         * With a non-null copy, all six columns are filled from it, including _id. With null, the
         * ContentValues stays empty until setters are called.
         */
        Marshal(@Nullable EmoticonModel copy, ColumnAdapter<List<String>, String> result_urlsAdapter) {
            this.result_urlsAdapter = result_urlsAdapter;
            if (copy != null) {
                _id(copy._id());
                type(copy.type());
                url(copy.url());
                gif_url(copy.gif_url());
                gif_duration(copy.gif_duration());
                result_urls(copy.result_urls());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal _id(long _id) {
            contentValues.put(_ID, _id);
            return this;
        }

        public Marshal type(String type) {
            contentValues.put(TYPE, type);
            return this;
        }

        public Marshal url(String url) {
            contentValues.put(URL, url);
            return this;
        }

        public Marshal gif_url(String gif_url) {
            contentValues.put(GIF_URL, gif_url);
            return this;
        }

        public Marshal gif_duration(long gif_duration) {
            contentValues.put(GIF_DURATION, gif_duration);
            return this;
        }

        /**
         * A null list stores an explicit NULL rather than leaving the key out, so a write with
         * these values sets the column to NULL.
         */
        public Marshal result_urls(@Nullable List<String> result_urls) {
            if (result_urls != null) {
                contentValues.put(RESULT_URLS, result_urlsAdapter.encode(result_urls));
            } else {
                contentValues.putNull(RESULT_URLS);
            }
            return this;
        }
    }

    public static final class Mapper<T extends EmoticonModel> implements RowMapper<T> {
        private final Factory<T> emoticonModelFactory;

        public Mapper(Factory<T> emoticonModelFactory) {
            this.emoticonModelFactory = emoticonModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // The isNull checks turn SQL NULL into Java null, and for column 5 they also keep null
            // from reaching the adapter's decode.
            return emoticonModelFactory.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.getLong(4),
                    cursor.isNull(5) ? null : emoticonModelFactory.result_urlsAdapter
                            .decode(cursor.getString(5))
            );
        }
    }

    /**
     * Holds the Creator and the list adapter that Mapper and Insert_emoticon read back from it.
     */
    public static final class Factory<T extends EmoticonModel> {
        public final Creator<T> creator;
        public final ColumnAdapter<List<String>, String> result_urlsAdapter;

        public Factory(Creator<T> creator, ColumnAdapter<List<String>, String> result_urlsAdapter) {
            this.creator = creator;
            this.result_urlsAdapter = result_urlsAdapter;
        }

        @Deprecated
        public Marshal marshal(EmoticonModel copy) {
            return new Marshal(copy, result_urlsAdapter);
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null, result_urlsAdapter);
        }

        public Mapper<T> select_allMapper() {
            return new Mapper<T>(this);
        }

        /**
         * Only non-null values get a placeholder, numbered on from 3. For example, gif_url null,
         * gif_duration 1500 and a non-null list give VALUES (?1, ?2, null, 1500, ?3) with
         * arguments type, url and the encoded list. gif_duration is written into the SQL text
         * itself, not bound.
         */
        @Deprecated
        public SqlDelightStatement insert_emoticon(@NonNull String type, @NonNull String url, @Nullable String gif_url, long gif_duration, @Nullable List<String> result_urls) {
            List<String> _args = new ArrayList<String>();
            // next placeholder index; nullable columns are inlined as null and take no index
            int currentIndex = 3;
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO Emoticons(type, url, gif_url, gif_duration, result_urls)\nVALUES (");
            sql.append('?').append(1);
            _args.add(type);
            sql.append(", ");
            sql.append('?').append(2);
            _args.add(url);
            sql.append(", ");
            if (gif_url == null) {
                sql.append("null");
            } else {
                sql.append('?').append(currentIndex++);
                _args.add(gif_url);
            }
            sql.append(", ");
            sql.append(gif_duration);
            sql.append(", ");
            if (result_urls == null) {
                sql.append("null");
            } else {
                sql.append('?').append(currentIndex++);
                _args.add(result_urlsAdapter.encode(result_urls));
            }
            sql.append(")");
            // Holds the SQL, the arguments in placeholder order and the name of the single table
            // it writes.
            return new SqlDelightStatement(sql.toString(), _args.toArray(new String[_args.size()]), Collections.<String>singleton(EmoticonModel.TABLE_NAME));
        }
    }

    /**
     * Compiles its statement once, against the database passed in. bind must be called to set
     * values before each execution.
     */
    public static final class Insert_emoticon extends SqlDelightCompiledStatement.Insert {
        private final Factory<? extends EmoticonModel> emoticonModelFactory;

        public Insert_emoticon(SQLiteDatabase database, Factory<? extends EmoticonModel> emoticonModelFactory) {
            // All five placeholders are fixed, so null values are bound with bindNull instead of
            // being written into the SQL text.
            super(EmoticonModel.TABLE_NAME, database.compileStatement("INSERT INTO Emoticons(type, url, gif_url, gif_duration, result_urls)\nVALUES (?, ?, ?, ?, ?)"));
            this.emoticonModelFactory = emoticonModelFactory;
        }

        /**
         * Every call sets all five bindings, so no value is left over from an earlier call.
         */
        public void bind(@NonNull String type, @NonNull String url, @Nullable String gif_url, long gif_duration, @Nullable List<String> result_urls) {
            program.bindString(1, type);
            program.bindString(2, url);
            if (gif_url == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, gif_url);
            }
            program.bindLong(4, gif_duration);
            if (result_urls == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, emoticonModelFactory.result_urlsAdapter.encode(result_urls));
            }
        }
    }
}
