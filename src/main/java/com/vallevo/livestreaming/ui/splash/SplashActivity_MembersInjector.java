/*
 * Fills SplashActivity's injected fields from seven providers. The first four feed the base
 * activity's fields through BaseMvpActivity_MembersInjector, and the rest fill this activity's
 * eventBus, chatRepository, imNotificationManager and commonApi. create and the constructor only
 * store the providers; nothing is fetched until injectMembers runs, so every injection asks the
 * providers afresh. The static inject methods set one field each for callers that inject fields
 * separately.
 */
package com.vallevo.livestreaming.ui.splash;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  /**
   * One provider feeds two fields: the base activity's notification manager and this activity's
   * imNotificationManager.
   */
  private final Provider<IMNotificationManager> apiProvider;
  /**
   * Supplies the SessionManager that the base class stores through injectTokenUtils.
   */
  private final Provider<SessionManager> utilsProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<CommonApi> commonApiProvider;

  public SplashActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider, 
      Provider<BroadcastRepo> broadcastRepoProvider, 
      Provider<IMNotificationManager> apiProvider, 
      Provider<SessionManager> utilsProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ChatRepository> chatRepositoryProvider, 
      Provider<CommonApi> commonApiProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, on first use in injectMembers.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<GroupRepo> groupRepoProvider, 
      Provider<BroadcastRepo> broadcastRepoProvider, 
      Provider<IMNotificationManager> apiProvider, 
      Provider<SessionManager> utilsProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ChatRepository> chatRepositoryProvider, 
      Provider<CommonApi> commonApiProvider) {  
      // Each call builds a new injector around the same providers.
      return new SplashActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, apiProvider, utilsProvider, eventBusProvider, chatRepositoryProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    // A null activity is rejected before any provider is called, so no field is half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this activity's own fields.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, apiProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.eventBus = eventBusProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
    // Calls apiProvider.get() a second time, so imNotificationManager matches the base field only if that
    // provider is scoped.
    instance.imNotificationManager = apiProvider.get();
    // commonApi is later used by gotoHome to start the push service.
    instance.commonApi = commonApiProvider.get();
  }

  /**
   * Sets only eventBus; unlike injectMembers it leaves every other field untouched.
   */
  public static void injectEventBus(SplashActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectChatRepository(SplashActivity instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }

  /**
   * Fills only the activity's own field; the base class's notification manager is set separately
   * by BaseMvpActivity_MembersInjector.
   */
  public static void injectImNotificationManager(SplashActivity instance, Provider<IMNotificationManager> apiProvider) {
    instance.imNotificationManager = apiProvider.get();
  }

  public static void injectCommonApi(SplashActivity instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }
}
