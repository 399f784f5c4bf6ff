/*
 * Dagger members injector that sets the resources field of GiveLuckyMoneyStep1DialogFragment,
 * fetching a fresh value from its Provider each time injection runs.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiveLuckyMoneyStep1MembersInjector implements MembersInjector<GiveLuckyMoneyStep1DialogFragment> {
  private final Provider<Resources> resourcesProvider;

  public GiveLuckyMoneyStep1MembersInjector(Provider<Resources> resourcesProvider) { 
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first injection.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GiveLuckyMoneyStep1DialogFragment> create(Provider<Resources> resourcesProvider) {
      return new GiveLuckyMoneyStep1MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(GiveLuckyMoneyStep1DialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
  }

  /**
   * Unlike injectMembers, this static form skips the null-instance check, so a null instance fails
   * on the field write.
   */
  public static void injectResources(GiveLuckyMoneyStep1DialogFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
