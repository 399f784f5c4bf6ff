/*
 * Field injector for PaidGroupInvitationFragment that holds one Provider per dependency. On
 * injectMembers or injectFields it pulls the current value from each of the five providers into
 * the fragment's fields, overwriting whatever was there. The static inject methods each set a
 * single field from a provider that the caller passes in, without needing an injector instance.
 * The fragment fields must be reachable from this package, because they are written directly.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.ChatRepository;

import javax.inject.Provider;

public final class PaidGroupInvitationFragmentMembersInjector implements MembersInjector<PaidGroupInvitationFragment> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GroupApi> groupApiProvider;

  public PaidGroupInvitationFragmentMembersInjector(Provider<UserRepo> userRepoProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<GroupApi> groupApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // the first get() on it throws a NullPointerException.
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
  }

  public static MembersInjector<PaidGroupInvitationFragment> create(Provider<UserRepo> userRepoProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<GroupApi> groupApiProvider) {  
      return new PaidGroupInvitationFragmentMembersInjector(userRepoProvider, eventBusProvider, gsonProvider, chatRepositoryProvider, groupApiProvider);
  }

  @Override
  public void injectMembers(PaidGroupInvitationFragment instance) {
    injectFields((PaidGroupInvitationFragment) instance);
  }

  /**
   * A null fragment is rejected with a message before any field is touched; otherwise the fields
   * are filled in declaration order, and each provider is asked once per call.
   */
  public void injectFields(PaidGroupInvitationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepo = userRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
    instance.groupApi = groupApiProvider.get();
  }

  /**
   * No null check here, so a null instance throws a NullPointerException when the field is
   * written.
   */
  public static void injectUserRepo(PaidGroupInvitationFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectEventBus(PaidGroupInvitationFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(PaidGroupInvitationFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets only chatRepository, so the other fields can be injected one at a time without touching each
   * other.
   */
  public static void injectChatRepository(PaidGroupInvitationFragment instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectGroupApi(PaidGroupInvitationFragment instance, Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }
}
