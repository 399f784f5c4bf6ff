/*
 * Sets the multiMediaApi field of an UploadImageDialog from its provider, either through
 * injectMembers for the whole instance or through the static injectMultiMediaApi.
 */
package com.vallevo.livestreaming.ui.room.image;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the multiMediaApi field from the provider, calling get on every injection.
 */
public final class UploadImageDialog_MembersInjector implements MembersInjector<UploadImageDialog> {
  private final Provider<MultiMediaApi> multiMediaApiProvider;

  public UploadImageDialog_MembersInjector(Provider<MultiMediaApi> multiMediaApiProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first get.
    assert multiMediaApiProvider != null;
    this.multiMediaApiProvider = multiMediaApiProvider;
  }

  public static MembersInjector<UploadImageDialog> create(Provider<MultiMediaApi> multiMediaApiProvider) {
    return new UploadImageDialog_MembersInjector(multiMediaApiProvider);
  }

  @Override
  public void injectMembers(UploadImageDialog instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  public static void injectMultiMediaApi(UploadImageDialog instance,
      Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }
}
