/*
 * Dagger members injector that fills GoldCoinActivity's gson and netUtils fields from their
 * providers. injectMembers sets both fields and rejects a null activity, while each static helper
 * sets just one. Every call asks the provider again, so whether instances are shared depends on
 * each provider's scope.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.NetUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldCoinActivity_MembersInjector implements MembersInjector<GoldCoinActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<NetUtils> netUtilsProvider;

  public GoldCoinActivity_MembersInjector(
      Provider<Gson> gsonProvider, Provider<NetUtils> netUtilsProvider) {
    // These checks use assert, which Java skips unless assertions are enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert netUtilsProvider != null;
    this.netUtilsProvider = netUtilsProvider;
  }

  public static MembersInjector<GoldCoinActivity> create(
      Provider<Gson> gsonProvider, Provider<NetUtils> netUtilsProvider) {
    return new GoldCoinActivity_MembersInjector(gsonProvider, netUtilsProvider);
  }

  @Override
  public void injectMembers(GoldCoinActivity instance) {
    // A null activity fails at once with a message, not later with a bare field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectGson(GoldCoinActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectNetUtils(GoldCoinActivity instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }
}
