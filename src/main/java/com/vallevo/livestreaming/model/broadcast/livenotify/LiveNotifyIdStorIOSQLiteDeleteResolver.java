package com.vallevo.livestreaming.model.broadcast.livenotify;

import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.COLUMN_BC_ID;
import static com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyTableMeta.TABLE;

import android.support.annotation.NonNull;

import com.g.a.c.c.a.DeleteResolver;
import com.g.a.c.d.DeleteQuery;

public class LiveNotifyIdStorIOSQLiteDeleteResolver extends DeleteResolver<LiveNotifyId> {

    @Override
    @NonNull
    protected DeleteQuery mapToDeleteQuery(@NonNull LiveNotifyId subscriber) {
        // Removes only rows whose bc_id equals this object's id; a null id binds null, which "= ?"
        // in SQL never matches.
        return DeleteQuery.d().a(TABLE)
                .a(COLUMN_BC_ID + " = ?")
                .a(subscriber.mBcId)
                .a();
    }
}
