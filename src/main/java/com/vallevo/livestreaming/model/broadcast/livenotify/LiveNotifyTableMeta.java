/*
 * Holds the table name, the key column name and a select-all query, shared by the model and its
 * resolvers.
 */
package com.vallevo.livestreaming.model.broadcast.livenotify;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;

public final class LiveNotifyTableMeta {

    @NonNull
    public static final String TABLE = "live_notify_history";

    @NonNull
    public static final String COLUMN_BC_ID = "bc_id";

    @NonNull
    public static final Query QUERY_ALL = Query.builder().table(TABLE).build();

    private LiveNotifyTableMeta() {
        // The constructor throws even though it is private, so reflection cannot create an
        // instance either.
        throw new IllegalStateException("No instances please");
    }
}
