/*
 * Dagger factory for LuckyMoneyPresenter. Each get call takes a fresh EventBus, BroadcastApi and
 * Gson from the providers, constructs the presenter and then runs the members injector on it.
 * create is the static way to obtain the factory.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LuckyMoneyPresenter_Factory implements Factory<LuckyMoneyPresenter> {
  private final MembersInjector<LuckyMoneyPresenter> membersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<BroadcastApi> apiProvider;
  private final Provider<Gson> gsonProvider;

  public LuckyMoneyPresenter_Factory(MembersInjector<LuckyMoneyPresenter> membersInjector, Provider<EventBus> busProvider, Provider<BroadcastApi> apiProvider, Provider<Gson> gsonProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LuckyMoneyPresenter get() {  
    // Constructor injection happens first and field injection second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new LuckyMoneyPresenter(busProvider.get(), apiProvider.get(), gsonProvider.get()));
  }

  public static Factory<LuckyMoneyPresenter> create(MembersInjector<LuckyMoneyPresenter> membersInjector, Provider<EventBus> busProvider, Provider<BroadcastApi> apiProvider, Provider<Gson> gsonProvider) {  
    return new LuckyMoneyPresenter_Factory(membersInjector, busProvider, apiProvider, gsonProvider);
  }
}
