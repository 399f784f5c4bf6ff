package com.vallevo.livestreaming.model.broadcast.livenotify;

import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.COLUMN_BC_ID;
import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.TABLE;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.c.d.PutResolver;
import com.g.a.c.d.InsertQuery;
import com.g.a.c.d.UpdateQuery;

/**
 * Insert targets the table alone, while update matches on bc_id, so the id serves as the identity
 * of a row.
 */
public class LiveNotifyIdStorIOSQLitePutResolver extends PutResolver<LiveNotifyId> {

    @Override
    @NonNull
    protected InsertQuery mapToInsertQuery(@NonNull LiveNotifyId subscriber) {
        return InsertQuery.c().a(TABLE).a();
    }

    @Override
    @NonNull
    protected UpdateQuery mapToUpdateQuery(@NonNull LiveNotifyId subscriber) {
        // Updates rows whose bc_id matches; when none match, the put resolver can fall back to the
        // insert query.
        return UpdateQuery.d().a(TABLE)
                .a(COLUMN_BC_ID + " = ?")
                .a(subscriber.mBcId)
                .a();
    }

    @Override
    @NonNull
    public ContentValues mapToContentValues(@NonNull LiveNotifyId subscriber) {
        // Capacity 1 because bc_id is the only column stored.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(COLUMN_BC_ID, subscriber.mBcId);
        return contentValues;
    }
}
