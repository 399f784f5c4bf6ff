/*
 * Dagger module whose provider asks the Retrofit instance to build ContactApi.
 */
package com.vallevo.livestreaming.model.contact;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ContactApiModule {

   @Provides
   ContactApi provideContactService(Retrofit retrofit) {
      // Retrofit creates a dynamic proxy that turns each annotated ContactApi method into a
      // request.
      return retrofit.create(ContactApi.class);
   }

}
