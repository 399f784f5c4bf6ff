package com.vallevo.livestreaming.model.broadcast.livenotify;

import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.COLUMN_BC_ID;
import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.TABLE;

import com.g.a.c.a.ColumnAnnotation;
import com.g.a.c.a.TableAnnotation;

/**
 * Row type for the table named in LiveNotifyTableMeta; it holds a single broadcast id column, so
 * each row only records that an id is present.
 */
@TableAnnotation(a = TABLE)
public class LiveNotifyId {
    /**
     * Flagged as the key column; delete and update resolvers match rows on this same column.
     */
    @ColumnAnnotation(a = COLUMN_BC_ID, b = true)
    Long mBcId;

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
