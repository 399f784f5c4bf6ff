/*
 * Turns one cursor row of live_notify_history into a LiveNotifyId by reading its bc_id column.
 */
package com.vallevo.livestreaming.model.broadcast.livenotify;

import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.COLUMN_BC_ID;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class LiveNotifyIdStorIOSQLiteGetResolver extends DefaultGetResolver<LiveNotifyId> {

    @Override
    @NonNull
    public LiveNotifyId mapFromCursor(@NonNull Cursor cursor) {
        LiveNotifyId subscriber = new LiveNotifyId();
        // The column index is looked up by name for each row, so the query's column order does not
        // matter.
        subscriber.mBcId = cursor.getLong(cursor.getColumnIndex(COLUMN_BC_ID));
        return subscriber;
    }
}
