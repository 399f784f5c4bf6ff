/*
 * Builds one process-wide Retrofit RestAdapter from a RestApiConfig. When the class loads, a
 * static block scans nine API interfaces and collects the path and type of each method marked with
 * BaseAuthMac. That set, together with the config's flags, credentials and user agent, configures
 * the request interceptor. getInstance creates the provider once with double-checked locking, so
 * only the first config takes effect. getRestAdapter returns the adapter built in the constructor.
 */
package com.vallevo.livestreaming.model.di;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.BaseAuthMac;
import com.vallevo.common.utils.net.CustomGsonConverter;
import com.vallevo.common.utils.net.RestApiMacAdvanceInterceptor;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.model.RetrofitStethoLogger;
import com.vallevo.livestreaming.model.auth.TokenApi;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.broadcast.BroadcastApi;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.friendship.FriendShipApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.search.SearchApi;
import com.vallevo.livestreaming.model.user.UserApi;
import com.vallevo.livestreaming.model.utils.RetrofitErrorHandler;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit.RestAdapter;
import retrofit.android.AndroidApacheClient;

final class YoloRestAdapterProvider {

    /**
     * Volatile lets the unlocked check in getInstance safely see a fully constructed provider.
     */
    private static volatile YoloRestAdapterProvider sInstance;

    private RestAdapter mRestAdapter;

    /**
     * A LinkedHashSet keeps insertion order, so the static block scans the interfaces in the order
     * they are added below.
     */
    static final Set<Class> REST_API_INTERFACES = new LinkedHashSet<>();

    static final Set<RetrofitUtils.MethodPathAndType> BASE_AUTH_MAC_METHODS = new LinkedHashSet<>();
    static {

        REST_API_INTERFACES.add(TokenApi.class);
        REST_API_INTERFACES.add(BlacklistsApi.class);
        REST_API_INTERFACES.add(BroadcastApi.class);
        REST_API_INTERFACES.add(CommonApi.class);
        REST_API_INTERFACES.add(ContactApi.class);
        REST_API_INTERFACES.add(FriendShipApi.class);
        REST_API_INTERFACES.add(MultiMediaApi.class);
        REST_API_INTERFACES.add(SearchApi.class);
        REST_API_INTERFACES.add(UserApi.class);

        for (Class clazz : REST_API_INTERFACES){

            // getDeclaredMethods returns only methods declared directly on the interface.
            // Annotated methods inherited from a super-interface are not collected.
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                if (method.isAnnotationPresent(BaseAuthMac.class)){
                    RetrofitUtils.MethodPathAndType methodPathAndType = RetrofitUtils.getMethodPathAndType(method);
                    // Annotated methods for which getMethodPathAndType returns null get no entry
                    // in the set.
                    if (methodPathAndType != null){
                        BASE_AUTH_MAC_METHODS.add(methodPathAndType);
                    }
                }
            }
        }
    }

    /**
     * Reached only through getInstance. The adapter converts JSON with the shared Gson from
     * GsonProvider.
     */
    private YoloRestAdapterProvider(RestApiConfig config){
        Gson gson = GsonProvider.getInstance().getGson();
        // The interceptor receives the static set itself, after the static block has already
        // filled it.
        final RestApiMacAdvanceInterceptor interceptor =
                new RestApiMacAdvanceInterceptor(
                        BASE_AUTH_MAC_METHODS,
                        config.apiMacEnabled(),
                        config.apiDeviceIdEnabled(),
                        config.basicAuthClientId(),
                        config.basicAuthClientPass(),
                        config.userAgent()
                );
        mRestAdapter = new RestAdapter.Builder()
                .setEndpoint(config.apiBaseUrl())
                .setConverter(new CustomGsonConverter(gson))
                .setErrorHandler(new RetrofitErrorHandler())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RetrofitStethoLogger(config.showLog()))
                .setRequestInterceptor(interceptor)
                .setClient(new AndroidApacheClient())
                .build();
    }

    /**
     * Once an instance exists, config is ignored. A later call with a different base URL still
     * returns the adapter for the first URL. If the constructor throws, sInstance stays null and
     * the next call retries.
     */
    static YoloRestAdapterProvider getInstance(RestApiConfig config){
        if(sInstance == null){
            synchronized (YoloRestAdapterProvider.class){
                if(sInstance == null){
                    sInstance = new YoloRestAdapterProvider(config);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the one adapter built in the constructor for the lifetime of this provider.
     */
    RestAdapter getRestAdapter(){
        return mRestAdapter;
    }
}
