/*
 * Shows the user's own card (avatar, name, formatted id, QR code) above a paginated list of
 * friend-request records, sending user actions to NewFriendPresenter2 and updating the adapter
 * from its NewFriendView2 callbacks. bindViews starts the first load and the QR generation;
 * onRecordsLoaded resets paging and binds a fresh Paginate, whose callbacks call loadMoreRecords
 * and read the loadingMore and noMoreData flags that the presenter callbacks update. Accept and
 * send actions show progress, and each success or failure callback stops it. The host activity
 * must implement NewFriendsController, which opens the contact list; QR sharing runs
 * presenter.shareQrCode, then onQrCodeImageSaved, then ShareHelper.
 */
package com.vallevo.livestreaming.ui.newfriend;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.ui.dialog.InputDialogView;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.newfriend.component.NewFriendComponent;
import com.vallevo.livestreaming.ui.newfriend.contact.ContactNewFriendPresenter;
import com.vallevo.livestreaming.ui.newfriend.presentation.NewFriendPresenter2;
import com.vallevo.livestreaming.ui.newfriend.presentation.NewFriendView2;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.search.SearchActivity;
import com.vallevo.livestreaming.utils.share.ShareHelper;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class NewFriendFragment
        extends BaseFragment<NewFriendView2, NewFriendPresenter2>
        implements NewFriendView2, NewFriendFragmentListener {

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mRvContent)
    RecyclerView mRvContent;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvYoloId)
    TextView mTvYoloId;
    @BindView(R.id.mFlQrCode)
    ViewGroup mFlQrCode;
    @BindView(R.id.mIvQrCode)
    ImageView mIvQrCode;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    ContactNewFriendPresenter contactPresenter;

    /**
     * Builder kept across reloads so that onRecordsLoaded can build a new Paginate for each fresh
     * list.
     */
    private RecyclerPaginate.Builder loadMoreHelper;

    private Paginate paginate;

    private NewFriendAdapter adapter;

    /**
     * Reported to Paginate through isLoading; set when a page is requested and cleared by every
     * list result callback.
     */
    private boolean loadingMore = false;

    /**
     * Reported through hasLoadedAllItems; set by onNoMoreRecords and reset only when a fresh list
     * arrives.
     */
    private boolean noMoreData = false;

    private ShareHelper shareHelper;

    /**
     * Set in onAttach and null after onDetach.
     */
    private NewFriendsController controller;

    // set while the share screen is open, so progress is cleared on return
    private boolean shareInProgress = false;

    @Override
    protected void injectDependencies() {
        // Resolves the component exposed by the host activity, then takes the presenter from it
        // rather than creating one here.
        NewFriendComponent component = getComponent(NewFriendComponent.class);
        component.injectFragment(this);
        presenter = component.newFriendPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        mTitleBar.setLeftButtonOnClickListener(this::onBackClicked);
        mAvatar.setImageURI(Uri.parse(BitmapUtils.toCircleAvatarUrl(ValleVoApp.selfAvatar())));
        mTvName.setText(ValleVoApp.selfName());
        mTvYoloId.setText(String.format(resources.getString(R.string.yolo_id_formatter),
                ValleVoApp.selfInfo().yolo_id()));

        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The initial unread count comes from preferences and defaults to 0 if none was stored.
        adapter = new NewFriendAdapter(
                this,
                resources,
                PreferenceUtils.getInt("PREF_NEW_FRIENDS_UNREAD_COUNT", 0),
                contactPresenter,
                getFragmentManager());
        mRvContent.setAdapter(adapter);
        // Only the builder is created here; nothing is bound to the RecyclerView until
        // onRecordsLoaded calls build.
        loadMoreHelper = Paginate.with(
                mRvContent,
                new Paginate.Callbacks() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadMoreRecords();
                        loadingMore = true;
                    }

                    @Override
                    public boolean isLoading() {
                        return loadingMore;
                    }

                    @Override
                    public boolean hasLoadedAllItems() {
                        return noMoreData;
                    }
                }
        );

        presenter.loadRecords();

        // One dimension is used for both width and height, so the requested QR image is square.
        int qrCodeSize = resources.getDimensionPixelSize(R.dimen.qr_code_size);
        presenter.createQrCode(ValleVoApp.selfUid(), qrCodeSize, qrCodeSize);
    }


    void onBackClicked(View view) {
        getActivity().finish();
    }

    @Override
    public void onQrCodeLoaded(Uri uri) {
        mIvQrCode.setImageURI(uri);
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, because the contact-list navigation calls controller
        // directly.
        if (context instanceof NewFriendsController) {
            controller = (NewFriendsController) context;
        } else {
            throw new IllegalStateException("Activity must implement NewFriendsController");
        }
        shareHelper = ShareHelper.create(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
        shareHelper = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A share started in onQrCodeImageSaved leaves progress showing; the first resume
        // afterwards clears it once and resets the flag.
        if (shareInProgress) {
            stopProgress(true);
            shareInProgress = false;
        }
        // Overrides the unread count read from preferences at bind time with -1 before refreshing.
        // onContactsClicked sets it from preferences again.
        adapter.setUnreadCount(-1);
        presenter.refresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_friend;
    }

    @Override
    public void onRecordsLoaded(List<NewFriendRecord> list) {
        // A fresh list resets both flags and replaces the adapter contents. The previous Paginate
        // is unbound before the new one is built, so only one is bound to the RecyclerView.
        loadingMore = false;
        noMoreData = false;
        adapter.clear();
        adapter.addRecords(list);
        if (paginate != null) {
            paginate.unbind();
        }
        paginate = loadMoreHelper.build();
    }

    @Override
    public void onMoreRecordsLoaded(List<NewFriendRecord> list) {
        loadingMore = false;
        adapter.addRecords(list);
    }

    @Override
    public void onNoMoreRecords() {
        // With noMoreData true, hasLoadedAllItems returns true and Paginate stops calling
        // onLoadMore until the next onRecordsLoaded.
        loadingMore = false;
        noMoreData = true;
    }

    @Override
    public void onFriendRequestAccepted(NewFriendRecord record) {
        // Success callbacks pass true to stopProgress; failure and limit callbacks pass false.
        stopProgress(true);
        adapter.updateAccepted(record);
    }

    @Override
    public void onFriendRequestSendFailed() {
        ToastUtils.show(resources.getString(R.string.friendship_request_send_fail));
        stopProgress(false);
    }

    @Override
    public void onFriendRequestSent(NewFriendRecord record) {
        stopProgress(true);
        adapter.updateRequested(record);
    }

    @Override
    public void onRequestFailed() {
        stopProgress(false);
    }

    @Override
    public void onSelfFriendLimitExceeded() {
        // The limit dialog only informs the user; progress is stopped right after it is shown.
        new MaterialDialog.Builder(getContext())
                .content(R.string.exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    @Override
    public void onOtherFriendLimitExceeded() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.him_exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    @Override
    public void onUserUpdated(long user_id) {
        adapter.updateUser(user_id);
    }

    @Override
    public void onSearchClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onEditInfoClicked() {
        startActivity(EditInfoActivity.createIntent(getContext(), true));
    }

    @Override
    public void onContactsClicked() {
        controller.openContactNewFriends();
        // Marks the contact-upload guide key as done and re-reads the stored unread count for the
        // adapter.
        Once.markDone("PREF_KEY_GUIDE_TO_UPLOAD_CONTACT");
        adapter.setUnreadCount(PreferenceUtils.getInt("PREF_NEW_FRIENDS_UNREAD_COUNT", 0));
    }

    @Override
    public void onShareQrCodeToMomentsClicked() {
        // Passes the view group around the QR image and a numeric share type; this differs from
        // onShareQrCodeToChatClicked only in that number.
        presenter.shareQrCode(mFlQrCode, 1603);
    }

    @Override
    public void onShareQrCodeToChatClicked() {
        presenter.shareQrCode(mFlQrCode, 1601);
    }


    @Override
    public void onQrCodeImageSaved(int shareType, String pathToImage) {
        // Set before handing off to the share screen, so onResume clears the progress on return.
        shareInProgress = true;
        shareHelper.share(shareType, "", pathToImage);
    }

    @Override
    public void onScanClicked() {
        startActivity(ScannerActivity.createIntent(getActivity()));
    }

    @Override
    public void onMyQrCodeClicked() {
        startActivity(QrCodeActivity.createIntent(getContext(), ValleVoApp.selfUid()));
    }

    @Override
    public void onUserClicked(long userId) {
        startActivity(ProfileActivity.createIntent(getActivity(), userId, true));
    }

    @Override
    public void onAcceptClicked(NewFriendRecord record) {
        // Progress is cleared later by onFriendRequestAccepted or one of the failure callbacks.
        presenter.acceptRequest(record);
        showProgress();
    }

    @Override
    public void onDeleteRecordClicked(final NewFriendRecord record) {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.delete_friend_request_record_hint)
                .positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The row is removed from the adapter at once, without waiting for any
                        // result from the presenter.
                        presenter.deleteRecord(record);
                        adapter.removeRecord(record.id());
                    }
                })
                .show();
    }

    @Override
    public void onAddFriendClicked(final NewFriendRecord record) {
        // The input is prefilled with the default prefix followed by the user's own name.
        final InputDialogView inputDialog = new InputDialogView(
                getActivity().getLayoutInflater(),
                resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName());

        new MaterialDialog.Builder(getActivity())
                .title(R.string.friend_request_dialog_title)
                .customView(inputDialog.getView(), false)
                .positiveText(R.string.text_send)
                .negativeText(R.string.text_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        String text = inputDialog.getText();
                        // An emptied field falls back to the same default text. For example,
                        // clearing the input still sends the prefix plus selfName.
                        if (TextUtils.isEmpty(text)) {
                            text = resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName();
                        }
                        presenter.sendFriendRequest(record, text);
                        showProgress();
                        // Moves focus back to the list, away from the dialog's text field.
                        mRvContent.requestFocus();
                    }
                })
                .show();
    }
}
