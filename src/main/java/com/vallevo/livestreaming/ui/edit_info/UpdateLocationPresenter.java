/*
 * Drives location editing in two flows. saveTagWithName loads the child locations under a name and
 * works out which entry at that level matches the current selection. It then drops that entry from
 * the list and hands both to the view's showTags, ignoring load errors. saveTag splits a chosen
 * item's code into location, city and district and sends them to the user repository. Success
 * refreshes the app-wide basic info and tells the view; failure hides the progress and reports the
 * error.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsView;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;
import com.vallevo.livestreaming.ui.profile.location.adapter.SelectedLocationItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import android.support.v4.util.Pair;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 修改地址的 presenter
 */
@ActivityScope
public class UpdateLocationPresenter extends BasePresenter<TagsView> implements TagsPresenter {

    private final EventBus bus;

    private final UserRepo userRepo;

    private final LocationRepository locationRepo;

    @Inject
    UpdateLocationPresenter(EventBus bus, UserRepo userRepo, LocationRepository locationRepo) {
        this.bus = bus;
        this.userRepo = userRepo;
        this.locationRepo = locationRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void saveTagWithName(final String name, final LocationItem item) {
        addSubscribe(locationRepo
                .findChildren(name)
                .map(new Func1<List<LocationItem>, Pair<List<LocationItem>, SelectedLocationItem>>() {
                    @Override
                    public Pair<List<LocationItem>, SelectedLocationItem> call(List<LocationItem> list) {

                        final Pair<List<LocationItem>, SelectedLocationItem> pair;
                        // With no previous selection, or with no children, the list is shown with
                        // a null selection.
                        if (item != null && !list.isEmpty()) {

                            // 找出已选位置在当前列表层级上的上级位置
                            switch (list.get(0).getWordCount()) {

                                case 1:
                                    // At this level the prefix is the code before the first
                                    // underscore, so a selected code A_B_C gives A. The blocking
                                    // first() throws when the lookup is empty, and the error then
                                    // goes to IgnoreErrorProcessor.
                                    String prefix = item.getCode().split("_")[0];
                                    LocationItem selected = locationRepo.findByCode(prefix).toBlocking().first();
                                    pair = Pair.create(list, SelectedLocationItem.fromItem(selected));
                                    break;

                                case 2:
                                    // Here the selection is used only if its code starts with name
                                    // and has at least two words, so A_B_C gives prefix A_B;
                                    // otherwise the selection is null.
                                    if (item.getCode().startsWith(name) && item.getWordCount() >= 2) {
                                        String[] split = item.getCode().split("_");
                                        prefix = split[0] + "_" + split[1];
                                        LocationItem se = locationRepo.findByCode(prefix).toBlocking().first();
                                        pair = Pair.create(list, SelectedLocationItem.fromItem(se));
                                    } else {
                                        pair = Pair.create(list, null);
                                    }
                                    break;
                                // Any other word count shows the list with no selection.
                                default:
                                    pair = Pair.create(list, null);
                                    break;
                            }
                        } else {
                            pair = Pair.create(list, null);
                        }

                        return pair;
                    }
                })
                // 有选中项时，从列表中去掉与其 code 相同的项
                .map(pair -> pair.second != null
                        ? Pair.create(Observable.from(pair.first)
                                .filter(location -> !TextUtils.equals(location.getCode(), pair.second.getCode()))
                                .toList()
                                .toBlocking()
                                .first(), pair.second)
                        : pair)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLocations, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void saveTag(LocationItem item) {

        // defer runs buildUpdateLocationRequest only on subscription, so the split runs on the io
        // scheduler. An IllegalArgumentException from a bad code reaches onUpdateError instead of
        // being thrown by saveTag.
        addSubscribe(Observable
                .defer(() -> buildUpdateLocationRequest(item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateSuccess, this::onUpdateError)
        );
    }

    Observable<Self> buildUpdateLocationRequest(LocationItem item) {

        String location;
        String city = "";
        String district = "";

        // For example, code A_B_C sets district C, city B and location A. A_B leaves the district
        // empty, and A leaves both city and district empty.
        String[] split = item.getCode().split("_");

        // 注意 Java 中，switch 的顺序，以及 break
        switch (split.length) {
            // Although default is written first, Java still matches cases 1 to 3 first; only other
            // part counts reach this throw.
            default:
                throw new IllegalArgumentException("Bad location code: " + item.getCode());

            case 3:
                district = split[2];

            case 2:
                city = split[1];

            case 1:
                location = split[0];
        }


        return userRepo.updateLocation(ValleVoApp.selfUid(), location, city, district);
    }

    void onUpdateSuccess(Self self) {

        // 更新地址
        ValleVoApp.getInstance().updateBasicInfo(self);

        if (isViewAttached()) {
            getView().onLocationSaved();
        }
    }

    void onUpdateError(Throwable e) {

        if (isViewAttached()) {
            getView().hideProgress();
        }

        RxUtils.NetErrorProcessor.call(e);
    }

    /**
     * Receives the list and the selected entry, which may be null, and passes both to showTags
     * only while a view is attached.
     */
    void showLocations(Pair<List<LocationItem>, SelectedLocationItem> pair) {

        if (isViewAttached()) {
            UpdateLocationPresenter.super.getView().showTags(pair.first, pair.second);
        }
    }

}
