/*
 * Declares the singleton Dagger graph. The listed modules supply the bindings, and each
 * no-argument method exposes one of them so that code holding the component, or a component
 * depending on it, can obtain the object. The component carries @Singleton, so each binding scoped
 * @Singleton in those modules is created once per component instance and shared by its callers.
 * The single inject method fills a BaseService's @Inject members from the same graph.
 */
package com.vallevo.livestreaming.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.Component;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.app.ApplicationModule;
import com.vallevo.common.base.BaseService;
import com.vallevo.common.model.ModelBaseModule;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.YLAuthInterceptor;
import com.vallevo.livestreaming.model.ModelConfigModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;

import tv.evrovel.chat.api.ChatModule;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Desc: 应用级组件, 提供网络、数据库、事件总线与 IM 等全局依赖; 其余组件都依赖它
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        ModelBaseModule.class,
        GsonModule.class,
        ModelConfigModule.class,
        AppConfigModule.class,
        UserInfoModule.class,
        GroupInfoModule.class,
        CommonApiModule.class,
        ChatModule.class,
        BlacklistsApiModule.class,
        BcInfoModule.class
})
public interface ApplicationComponent {

    // Fills the @Inject members of the given service. It must run before the service reads those
    // members.
    void inject(BaseService baseWebSocketService);

    Application application();

    Resources resources();

    Context context();

    Gson gson();

    Retrofit retrofit();

    EventBus eventBus();

    YLAuthInterceptor authInterceptor();

    ChatRepository imProvider();

    IMNotificationManager imNotificationManager();

    BriteDatabase briteDatabase();

    GroupRepo groupRepo();

    BroadcastRepo broadcastRepo();

    SessionManager tokenUtils();

    NetUtils netUtils();

    DateTimeFormatter dateTimeFormatter();

    // A component that declares this one as a dependency sees only the types exposed here. Adding
    // a binding to a module does not by itself make it reachable from such a component.
    SQLiteOpenHelper sqliteOpenHelper();
}
