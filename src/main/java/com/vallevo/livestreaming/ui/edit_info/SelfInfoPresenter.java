/*
 * Presenter that looks up a location by a code built from country, city and town, and forwards a
 * gender, yoloId and signature triple to the location repository's resolveName. Both requests run
 * on the io scheduler, deliver on the Android main thread and are registered through addSubscribe.
 * Results come back through the small consumer classes, which call showMessage, showLocation or
 * handleError here.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoView;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class SelfInfoPresenter extends BasePresenter<EditInfoView>
    implements EditInfoPresenter {
  private final EventBus bus;
  private final LocationRepository profileRepo;

  @Inject
  public SelfInfoPresenter(
      EventBus bus,
      LocationRepository profileRepo) {
    this.bus = bus;
    this.profileRepo = profileRepo;
  }

  @Override
  protected @NonNull EventBus getBus() {
    return bus;
  }

  @Override
  public void saveInfo(String gender, String yoloId, String signature) {
    // Errors go to RxUtils.IgnoreErrorProcessor rather than to the view.
    this.addSubscribe(profileRepo.resolveName(gender, yoloId, signature)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SelfInfoStringConsumer.create(this),
            RxUtils.IgnoreErrorProcessor));
  }

  void showMessage(String message) {
    if (isViewAttached()) {
      getView().showMessage(message);
    }
  }

  @Override
  public void saveInfoAndTags(String country, String city, String town) {
    // the location code joins the non-empty parts with "_"
    String id = "";
    // For country "CN", city "11" and an empty town, the code becomes "CN_11".
    if (!TextUtils.isEmpty(country)) {
      id += country;
    }
    if (!TextUtils.isEmpty(city)) {
      id += "_" + city;
    }
    if (!TextUtils.isEmpty(town)) {
      id += "_" + town;
    }

    // With all three parts empty, no lookup runs and the view gets LocationItem.EMPTY at once.
    if (TextUtils.isEmpty(id)) {
      getView().showProfile(LocationItem.EMPTY);
      return;
    }

    addSubscribe(profileRepo.findByCode(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SelfInfoLocationConsumer.create(this),
            SelfInfoErrorConsumer.create(this)));
  }

  void showLocation(LocationItem locationItem) {
    if (isViewAttached()) {
      getView().showProfile(locationItem);
    }
  }

  /**
   * A NoSuchElementException clears the view to LocationItem.EMPTY. Any other error, or that one
   * while no view is attached, goes to IgnoreErrorProcessor.
   */
  void handleError(Throwable e) {
    if (e instanceof NoSuchElementException && isViewAttached()) {
      getView().showProfile(LocationItem.EMPTY);
    } else {
      RxUtils.IgnoreErrorProcessor.call(e);
    }
  }
}
