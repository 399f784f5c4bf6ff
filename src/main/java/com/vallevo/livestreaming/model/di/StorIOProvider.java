/*
 * Builds one process-wide StorIOSQLite over the production SQLite helper. It registers put, get
 * and delete resolvers for four model types: User, LiveNotifyId, Group and MemberRecord. getStorIO
 * uses double-checked locking on a volatile field, so concurrent first calls still build a single
 * instance and later calls return it without taking the lock.
 */
package com.vallevo.livestreaming.model.di;

import android.content.Context;

import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;
import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyId;
import com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyIdStorIOSQLiteDeleteResolver;
import com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyIdStorIOSQLiteGetResolver;
import com.vallevo.livestreaming.model.broadcast.livenotify.LiveNotifyIdStorIOSQLitePutResolver;
import com.vallevo.livestreaming.model.group.Group;
import com.vallevo.livestreaming.model.group.GroupStorIOSQLiteDeleteResolver;
import com.vallevo.livestreaming.model.group.GroupStorIOSQLiteGetResolver;
import com.vallevo.livestreaming.model.group.GroupStorIOSQLitePutResolver;
import com.vallevo.livestreaming.model.group.MemberRecord;
import com.vallevo.livestreaming.model.group.MemberRecordStorIOSQLiteDeleteResolver;
import com.vallevo.livestreaming.model.group.MemberRecordStorIOSQLiteGetResolver;
import com.vallevo.livestreaming.model.group.MemberRecordStorIOSQLitePutResolver;
import com.vallevo.livestreaming.model.user.User;
import com.vallevo.livestreaming.model.user.UserStorIOSQLiteDeleteResolver;
import com.vallevo.livestreaming.model.user.UserStorIOSQLiteGetResolver;
import com.vallevo.livestreaming.model.user.UserStorIOSQLitePutResolver;
import com.vallevo.livestreaming.model.utils.ProductionSQLiteOpenHelper;

final class StorIOProvider {

    /**
     * Volatile is required so a thread that sees a non-null value in the unlocked check also sees
     * the fully built object.
     */
    private volatile static StorIOSQLite INSTANCE;

    /**
     * The context is used only by the call that builds the instance. Contexts passed on later
     * calls are ignored.
     */
    static StorIOSQLite getStorIO(Context context){
        if(INSTANCE == null){
            // The second check inside the lock covers a thread that waited while another thread
            // finished building the instance.
            synchronized (StorIOProvider.class){
                if(INSTANCE == null){
                    // The field is assigned only after the whole builder chain completes. If
                    // anything in it throws, INSTANCE stays null and the next call tries again.
                    INSTANCE = DefaultStorIOSQLite.builder()
                            .sqliteOpenHelper(new ProductionSQLiteOpenHelper(context))
                            .addTypeMapping(User.class,SQLiteTypeMapping.<User>builder()
                                    .putResolver(new UserStorIOSQLitePutResolver())
                                    .getResolver(new UserStorIOSQLiteGetResolver())
                                    .deleteResolver(new UserStorIOSQLiteDeleteResolver())
                                    .build()
                            ).addTypeMapping(LiveNotifyId.class,SQLiteTypeMapping.<LiveNotifyId>builder()
                                    .putResolver(new LiveNotifyIdStorIOSQLitePutResolver())
                                    .getResolver(new LiveNotifyIdStorIOSQLiteGetResolver())
                                    .deleteResolver(new LiveNotifyIdStorIOSQLiteDeleteResolver())
                                    .build()
                            ).addTypeMapping(Group.class,SQLiteTypeMapping.<Group>builder()
                                    .putResolver(new GroupStorIOSQLitePutResolver())
                                    .getResolver(new GroupStorIOSQLiteGetResolver())
                                    .deleteResolver(new GroupStorIOSQLiteDeleteResolver())
                                    .build()
                            ).addTypeMapping(MemberRecord.class,SQLiteTypeMapping.<MemberRecord>builder()
                                    .putResolver(new MemberRecordStorIOSQLitePutResolver())
                                    .getResolver(new MemberRecordStorIOSQLiteGetResolver())
                                    .deleteResolver(new MemberRecordStorIOSQLiteDeleteResolver())
                                    .build()
                            ).build();
                }
            }
        }
        return INSTANCE;
    }

    private StorIOProvider(){}
}
