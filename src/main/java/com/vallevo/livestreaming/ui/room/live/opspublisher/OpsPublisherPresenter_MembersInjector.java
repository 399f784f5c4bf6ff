/*
 * Fills the injectable fields of a PublisherOpsFragment from five Dagger Providers. The
 * constructor, or the create factory, stores one provider per field. injectMembers then calls get
 * on each provider and writes the results into the fragment's presenter, eventBus, netUtils, gson
 * and resources fields. The static inject methods do the same for a single field each. The
 * presenter field receives an OpsPublisherView.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherView;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class OpsPublisherPresenter_MembersInjector implements MembersInjector<PublisherOpsFragment> {
  private final Provider<OpsPublisherView> presenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  public OpsPublisherPresenter_MembersInjector(
      Provider<OpsPublisherView> presenterProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<NetUtils> netUtilsProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Resources> resourcesProvider) {  
    // These checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null provider is stored and fails later with a NullPointerException inside
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert netUtilsProvider != null;
    this.netUtilsProvider = netUtilsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(PublisherOpsFragment instance) {  
    // Rejects a null target up front with an explicit message, rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether two fragments share an instance depends on each
    // provider's scope. The fields are written in this fixed order.
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Equivalent to the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<PublisherOpsFragment> create(
      Provider<OpsPublisherView> presenterProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<NetUtils> netUtilsProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Resources> resourcesProvider) {  
      return new OpsPublisherPresenter_MembersInjector(presenterProvider, eventBusProvider, netUtilsProvider, gsonProvider, resourcesProvider);
  }

  /**
   * Each of these single-field helpers calls get once and overwrites only its own field. None
   * repeats the null check in injectMembers, so a null instance throws NullPointerException on the
   * write.
   */
  public static void injectPresenter(PublisherOpsFragment instance, Provider<OpsPublisherView> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventBus(PublisherOpsFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectNetUtils(PublisherOpsFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectGson(PublisherOpsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectResources(PublisherOpsFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
