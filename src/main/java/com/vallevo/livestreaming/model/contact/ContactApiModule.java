package com.vallevo.livestreaming.model.contact;

import c.Module;
import c.Provides;

import j.Retrofit;

@Module
public class ContactApiModule {

   /**
    * Endpoint paths resolve against the base URL of whichever Retrofit instance is supplied.
    */
   @Provides
   ContactApi provideContactService(Retrofit retrofit) {
      return retrofit.create(ContactApi.class);
   }

}
