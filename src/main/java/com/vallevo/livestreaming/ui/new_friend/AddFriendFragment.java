/*
 * Shows the current user's own card (avatar, name, id and QR code) along with the entry points for
 * adding friends. The host activity must implement NewFriendsController, so that navigation can be
 * handed back to it. Taps arrive from AddFriendViewHolder through the AddFriendActions methods. QR
 * and sharing work goes through the presenter, with results arriving at the SearchResultView
 * callbacks showQrCode, showError and showUserNotFound.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.new_friend.di.NewFriendComponent;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultView;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import me.shaohui.shareutil.ShareUtil;

public class AddFriendFragment extends BaseFragment<SearchResultView, SearchResultPresenter>
        implements
        AddFriendViewHolder.AddFriendActions,
        SearchResultView {

    @BindView(R.id.mTitleBar) CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mTvName) TextView mTvName;
    @BindView(R.id.mTvYoloId) TextView mTvYoloId;
    @BindView(R.id.mAvatar) SimpleDraweeView mAvatar;
    @BindView(R.id.mIvQrCode) ImageView mIvQrCode;
    @BindView(R.id.mFlQrCode) ViewGroup mFlQrCode;

    @Inject EventBus eventBus;
    @Inject Resources resources;
    private NewFriendsController controller;
    private AddFriendViewHolder viewHolder;

    /**
     * Set just before a share is launched in showError, and cleared by the next onResume together
     * with stopProgress(true).
     */
    private boolean shareResultPending = false;

    @Override
    protected void injectDependencies() {
        NewFriendComponent component = getComponent(NewFriendComponent.class);
        component.inject(this);
        // The presenter is taken from the same component that injects the fields and assigned to
        // the inherited presenter field.
        presenter = component.getSearchPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setLeftButtonOnClickListener(AddFriendClickListener.create(this));

        mAvatar.setImageURI(Uri.parse(BitmapUtils.toCircleAvatarUrl(ValleVoApp.selfAvatar())));
        mTvName.setText(ValleVoApp.selfName());
        // resources is an injected field, so this line needs injectDependencies to have run first.
        mTvYoloId.setText(String.format(resources.getString(R.string.yolo_id_formatter),ValleVoApp.selfInfo().yolo_id()));
        int qrCodeSize = resources.getDimensionPixelSize(R.dimen.qr_code_size);
        // The QR code is requested square, using one dimension resource for both width and height.
        presenter.updateFriendStatus(ValleVoApp.selfUid(), qrCodeSize, qrCodeSize);

        // The view holder binds to the same root view and gets the fragment manager it needs for
        // its tip dialog.
        viewHolder = new AddFriendViewHolder(view, this, getFragmentManager());
        addViewHolder(viewHolder);
    }

    /**
     * controller is null between onDetach and the next onAttach, so this only works while the
     * fragment is attached.
     */
    void onLeftButtonClick(View view) {
        controller.leaveAddFriends();
    }

    @Override
    public void showQrCode(Uri uri) {
        mIvQrCode.setImageURI(uri);
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here means every later controller call can assume the host implements
        // NewFriendsController.
        if (context instanceof NewFriendsController) {
            this.controller = (NewFriendsController)context;
        } else {
            throw new IllegalStateException("Activity must implement NewFriendsController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a share launched by showError, the first resume calls stopProgress(true) and
        // clears the flag, so later resumes skip it.
        if (shareResultPending) {
            stopProgress(true);
            shareResultPending = false;
        }

        // Rebinding on every resume picks up an id changed in EditInfoActivity and refreshes the
        // hints driven by the Once keys.
        Self self = ValleVoApp.selfInfo();
        viewHolder.bindYoloId(self.has_modified_yolo_id(), self.yolo_id());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_friend;
    }

    @Override
    public void onSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onEditYoloId() {
        startActivity(EditInfoActivity.newIntent(getContext(), true));
    }

    @Override
    public void onAddContactFriend() {
        controller.gotoContactNewFriends();
        // Marking this key done makes every later bindYoloId hide the upload-contact hint.
        jonathanfinerty.once.Once.markDone("PREF_KEY_GUIDE_TO_UPLOAD_CONTACT");
    }

    @Override
    public void onAddWeChatFriend() {
        // The presenter receives the QR container view and a share type code; onAddQqFriend passes
        // 1 instead of 3.
        presenter.createViewHolder(mFlQrCode, 3);
    }

    @Override
    public void onAddQqFriend() {
        presenter.createViewHolder(mFlQrCode, 1);
    }


    @Override
    public void showError(int type, String message) {
        // The flag is set before the share starts, so onResume can stop the progress when the user
        // returns. type and message go straight to ShareUtil.shareImage with the app's share
        // listener.
        shareResultPending = true;
        ShareUtil.shareImage(getContext(), type, message, ValleVoApp.getInstance().getShareListener());
    }

    @Override
    public void showUserNotFound() {
        ToastUtils.showShortToast(R.string.share_app_not_install);
    }

    @Override
    public void onScan() {
        startActivity(ScannerActivity.scan(getActivity()));
    }

    @Override
    public void onViewMyQrCode() {
        startActivity(QrCodeActivity.showUserQrCode(getContext(), ValleVoApp.selfUid()));
    }
}
