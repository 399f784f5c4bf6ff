/*
 * Dagger Factory that builds IMNotificationManager from seven Providers, one for each constructor
 * argument. get delegates to newInstance, which calls every Provider once and builds a new
 * manager, so each get call returns a new object unless something outside caches it. The static
 * create wraps providers in a factory, while the static newInstance skips providers and passes
 * ready values to the constructor. Being in the same package lets it call the package-private
 * constructor.
 */
package tv.evrovel.im.core;

import android.content.Context;

import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

public final class IMNotificationManagerFactory implements Factory<IMNotificationManager> {
  /**
   * Providers are held rather than their values, so dependencies are fetched on each get and not
   * when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessorProvider;

  private final Provider<BlacklistsApi> blacklistsApiProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public IMNotificationManagerFactory(
      Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessorProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    // Java assert statements run only when assertions are enabled; otherwise a null provider is
    // stored and fails later in newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert chatRepoProvider != null;
    this.chatRepoProvider = chatRepoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert blockGroupIdDbAccessorProvider != null;
    this.blockGroupIdDbAccessorProvider = blockGroupIdDbAccessorProvider;
    assert blacklistsApiProvider != null;
    this.blacklistsApiProvider = blacklistsApiProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public IMNotificationManager get() {
    return newInstance();
  }

  /**
   * The provider order must match the constructor's parameter order, so a constructor change needs
   * this call, create and the static newInstance changed together.
   */
  public IMNotificationManager newInstance() {
    return new IMNotificationManager(
        contextProvider.get(),
        chatRepoProvider.get(),
        eventBusProvider.get(),
        blockGroupIdDbAccessorProvider.get(),
        blacklistsApiProvider.get(),
        groupRepoProvider.get(),
        userRepoProvider.get());
  }

  /**
   * Returns the Factory interface type, so callers depend only on get.
   */
  public static Factory<IMNotificationManager> create(
      Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessorProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new IMNotificationManagerFactory(
        contextProvider,
        chatRepoProvider,
        eventBusProvider,
        blockGroupIdDbAccessorProvider,
        blacklistsApiProvider,
        groupRepoProvider,
        userRepoProvider);
  }

  /**
   * Builds the manager the same way as the instance newInstance, but from concrete values instead
   * of providers.
   */
  public static IMNotificationManager newInstance(
      Context context,
      ChatRepository chatRepo,
      EventBus eventBus,
      BlockGroupIdDbAccessor blockGroupIdDbAccessor,
      BlacklistsApi blacklistsApi,
      GroupRepo groupRepo,
      UserRepo userRepo) {
    return new IMNotificationManager(
        context,
        chatRepo,
        eventBus,
        blockGroupIdDbAccessor,
        blacklistsApi,
        groupRepo,
        userRepo);
  }
}
