/*
 * Builds EasemobIMProvider instances for Dagger from seven injected providers. On each call, get
 * and createService pull a value from every Provider and construct a new EasemobIMProvider, so no
 * instance is cached here. The static create wraps the providers in a new factory. The static
 * provide builds a provider straight from ready values.
 */
package tv.evrovel.chat.api;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that creates {@link EasemobIMProvider} instances.
 */
public final class ServiceFactory implements Factory {

    /**
     * Each Provider is queried anew on every createService call; whether it hands back the same
     * object each time depends on its binding.
     */
    private final Provider<Resources> resources;
    private final Provider<Gson> gson;
    private final Provider<UserRepo> userRepo;
    private final Provider<GroupRepo> groupRepo;
    private final Provider<CommonApi> commonApi;
    private final Provider<EventBus> eventBus;
    private final Provider<NetUtils> netUtils;

    @Override
    public Object get() {
        // get returns Object because Factory is implemented raw here; the returned value is always
        // a new EasemobIMProvider.
        return createService();
    }

    public ServiceFactory(
            Provider<Resources> resources,
            Provider<Gson> gson,
            Provider<UserRepo> userRepo,
            Provider<GroupRepo> groupRepo,
            Provider<CommonApi> commonApi,
            Provider<EventBus> eventBus,
            Provider<NetUtils> netUtils) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails with NullPointerException at the first createService call.
        assert resources != null;
        this.resources = resources;
        assert gson != null;
        this.gson = gson;
        assert userRepo != null;
        this.userRepo = userRepo;
        assert groupRepo != null;
        this.groupRepo = groupRepo;
        assert commonApi != null;
        this.commonApi = commonApi;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert netUtils != null;
        this.netUtils = netUtils;
    }

    public EasemobIMProvider createService() {
        // Values are drawn in EasemobIMProvider's constructor order: resources, gson, user repo,
        // group repo, common api, event bus, net utils.
        return new EasemobIMProvider(resources.get(), gson.get(), userRepo.get(),
                groupRepo.get(), commonApi.get(), eventBus.get(), netUtils.get());
    }

    /**
     * Returns the raw ServiceFactory as Factory<EasemobIMProvider> through an unchecked
     * conversion; its get still returns Object.
     */
    public static Factory<EasemobIMProvider> create(Provider<Resources> resources,
                                                    Provider<Gson> gson,
                                                    Provider<UserRepo> userRepo,
                                                    Provider<GroupRepo> groupRepo,
                                                    Provider<CommonApi> commonApi,
                                                    Provider<EventBus> eventBus,
                                                    Provider<NetUtils> netUtils) {
        return new ServiceFactory(resources, gson, userRepo, groupRepo, commonApi, eventBus, netUtils);
    }

    public static EasemobIMProvider provide(Resources resources,
                                            Gson gson,
                                            UserRepo userRepo,
                                            GroupRepo groupRepo,
                                            CommonApi commonApi,
                                            EventBus eventBus,
                                            NetUtils netUtils) {
        // Skips the providers and the null asserts entirely, so the caller must supply every value
        // ready to use.
        return new EasemobIMProvider(resources, gson, userRepo, groupRepo, commonApi, eventBus, netUtils);
    }
}
