/*
 * Presenter for the group QR card screen. loadUserCard chains four asynchronous steps through the
 * small Func classes of this package: request an invitation code, render its url into a QR image
 * file, fetch the group, then fetch the group owner's user info. The final (file, owner) pair
 * reaches the view through ShowResultConsumer. shareCard captures a view into a file and shows
 * that file's path. View calls are skipped when no view is attached, and both subscriptions are
 * registered through addSubscribe.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.view.View;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.qr_code_viewer.contract.GroupQrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

@ActivityScope
public class GroupQrCodePresenter extends com.vallevo.livestreaming.ui.qr_code_viewer.QrCodePresenter<QrCodeView> implements GroupQrCodeBasePresenter {
    /**
     * Used only by fetchOwner to look up the group owner.
     */
    private final UserRepo userRepo;
    /**
     * Used only by fetchGroup.
     */
    private final GroupRepo groupRepo;

    @Inject
    GroupQrCodePresenter(
            EventBus eventBus,
            GroupApi api,
            Context context,
            UserRepo userRepo,
            GroupRepo groupRepo
    ) {
        // The base class receives the bus, api and context; the two repositories are kept here for
        // the fetch steps.
        super(eventBus, api, context);
        this.userRepo = userRepo;
        this.groupRepo = groupRepo;
    }

    @Override
    public void shareCard(View view) {
        // The capture result is observed on the scheduler returned by
        // AndroidSchedulers.mainThread(). Errors go to IgnoreErrorProcessor, so a failed capture
        // shows nothing.
        addSubscribe(BitmapUtils.captureViewFile(view)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        GroupQrCodePresenterFileConsumer.create(this),
                        RxUtils.IgnoreErrorProcessor
                ));
    }

    /**
     * Shows the captured file's absolute path as a message. It is reached from
     * GroupQrCodePresenterFileConsumer on the main thread.
     */
    void showQrImage(File file) {
        if (isViewAttached()) {
            getView().showMessage(file.getAbsolutePath());
        }
    }

    @Override
    public void loadUserCard(
            long groupId,
            int width ,
            int height
    ) {
        // Values flow as invitation code, then QR File (CreateQrCodeFunc), then Pair(File, Group)
        // (GroupFileFunc), then Pair(File, UserInfoModel) (OwnerInfoFunc). subscribeOn(io) starts
        // the chain on an IO thread, and observeOn delivers the result on the main thread so the
        // view can be updated. An error at any step goes to RxUtils.IgnoreErrorProcessor and
        // nothing is shown.
        addSubscribe(
            groupApi.createInvitationCode(groupId)
                    .flatMap(CreateQrCodeFunc.create(this, width, height))
                    .flatMap(GroupFileFunc.create(this, groupId))
                    .flatMap(OwnerInfoFunc.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            ShowResultConsumer.create(this),
                            RxUtils.IgnoreErrorProcessor
                    ));
    }

    rx.Observable createQrCode(int width, int height, GroupInvitationCode code) {
        // Encodes code.url() at the requested pixel size; downstream steps treat the emitted value
        // as a File.
        return com.github.piasy.rxqrcode.RxQrCode.generateQrCodeFile(context, code.url(), width, height);
    }

    rx.Observable fetchGroup(long groupId, File file) {
        // The map keeps the QR file alongside the group, so later steps still have it.
        return groupRepo.getGroupById(groupId, false)
                .map(CombineGroupFileFunc.create(file));
    }

    rx.Observable fetchOwner(Pair pair) {
        // Reads the owner uid from the Group in pair.second. The returned pair keeps the file and
        // replaces the group with the owner's info.
        return userRepo.otherUserInfo(((Group) pair.second).owner_uid(), false)
                .map(CombineUserInfoFunc.create(pair));
    }

    void showQrWithUser(Pair pair) {
        if (isViewAttached()) {
            // The file is wrapped as a file Uri before it is handed to the view.
            getView().showUserCard(Uri.fromFile((File) pair.first), (UserInfoModel) pair.second);
        }
    }
}
