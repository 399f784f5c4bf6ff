/*
 * Builds the object graph behind the gold coin screen. The Builder collects an
 * ApplicationComponent and a UserInfoModule, initialize turns them into providers, and the two
 * interface methods hand out what those providers give. Gson, NetUtils, EventBus and Retrofit are
 * read from the ApplicationComponent on each get. SelfInfoApi comes from the module using that
 * Retrofit, and the presenter is built from the EventBus and SelfInfoApi. Providers must be
 * assigned in dependency order, because each create call keeps the provider references it is
 * handed.
 */
package com.vallevo.livestreaming.ui.gold_coin.di;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinActivity;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinActivity_MembersInjector;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinPresenter;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinPresenter_Factory;
import com.vallevo.livestreaming.ui.gold_coin.mvp.GoldCoinContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Component that wires the gold coin screen. The shared objects come from ApplicationComponent;
 * SelfInfoApi is made from its Retrofit.
 */
public final class DaggerGoldCoinComponent implements GoldCoinComponent {
  /**
   * Each field is set once in initialize and only read afterwards; no provider here is wrapped in
   * DoubleCheck, so nothing is cached by this component.
   */
  private Provider<Gson> gsonProvider;
  private Provider<NetUtils> netUtilsProvider;
  private MembersInjector<GoldCoinActivity> goldCoinActivityMembersInjector;
  private Provider<EventBus> eventBusProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<SelfInfoApi> provideSelfInfoApiProvider;
  private Provider<GoldCoinPresenter> goldCoinPresenterProvider;

  /**
   * Reached only through Builder.build, which has already made sure appComponent is set and
   * userInfoModule is filled.
   */
  private DaggerGoldCoinComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each Factory copies builder.appComponent into its own field, so later changes to the Builder
   * do not reach this component; a null from the ApplicationComponent becomes a
   * NullPointerException with the given message at get time, not at build time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent appComponent = builder.appComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                appComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // gsonProvider and netUtilsProvider must already be assigned here, since the injector stores
    // these references and calls them during inject.
    this.goldCoinActivityMembersInjector =
        GoldCoinActivity_MembersInjector.create(gsonProvider, netUtilsProvider);

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the module picked in build, a default UserInfoModule if none was set, and reads
    // Retrofit lazily through retrofitProvider, which must be assigned above.
    this.provideSelfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // noOp means the presenter receives nothing after construction, so all its inputs are these
    // constructor providers; without DoubleCheck every getPresenter call goes back to this
    // factory.
    this.goldCoinPresenterProvider =
        GoldCoinPresenter_Factory.create(
            MembersInjectors.<GoldCoinPresenter>noOp(), eventBusProvider, provideSelfInfoApiProvider);
  }

  @Override
  public void inject(GoldCoinActivity activity) {
    goldCoinActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public GoldCoinContract.Presenter getPresenter() {
    return goldCoinPresenterProvider.get();
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;
    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * An unset UserInfoModule is replaced by a default one, while a missing ApplicationComponent
     * stops the build with an IllegalStateException, since every shared object is read from it.
     */
    public GoldCoinComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoldCoinComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, so the null test in build only ever sees a module
     * that was never set.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
