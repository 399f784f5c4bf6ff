package com.vallevo.livestreaming.model.di;

import android.content.Context;

import com.g.a.c.b.b_2;
import com.g.a.c.c_2;
import com.g.a.c.d_2;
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

/**
 * Lazily creates one StorIO instance for the process and registers mappings for User,
 * LiveNotifyId, Group and MemberRecord.
 */
final class StorIOProvider {

    /**
     * The field is volatile so the double-checked lock below publishes a fully built instance to
     * other threads.
     */
    private volatile static d_2 INSTANCE;

    /**
     * Only the first caller's context is used to open the database. Contexts passed on later calls
     * are ignored.
     */
    static d_2 getStorIO(Context context){
        // This first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from building the instance twice.
        if(INSTANCE == null){
            synchronized (StorIOProvider.class){
                if(INSTANCE == null){
                    // Each type gets its own put, get and delete resolvers. A type that is not
                    // registered here has no mapping in this instance.
                    INSTANCE = b_2.f()
                            .a(new ProductionSQLiteOpenHelper(context))
                            .a(User.class,c_2.d()
                                    .a(new UserStorIOSQLitePutResolver())
                                    .a(new UserStorIOSQLiteGetResolver())
                                    .a(new UserStorIOSQLiteDeleteResolver())
                                    .a()
                            ).a(LiveNotifyId.class,c_2.d()
                                    .a(new LiveNotifyIdStorIOSQLitePutResolver())
                                    .a(new LiveNotifyIdStorIOSQLiteGetResolver())
                                    .a(new LiveNotifyIdStorIOSQLiteDeleteResolver())
                                    .a()
                            ).a(Group.class,c_2.d()
                                    .a(new GroupStorIOSQLitePutResolver())
                                    .a(new GroupStorIOSQLiteGetResolver())
                                    .a(new GroupStorIOSQLiteDeleteResolver())
                                    .a()
                            ).a(MemberRecord.class,c_2.d()
                                    .a(new MemberRecordStorIOSQLitePutResolver())
                                    .a(new MemberRecordStorIOSQLiteGetResolver())
                                    .a(new MemberRecordStorIOSQLiteDeleteResolver())
                                    .a()
                            ).a();
                }
            }
        }
        return INSTANCE;
    }

    private StorIOProvider(){}
}
