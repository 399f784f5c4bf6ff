/*
 * Fills the dependency fields of a LoginActivity from seven providers. injectMembers first fills
 * the fields inherited from the base activity through BaseMvpActivity_MembersInjector, then the
 * activity's own eventBus, chatRepository, loginHelper and commonApi. The instance must not be
 * null: injectMembers throws NullPointerException before it touches any field. The static inject
 * methods each set one of the activity's own fields, and create only wraps the constructor.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public final class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  /**
   * This provider feeds two fields: the base activity's IMNotificationManager and this activity's
   * loginHelper.
   */
  private final Provider<IMNotificationManager> appManagerProvider;

  /**
   * This provider is passed to the base injector's injectTokenUtils, so a SessionManager fills the
   * token-utils field.
   */
  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CommonApi> commonApiProvider;

  public LoginActivityMembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> appManagerProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CommonApi> commonApiProvider) {
    // The null checks use assert, which runs only with assertions enabled; otherwise a null
    // provider fails when injectMembers calls it.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> appManagerProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CommonApi> commonApiProvider) {
    return new LoginActivityMembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        appManagerProvider,
        utilsProvider,
        eventBusProvider,
        chatRepositoryProvider,
        commonApiProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the activity's own. The four base helpers receive the
    // provider objects themselves rather than resolved values.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, appManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.eventBus = eventBusProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
    // appManagerProvider.get() is called a second time here, after the base injection, so whether
    // loginHelper and the base IMNotificationManager hold the same object depends on the provider.
    instance.loginHelper = appManagerProvider.get();
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectEventBus(LoginActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectChatRepository(
      LoginActivity instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }

  /**
   * Sets loginHelper from the IMNotificationManager provider, the same assignment that
   * injectMembers makes.
   */
  public static void injectAppManager(
      LoginActivity instance, Provider<IMNotificationManager> appManagerProvider) {
    instance.loginHelper = appManagerProvider.get();
  }

  public static void injectCommonApi(LoginActivity instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }
}
