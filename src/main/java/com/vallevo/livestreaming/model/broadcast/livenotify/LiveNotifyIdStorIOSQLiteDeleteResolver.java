/*
 * Builds the StorIO delete query for a LiveNotifyId, removing the live_notify_history row whose
 * bc_id equals the object's mBcId.
 */
package com.vallevo.livestreaming.model.broadcast.livenotify;

import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.COLUMN_BC_ID;
import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.TABLE;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class LiveNotifyIdStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<LiveNotifyId> {

    @Override
    @NonNull
    protected DeleteQuery mapToDeleteQuery(@NonNull LiveNotifyId subscriber) {
        // The id is bound through whereArgs to the single placeholder, not joined into the SQL
        // text; if more key columns are added, the where clause and the arguments must grow in
        // step.
        return DeleteQuery.builder().table(TABLE)
                .where(COLUMN_BC_ID + " = ?")
                .whereArgs(subscriber.mBcId)
                .build();
    }
}
