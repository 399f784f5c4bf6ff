/*
 * Implements Factory for the presenter by pulling an EventBus and a CommonApi from their providers
 * on every get and passing them to SystemMessageModule.providePresenter. The create method is what
 * DaggerSystemMessageComponent calls. The static proxy calls the module directly, skipping the
 * null check.
 */
package com.vallevo.livestreaming.ui.systemmessage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessagePresenter;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProvidePresenterFactory implements Factory<SystemMessagePresenter> {
    private final SystemMessageModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CommonApi> commonApiProvider;

    /**
     * The asserts only run when the JVM has assertions enabled; otherwise null arguments are
     * stored and fail later in get.
     */
    public ProvidePresenterFactory(SystemMessageModule module, Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider) {
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public SystemMessagePresenter get() {
        // Both providers are resolved on each call, so each get builds a new presenter, and a null
        // from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(eventBusProvider.get(), commonApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SystemMessagePresenter> create(SystemMessageModule module, Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider) {
        return new ProvidePresenterFactory(module, eventBusProvider, commonApiProvider);
    }

    /**
     * Proxies {@link SystemMessageModule#providePresenter(EventBus, CommonApi)}.
     */
    public static SystemMessagePresenter provideSystemMessagePresenter(
            SystemMessageModule instance, EventBus eventBus, CommonApi commonApi) {
        // Unlike get, this path does not check the returned presenter for null.
        return instance.providePresenter(eventBus, commonApi);
    }
}
