/*
 * Fills the four @Inject fields of a BaseMvpActivity from Dagger providers. A component calls
 * injectMembers with the activity, which reads each provider once and writes the result straight
 * into its field. The fields have no access modifier, so this class must stay in the same package
 * as the activity. The static inject methods each set one field from a given provider, for callers
 * that inject a single member.
 */
package com.vallevo.livestreaming.base;

import dagger.MembersInjector;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class BaseMvpActivity_MembersInjector<V extends MvpView, P extends MvpPresenter<V>>
    implements MembersInjector<BaseMvpActivity<V, P>> {
  /**
   * One provider per injected field, listed in the order injectMembers assigns them.
   */
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> iMNotificationManagerProvider;

  private final Provider<SessionManager> tokenUtilsProvider;

  public BaseMvpActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> iMNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is kept
    // and fails with a NullPointerException at the first injection.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert iMNotificationManagerProvider != null;
    this.iMNotificationManagerProvider = iMNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor; V and P are inferred at the call
   * site.
   */
  public static <V extends MvpView, P extends MvpPresenter<V>>
      MembersInjector<BaseMvpActivity<V, P>> create(
          Provider<GroupRepo> groupRepoProvider,
          Provider<BroadcastRepo> broadcastRepoProvider,
          Provider<IMNotificationManager> iMNotificationManagerProvider,
          Provider<SessionManager> tokenUtilsProvider) {
    return new BaseMvpActivity_MembersInjector<V, P>(
        groupRepoProvider, broadcastRepoProvider, iMNotificationManagerProvider, tokenUtilsProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<V, P> instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new object unless the binding is scoped, so injecting twice can
    // replace these fields with different instances.
    instance.groupRepo = groupRepoProvider.get();
    instance.broadcastRepo = broadcastRepoProvider.get();
    instance.imNotificationManager = iMNotificationManagerProvider.get();
    instance.tokenUtils = tokenUtilsProvider.get();
  }

  public static void injectGroupRepo(
      BaseMvpActivity<?, ?> instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }

  public static void injectBroadcastRepo(
      BaseMvpActivity<?, ?> instance, Provider<BroadcastRepo> broadcastRepoProvider) {
    instance.broadcastRepo = broadcastRepoProvider.get();
  }

  public static void injectIMNotificationManager(
      BaseMvpActivity<?, ?> instance,
      Provider<IMNotificationManager> iMNotificationManagerProvider) {
    instance.imNotificationManager = iMNotificationManagerProvider.get();
  }

  public static void injectTokenUtils(
      BaseMvpActivity<?, ?> instance, Provider<SessionManager> tokenUtilsProvider) {
    instance.tokenUtils = tokenUtilsProvider.get();
  }
}
