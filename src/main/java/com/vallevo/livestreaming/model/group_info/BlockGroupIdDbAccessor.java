/*
 * Keeps a local SQLite set of blocked group ids through a BriteDatabase, with one row per id in
 * the BlockGroupId table. Blocking inserts a row and unblocking deletes it. Lookups read rows back
 * through the model's SQL strings and row mapper.
 */
package com.vallevo.livestreaming.model.group_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BlockGroupIdDbAccessor {

    private static final BlockGroupIdModel.Factory<BlockGroupId> FACTORY = new BlockGroupIdModel
            .Factory<>(BlockGroupId::new);

    /**
     * Shared by every accessor; turns one row of SELECT_ALL into a BlockGroupId whose id is then
     * unwrapped.
     */
    private static final RowMapper<BlockGroupId> MAPPER = FACTORY.select_allMapper();

    private final BriteDatabase mBriteDatabase;

    @Inject
    BlockGroupIdDbAccessor(BriteDatabase mBriteDatabase) {
        this.mBriteDatabase = mBriteDatabase;
    }

    public void unBlock(long groupId) {
        // Deleting an id that has no row matches nothing and leaves the table unchanged.
        mBriteDatabase.delete(BlockGroupIdModel.TABLE_NAME, BlockGroupIdModel.ID + " = ?", String.valueOf(groupId));
    }

    public boolean isBlocked(long id) {
        // True when at least one row matches the id. The cursor is closed in finally even if
        // moveToFirst throws.
        Cursor cursor = mBriteDatabase.query(BlockGroupIdModel.SELECT_ID, String.valueOf(id));
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void updateBlockStatus(long id, boolean isBlocked) {
        if (isBlocked) {
            block(id);
        } else {
            unBlock(id);
        }
    }

    public void block(long groupId) {
        // The id is the primary key, so CONFLICT_REPLACE makes a second block of the same id
        // replace the row rather than fail or add a duplicate.
        mBriteDatabase.insert(BlockGroupIdModel.TABLE_NAME, FACTORY.marshal(new BlockGroupId(groupId))
                .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Long> getAll() {
        Cursor cursor = mBriteDatabase.query(BlockGroupIdModel.SELECT_ALL);
        try {
            List<Long> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                BlockGroupId id = MAPPER.map(cursor);
                ids.add(id.id());
            }
            return ids;
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds to the stored set without removing ids absent from the list. Each id is a separate
     * insert, and repeated ids are absorbed by the replace conflict strategy.
     */
    public void putAll(@Nonnull List<Long> ids) {
        for (long id : ids) {
            block(id);
        }
    }
}
