/*
 * Row model for the StorIO table live_notify_history, holding only a broadcast id, which is also
 * the table's key column.
 */
package com.vallevo.livestreaming.model.broadcast.livenotify;

import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.COLUMN_BC_ID;
import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.TABLE;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = TABLE)
public class LiveNotifyId {
    /**
     * mBcId is package-private so the three resolvers can read and set it directly, without the
     * accessors.
     */
    @StorIOSQLiteColumn(name = COLUMN_BC_ID, key = true)
    Long mBcId;

    /**
     * The get resolver uses this constructor and fills mBcId afterwards.
     */
    public LiveNotifyId() {
    }

    public LiveNotifyId(Long bcId) {
        mBcId = bcId;
    }


    public Long getBcId() {
        return mBcId;
    }

    public void setBcId(Long bcId) {
        mBcId = bcId;
    }
}
