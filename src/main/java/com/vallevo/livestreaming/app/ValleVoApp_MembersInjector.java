/*
 * Fills the eleven @Inject fields of ValleVoApp from Dagger providers. The constructor, or create,
 * takes one provider per field, and injectMembers later calls get() on each and assigns the
 * result. Whether that result is shared or new depends on each provider's scope, not on this code.
 * The static inject methods write a single field from a given provider; they exist for seven of
 * the fields.
 */
package com.vallevo.livestreaming.app;

import dagger.MembersInjector;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.utils.net.YLAuthInterceptor;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.push.jpush.JPushInterfaceDelegate;
import com.vallevo.livestreaming.push.mipush.MIUIUtilsDelegate;
import com.vallevo.livestreaming.push.mipush.MiPushBroadcastReceiverRegister;
import com.vallevo.livestreaming.push.mipush.MiPushClientDelegate;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * Lives in ValleVoApp's package because it writes the app's package-private fields directly.
 */
public final class ValleVoApp_MembersInjector implements MembersInjector<ValleVoApp> {
  /**
   * Providers are kept rather than values; get() is called only when injection runs.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<BriteDatabase> briteDatabaseProvider;

  private final Provider<JPushInterfaceDelegate> jPushInterfaceDelegateProvider;

  private final Provider<MiPushClientDelegate> miPushClientDelegateProvider;

  private final Provider<MIUIUtilsDelegate> miuiUtilsDelegateProvider;

  private final Provider<MiPushBroadcastReceiverRegister> miPushBroadcastReceiverRegisterProvider;

  /**
   * This keeps the target field's name. In injectMembers, instance.imProvider is the app's
   * ChatRepository field, and imProvider alone is this provider.
   */
  private final Provider<ChatRepository> imProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  private final Provider<YLAuthInterceptor> authInterceptorProvider;

  /**
   * The argument order must match the field order, since each provider is stored in the field of
   * the same type and name.
   */
  public ValleVoApp_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<JPushInterfaceDelegate> jPushInterfaceDelegateProvider,
      Provider<MiPushClientDelegate> miPushClientDelegateProvider,
      Provider<MIUIUtilsDelegate> miuiUtilsDelegateProvider,
      Provider<MiPushBroadcastReceiverRegister> miPushBroadcastReceiverRegisterProvider,
      Provider<ChatRepository> imProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<YLAuthInterceptor> authInterceptorProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with NullPointerException at get() inside injectMembers.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert briteDatabaseProvider != null;
    this.briteDatabaseProvider = briteDatabaseProvider;
    assert jPushInterfaceDelegateProvider != null;
    this.jPushInterfaceDelegateProvider = jPushInterfaceDelegateProvider;
    assert miPushClientDelegateProvider != null;
    this.miPushClientDelegateProvider = miPushClientDelegateProvider;
    assert miuiUtilsDelegateProvider != null;
    this.miuiUtilsDelegateProvider = miuiUtilsDelegateProvider;
    assert miPushBroadcastReceiverRegisterProvider != null;
    this.miPushBroadcastReceiverRegisterProvider = miPushBroadcastReceiverRegisterProvider;
    assert imProvider != null;
    this.imProvider = imProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  /**
   * Forwards the providers unchanged to the constructor, in the same order.
   */
  public static MembersInjector<ValleVoApp> create(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<JPushInterfaceDelegate> jPushInterfaceDelegateProvider,
      Provider<MiPushClientDelegate> miPushClientDelegateProvider,
      Provider<MIUIUtilsDelegate> miuiUtilsDelegateProvider,
      Provider<MiPushBroadcastReceiverRegister> miPushBroadcastReceiverRegisterProvider,
      Provider<ChatRepository> imProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<YLAuthInterceptor> authInterceptorProvider) {
    return new ValleVoApp_MembersInjector(
        gsonProvider,
        eventBusProvider,
        userRepoProvider,
        briteDatabaseProvider,
        jPushInterfaceDelegateProvider,
        miPushClientDelegateProvider,
        miuiUtilsDelegateProvider,
        miPushBroadcastReceiverRegisterProvider,
        imProvider,
        imNotificationManagerProvider,
        authInterceptorProvider);
  }

  /**
   * A null instance throws before any provider is asked. Otherwise fields are set in declaration
   * order. If a provider throws, the fields already assigned stay set and the later ones keep
   * their previous values.
   */
  @Override
  public void injectMembers(ValleVoApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // gson and eventBus come first, and ValleVoApp.onCreate uses both right after injection.
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.briteDatabase = briteDatabaseProvider.get();
    instance.jPushInterfaceDelegate = jPushInterfaceDelegateProvider.get();
    instance.miPushClientDelegate = miPushClientDelegateProvider.get();
    instance.miuiUtilsDelegate = miuiUtilsDelegateProvider.get();
    instance.miPushBroadcastReceiverRegister = miPushBroadcastReceiverRegisterProvider.get();
    instance.imProvider = imProvider.get();
    instance.imNotificationManager = imNotificationManagerProvider.get();
    instance.authInterceptor = authInterceptorProvider.get();
  }

  /**
   * Each static method calls get() on the given provider and writes one field, with no null check
   * on instance.
   */
  public static void injectGson(ValleVoApp instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(ValleVoApp instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserRepo(ValleVoApp instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectBriteDatabase(
      ValleVoApp instance, Provider<BriteDatabase> briteDatabaseProvider) {
    instance.briteDatabase = briteDatabaseProvider.get();
  }

  public static void injectImProvider(ValleVoApp instance, Provider<ChatRepository> imProvider) {
    instance.imProvider = imProvider.get();
  }

  public static void injectImNotificationManager(
      ValleVoApp instance, Provider<IMNotificationManager> imNotificationManagerProvider) {
    instance.imNotificationManager = imNotificationManagerProvider.get();
  }

  public static void injectAuthInterceptor(
      ValleVoApp instance, Provider<YLAuthInterceptor> authInterceptorProvider) {
    instance.authInterceptor = authInterceptorProvider.get();
  }
}
