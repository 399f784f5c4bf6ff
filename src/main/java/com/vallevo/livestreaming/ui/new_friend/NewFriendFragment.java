package com.vallevo.livestreaming.ui.new_friend;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.view.DividerItemDecoration;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.ui.dialog.VerifyMessageDialog;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepository;
import com.vallevo.livestreaming.ui.new_friend.di.NewFriendComponent;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendItemPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendListView;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewFriendFragment extends BaseFragment<NewFriendListView, NewFriendItemPresenter>
        implements NewFriendAdapter.ItemActionListener, NewFriendListView {


    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;
    @BindView(R.id.mTvNoNewFriendHint)
    TextView mTvNoNewFriendHint;
    @BindView(R.id.mRvContent)
    RecyclerView mRvContent;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    ContactRepository contactRepo;
    private NewFriendAdapter adapter;
    private NewFriendsController controller;
    private RecyclerPaginate.Builder loadMoreHelper;
    private boolean isLoadingMore = false;
    private boolean isNoMoreData = false;

    @Override
    protected void injectDependencies() {
        // bindViews reads resources, contactRepo and presenter, so it relies on this injection
        // having run first. The presenter is taken from the component's getContactPresenter rather
        // than field-injected.
        NewFriendComponent component = getComponent(NewFriendComponent.class);
        component.inject(this);
        presenter = component.getContactPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setLeftButtonOnClickListener(this::onBackClick);
        mTitleBar.setRightButtonOnClickListener(this::onAddFriendClick);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The initial unread count comes from the PREF_NEW_FRIENDS_UNREAD_COUNT preference; the
        // default 0 means no row is highlighted.
        adapter = new NewFriendAdapter(NewFriendFragment.this, resources, PreferenceUtils.getInt("PREF_NEW_FRIENDS_UNREAD_COUNT", 0), contactRepo);
        mRvContent.setAdapter(adapter);
        mRvContent.addItemDecoration(new DividerItemDecoration(resources.getColor(R.color.divider_color_on_black), 1));
        // Only the builder is made here. build() is called in showRecords, so pagination is
        // attached only after a non-empty result arrives.
        loadMoreHelper = Paginate.with(mRvContent, new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // The flag makes isLoading return true, which holds off further onLoadMore calls
                // until showRecords, appendRecords or showEmpty clears it.
                presenter.refreshRecords();
                isLoadingMore = true;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return isNoMoreData;
            }
        });
        // Requests the first page; the result comes back through the view callbacks below.
        presenter.loadRecords();
    }

    void onBackClick(View v) {
        getActivity().finish();
    }

    void onAddFriendClick(View v) {
        controller.gotoAddFriends();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing on attach ensures controller is set for add-friend clicks while the fragment is
        // attached; onDetach clears it.
        if (!(context instanceof NewFriendsController)) {
            throw new IllegalStateException("Activity must implement NewFriendsController");
        }
        controller = (NewFriendsController) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 keeps the adapter's unread count and only redraws row 0; presenter.clearRecords is
        // then called on every resume.
        adapter.setUnreadCount(-1);
        presenter.clearRecords();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_friend;
    }

    @Override
    public void showRecords(List<NewFriendRecord> records) {
        // Both flags are reset here, so a page that arrives after showEmpty turns loading more
        // back on.
        isLoadingMore = false;
        isNoMoreData = false;
        // On an empty result the hint is shown and the list hidden, but the adapter keeps its old
        // rows. A non-empty result hides the hint and makes the list visible again.
        if (records.isEmpty()) {
            mTvNoNewFriendHint.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.GONE);
        } else {
            mTvNoNewFriendHint.setVisibility(View.GONE);
            mRvContent.setVisibility(View.VISIBLE);
            // Clearing before adding replaces the list instead of merging into the old rows, and
            // build() then attaches pagination to the refreshed list.
            adapter.clearRecords();
            adapter.addRecords(records);
            loadMoreHelper.build();
        }
    }

    /**
     * Rows go through addRecords, so a record already shown is replaced in place rather than
     * duplicated.
     */
    @Override
    public void appendRecords(List<NewFriendRecord> records) {
        isLoadingMore = false;
        adapter.addRecords(records);
    }

    @Override
    public void showEmpty() {
        // Marks the end of the data, which makes hasLoadedAllItems true so the paginator stops
        // calling onLoadMore.
        isLoadingMore = false;
        isNoMoreData = true;
    }

    @Override
    public void addRecord(NewFriendRecord record) {
        // stopProgress gets true only here and in updateRecord; the callbacks that show a failure
        // toast or dialog pass false.
        stopProgress(true);
        adapter.updateRecord(record);
    }

    @Override
    public void hideLoading() {
        ToastUtils.showShortText(resources.getString(R.string.friendship_request_send_fail));
        stopProgress(false);
    }

    @Override
    public void updateRecord(NewFriendRecord record) {
        stopProgress(true);
        adapter.refreshRecord(record);
    }

    @Override
    public void showError() {
        stopProgress(false);
    }

    @Override
    public void showLoading() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    @Override
    public void hideEmpty() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.him_exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    /**
     * Marks the row whose friend_uid equals uid as a friend; no row is removed from the list.
     */
    @Override
    public void removeRecord(long uid) {
        adapter.markAsFriend(uid);
    }

    @Override
    public void onProfileClick(long uid) {
        startActivity(ProfileActivity.newInstance4Others(getActivity(), uid, true));
    }

    /**
     * The progress shown here is ended later by whichever callback above calls stopProgress.
     */
    @Override
    public void onAcceptClick(NewFriendRecord record) {
        presenter.acceptRequest(record);
        showProgress();
    }

    /**
     * Deletion happens only on the positive button. The presenter's rejectRequest is called and
     * the row with the same id is removed locally at once, without waiting for a result.
     */
    @Override
    public void onDeleteClick(final NewFriendRecord record) {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.delete_friend_request_record_hint)
                .positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        presenter.rejectRequest(record);
                        adapter.removeRecord(record.id());
                    }
                })
                .show();
    }

    @Override
    public void onAddClick(final NewFriendRecord record) {
        // The dialog is prefilled with the default request prefix plus the current user's name
        // from ValleVoApp.selfName().
        final VerifyMessageDialog verifyDialog = new VerifyMessageDialog(getActivity().getLayoutInflater()
                , resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName());
        new MaterialDialog.Builder(getActivity())
                .title(R.string.friend_request_dialog_title)
                .customView(verifyDialog.getView(), false)
                .positiveText(R.string.text_send)
                .negativeText(R.string.text_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        String message = verifyDialog.getMessage();
                        // If the field is left empty, the message falls back to the same default
                        // text that prefilled the dialog.
                        if (TextUtils.isEmpty(message)) {
                            message = resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName();
                        }
                        presenter.replyToRequest(record, message);
                        showProgress();
                        mRvContent.requestFocus();

                    }
                })
                .show();
    }

}
