/*
 * Presenter that saves the signed-in user's username, signature and yoloId through UserRepo, each
 * keyed by ValleVoApp.selfUid. Every save goes through the private subscribe helper, which runs
 * the request on the io scheduler and hands each returned Self to RefreshSelfAction. It then
 * delivers on the main thread to a per-field action or to ShowErrorAction. The show methods and
 * handleError touch the view only while one is attached.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@ActivityScope
public class SelfProfileEditPresenter extends BasePresenter<EditFieldView>
        implements EditFieldPresenter {

    private final EventBus bus;
    private final UserRepo userRepo;
    private final FriendRepo friendRepo;

    @Inject
    SelfProfileEditPresenter(EventBus bus, UserRepo userRepo, FriendRepo friendRepo) {
        this.bus = bus;
        this.userRepo = userRepo;
        this.friendRepo = friendRepo;
    }

    @Override
    protected @NonNull
    EventBus getBus() {
        return bus;
    }

    @Override
    public void saveName(String nickname) {
        // The username save reports back through ShowUsernameAction; each save has its own result
        // action.
        subscribe(userRepo.updateUsername(ValleVoApp.selfUid(), nickname), ShowUsernameAction.create(this));
    }

    void showUsername(Self self) {
        if (isViewAttached()) {
            getView().saveName(self.username());
        }
    }

    @Override
    public void saveIntro(String intro) {
        subscribe(userRepo.updateSignature(ValleVoApp.selfUid(), intro), ShowSignatureAction.create(this));
    }

    void showSignature(Self self) {
        if (isViewAttached()) {
            getView().saveIntro(self.signature());
        }
    }

    @Override
    public void saveLocation(String yoloId) {
        // Checks run in order and the first match wins: all digits, then a character outside a-z,
        // A-Z and 0-9, then fewer than 4 characters, then more than 30. For example, "12345" stops
        // at the first check, "ab" at the third, and "Ab12" passes and is sent as "ab12".
        if(!TextUtils.isEmpty(yoloId) && TextUtils.isDigitsOnly(yoloId)){
            getView().showErrorRes(R.string.illegal_yolo_id_no_en_char);
        }else if(!TextUtils.isEmpty(yoloId) && !yoloId.matches("^[a-zA-Z0-9]*$")){
            getView().showErrorRes(R.string.user_home_set_yolo_id_fail_tip);
        }else if(!TextUtils.isEmpty(yoloId) && yoloId.length() < 4){
            if(isViewAttached()) {
                getView().showErrorRes(R.string.user_home_set_yolo_id_fail_too_short_tip);
            }
        }else if(!TextUtils.isEmpty(yoloId) && yoloId.length() > 30){
            if(isViewAttached()) {
                getView().showErrorRes(R.string.user_home_set_yolo_id_fail_too_long_tip);
            }
        }else{
            // An empty or null yoloId skips every check and is sent unchanged; only a non-empty id
            // is lowercased.
            String lowCaseYoloId = yoloId;
            if(!TextUtils.isEmpty(lowCaseYoloId)) {
                lowCaseYoloId = lowCaseYoloId.toLowerCase();
            }
            subscribe(userRepo.updateYoloId(ValleVoApp.selfUid(), lowCaseYoloId), ShowSelfAction.create(this));
        }
    }

    void showYoloId(Self self) {
        if (isViewAttached()) {
            getView().saveLocation(self.yolo_id());
        }
    }

    /**
     * doOnNext runs RefreshSelfAction on the io thread before observeOn moves delivery to the main
     * thread, so it sees each Self whether or not a view is attached.
     */
    private void subscribe(Observable<Self> observable, Action1<Self> action) {
        addSubscribe(observable
                .doOnNext(RefreshSelfAction.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, ShowErrorAction.create(this)));
    }

    // stores the updated profile in the app
    static void updateBasicInfo(Self self) {
        ValleVoApp.getInstance().updateBasicInfo(self);
    }

    /**
     * Maps server error codes from RetrofitUtils.getErrorCode. 10012 shows the illegal-input state
     * and 20209 shows the yolo-id-already-exists message. Any other code gives no feedback, and
     * nothing happens without an attached view.
     */
    void handleError(Throwable e) {
        if (isViewAttached()) {
            int code = RetrofitUtils.getErrorCode(e);
            if (10012 == code) {
                getView().showInputIllegal();
            } else if( 20209 == code){
                getView().showErrorRes(R.string.user_home_set_yolo_id_already_exist);
            }
        }
    }
}
