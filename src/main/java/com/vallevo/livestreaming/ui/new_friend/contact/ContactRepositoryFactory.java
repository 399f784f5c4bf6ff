/*
 * Dagger factory that builds ContactRepository by calling ContactModule with the current Gson,
 * ContactApi and EventBus from their providers. get() goes through createRepository, which fails
 * on a null result from the module; create() constructs the factory, and the static proxy calls
 * the module directly. Because the module returns ContactRepositoryImpl.getInstance, every get()
 * returns the same repository.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.contact.ContactApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactRepositoryFactory implements Factory<ContactRepository> {
  private final ContactModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<ContactApi> contactApiProvider;
  private final Provider<EventBus> eventBusProvider;

  public ContactRepositoryFactory(
      ContactModule module,
      Provider<Gson> gsonProvider,
      Provider<ContactApi> contactApiProvider,
      Provider<EventBus> eventBusProvider) {  
    // These null checks run only when assertions are enabled; otherwise nulls are stored as given.
    assert module != null;
    this.module = module;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert contactApiProvider != null;
    this.contactApiProvider = contactApiProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ContactRepository get() {  
    return createRepository();
  }

  public ContactRepository createRepository() {    
    // Each call pulls values from all three providers, though after the first build the shared
    // instance ignores them.
    return Preconditions.checkNotNull(
        module.provideContactRepository(
            gsonProvider.get(), contactApiProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<ContactRepository> create(ContactModule module,Provider<Gson> gsonProvider,Provider<ContactApi> contactApiProvider,Provider<EventBus> eventBusProvider) {    
    return new ContactRepositoryFactory(module, gsonProvider, contactApiProvider, eventBusProvider);
  }

  /**    * Proxies to {@link ContactModule#provideContactRepository(Gson, ContactApi, EventBus)} */  public static ContactRepository provideContactRepository(
      ContactModule instance, Gson gson, ContactApi contactApi, EventBus eventBus) {    
    return instance.provideContactRepository(gson, contactApi, eventBus);
  }
}
