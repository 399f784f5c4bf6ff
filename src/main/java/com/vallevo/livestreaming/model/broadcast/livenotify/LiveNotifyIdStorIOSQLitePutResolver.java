/*
 * Maps a LiveNotifyId to StorIO insert and update queries and to the values they write, so putting
 * an object stores its bc_id in live_notify_history. DefaultPutResolver runs the update query
 * first and inserts only when no row was updated, so putting an id that is already stored leaves a
 * single row.
 */
package com.vallevo.livestreaming.model.broadcast.livenotify;

import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.COLUMN_BC_ID;
import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.TABLE;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class LiveNotifyIdStorIOSQLitePutResolver extends DefaultPutResolver<LiveNotifyId> {

    @Override
    @NonNull
    protected InsertQuery mapToInsertQuery(@NonNull LiveNotifyId subscriber) {
        // The insert needs only the table name; the row's values come from mapToContentValues.
        return InsertQuery.builder().table(TABLE).build();
    }

    @Override
    @NonNull
    protected UpdateQuery mapToUpdateQuery(@NonNull LiveNotifyId subscriber) {
        // The update matches on the key column, which is what lets a repeated put find the
        // existing row.
        return UpdateQuery.builder().table(TABLE)
                .where(COLUMN_BC_ID + " = ?")
                .whereArgs(subscriber.mBcId)
                .build();
    }

    @Override
    @NonNull
    public ContentValues mapToContentValues(@NonNull LiveNotifyId subscriber) {
        // A capacity of 1 matches the single column written.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(COLUMN_BC_ID, subscriber.mBcId);
        return contentValues;
    }
}
