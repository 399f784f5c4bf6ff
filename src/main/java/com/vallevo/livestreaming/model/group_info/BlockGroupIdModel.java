/*
 * Describes the BlockGroupId table: its schema, the SQL strings used to read it, and helpers that
 * turn rows into objects and objects into ContentValues. A Factory holds a Creator, and its
 * Mappers call that Creator with column 0 of each row. Marshal builds the ContentValues an insert
 * needs.
 */
package com.vallevo.livestreaming.model.group_info;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface BlockGroupIdModel {

    String TABLE_NAME = "BlockGroupId";

    String ID = "id";

    /**
     * id is the only column and the primary key, so each group id appears at most once. Inserting
     * an existing id conflicts unless the caller picks a conflict strategy.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE " + TABLE_NAME + " (\n"
            + "  " + ID + " INTEGER NOT NULL PRIMARY KEY\n"
            + ")";

    /**
     * The caller binds the single ?, for example String.valueOf(7) to match the row with id 7.
     */
    String SELECT_ID = "SELECT *\n"
            + "FROM " + TABLE_NAME + "\n"
            + "WHERE " + ID + " = ?";

    /**
     * WHERE 1 is always true, so this selects every row.
     */
    String SELECT_ALL = "SELECT *\n"
            + "FROM " + TABLE_NAME + "\n"
            + "WHERE 1";

    long id();

    /**
     * Builds a row object from the column values read by {@link Mapper}.
     */
    interface Creator<T extends BlockGroupIdModel> {

        T create(long id);
    }

    /**
     * Collects column values of the 'BlockGroupId' table into {@link ContentValues}.
     */
    final class Marshal {

        /**
         * asContentValues returns this same instance, so calling id again after taking it changes
         * values already handed out.
         */
        protected final ContentValues contentValues = new ContentValues();

        Marshal(@Nullable BlockGroupIdModel copy) {
            if (copy != null) {
                id(copy.id());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal id(long id) {
            contentValues.put(ID, id);
            return this;
        }
    }

    final class Factory<T extends BlockGroupIdModel> {

        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(BlockGroupIdModel copy) {
            return new Marshal(copy);
        }

        /**
         * Unlike SELECT_ID, this writes the id into the SQL text, giving "WHERE id = 7" for 7, and
         * leaves the argument array empty. The table-name set names the table this statement
         * reads.
         */
        public SqlDelightStatement select_id(long id) {
            List<String> args = new ArrayList<>();
            return new SqlDelightStatement(
                    "SELECT *\n" +
                            "FROM " + TABLE_NAME + "\n" +
                            "WHERE " + ID + " = " + String.valueOf(id),
                    args.toArray(new String[args.size()]), Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> select_idMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }
    }

    final class Mapper<T extends BlockGroupIdModel> implements RowMapper<T> {

        private final Factory<T> blockGroupIdModelFactory;

        public Mapper(Factory<T> blockGroupIdModelFactory) {
            this.blockGroupIdModelFactory = blockGroupIdModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {

            // Column 0 is id because the table has one column and both queries select *.
            return blockGroupIdModelFactory.creator.create(
                    cursor.getLong(0)
            );
        }
    }
}
