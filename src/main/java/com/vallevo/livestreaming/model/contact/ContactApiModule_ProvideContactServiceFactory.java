/*
 * Dagger factory that produces a ContactApi by passing a Retrofit instance from its provider to
 * ContactApiModule.
 */
package com.vallevo.livestreaming.model.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ContactApiModule_ProvideContactServiceFactory implements Factory<ContactApi> {
   private final ContactApiModule module;
   private final Provider<Retrofit> retrofitProvider;

   public ContactApiModule_ProvideContactServiceFactory(ContactApiModule module, Provider<Retrofit> retrofitProvider) {
      // These asserts run only when the JVM has assertions enabled, so a null argument may
      // otherwise be stored without complaint.
      assert module != null;
      this.module = module;
      assert retrofitProvider != null;
      this.retrofitProvider = retrofitProvider;
   }

   @Override public ContactApi get() {
      // Each call fetches a Retrofit instance and asks the module for a new service. A null result
      // throws a NullPointerException carrying this message.
      return Preconditions.checkNotNull(module.provideContactService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<ContactApi> create(ContactApiModule module, Provider<Retrofit> retrofitProvider) {
      return new ContactApiModule_ProvideContactServiceFactory(module, retrofitProvider);
   }

   /** Proxies a call to {@link ContactApiModule#provideContactService(Retrofit)}. */
   public static ContactApi proxyProvideContactService(ContactApiModule instance, Retrofit retrofit) {
      // Calls the module directly, with no provider lookup and no null check.
      return instance.provideContactService(retrofit);
   }
}
