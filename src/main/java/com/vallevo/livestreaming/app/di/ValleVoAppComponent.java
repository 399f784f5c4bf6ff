/*
 * Declares the app-level component that depends on ApplicationComponent, draws on five modules and
 * lives in ApplicationScope. It injects ValleVoApp and re-exposes ApplicationComponent's objects
 * plus a LocationRepository to whatever depends on it. DaggerValleVoAppComponent implements it,
 * forwarding most accessors to ApplicationComponent.
 */
package com.vallevo.livestreaming.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.Component;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.app.ApplicationScope;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.push.jpush.JPushModule;
import com.vallevo.livestreaming.push.mipush.MiPushModule;
import com.vallevo.livestreaming.ui.profile.location.LocationModule;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Desc: app 层的大管家
 */
@Component(modules = {
        BlacklistsApiModule.class,
        JPushModule.class,
        MiPushModule.class,
        LocationModule.class,
        UserInfoModule.class
},
        dependencies = ApplicationComponent.class)
@ApplicationScope
public interface ValleVoAppComponent {

    // Fills ValleVoApp's injected fields; call it after building the component and before those
    // fields are read.
    void inject(ValleVoApp app);

    // Backed by a DoubleCheck provider, so every call returns the same LocationRepository for one
    // component instance.
    LocationRepository locationManager();

    // These accessors pass ApplicationComponent's objects through unchanged; a null from it raises
    // NullPointerException.
    Application application();
    Resources resources();
    Context context();
    Gson gson();
    Retrofit retrofit();
    EventBus eventBus();
    GroupRepo groupRepo();
    ChatRepository imProvider();
    BriteDatabase briteDatabase();
    IMNotificationManager imNotificationManager();
    SessionManager tokenUtils();
    NetUtils netUtils();
}
