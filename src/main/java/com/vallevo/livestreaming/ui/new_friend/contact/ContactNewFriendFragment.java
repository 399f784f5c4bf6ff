/*
 * Shows phone-contact matches as a list with sticky headers. From the list the user can search,
 * send friend requests, invite non-users by SMS or open a profile. Injection fills the fields and
 * the presenter, bindViews wires the title and search controls, and onViewCreated builds the list.
 * It then either asks for consent or directly has the presenter upload contacts and load
 * suggestions. The presenter answers through the ContactFriendView methods: showContacts feeds the
 * adapter, and request outcomes end progress and patch the matching row. The friends list is
 * shared with the adapter and edited in place, while keyword and searchVisible carry search state
 * between the text stream, the adapter callbacks and the return from a profile.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.trello.rxlifecycle.FragmentEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.dialog.VerifyMessageDialog;
import com.vallevo.livestreaming.ui.new_friend.NewFriendsController;
import com.vallevo.livestreaming.ui.new_friend.di.NewFriendComponent;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendView;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.search.SearchCallback;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ContactNewFriendFragment extends BaseFragment<ContactFriendView, ContactFriendPresenter> implements
        ContactFriendView {
    /**
     * Request code for the profile screen; onActivityResult only reacts to results that carry it.
     */
    private static final int REQUEST_CODE_PROFILE = 1000;
    @Inject
    Resources resources;

    @Inject
    EventBus eventBus;

    RecyclerView recyclerView;

    TextView noResultHint;

    LinearLayout searchBar;

    EditText searchInput;

    RelativeLayout titleBar;

    ContactNewFriendAdapter adapter;

    /**
     * Hosting activity, set in onAttach and cleared in onDestroy; goBack calls through it, so it
     * must not run after onDestroy.
     */
    NewFriendsController controller;

    @Inject
    FriendRepo friendRepo;

    /**
     * Last keyword applied to the adapter filter. It starts empty, so the empty text the search
     * box emits on subscription does not trigger a filter.
     */
    private String keyword = "";

    @Override
    protected void injectDependencies() {
        // The presenter is taken from the same component that injects the fields, so both come
        // from one graph.
        NewFriendComponent newFriendComponent = getComponent(NewFriendComponent.class);
        newFriendComponent.inject(this);
        presenter = newFriendComponent.getContactNewFriendPresenter();
    }

    View backButton, closeSearchButton, searchButton, clearSearchButton;

    @Override
    protected void bindViews(View view) {
        // Views are looked up by id. The listeners below call fragment methods, and those methods
        // read the current fields when a click happens.
        recyclerView = ButterKnife.findById(view, R.id.rv_friend_list);
        noResultHint = ButterKnife.findById(view, R.id.tv_no_search_result_hint);
        searchBar = ButterKnife.findById(view, R.id.ll_search_bar);
        searchInput = ButterKnife.findById(view, R.id.et_search_friends);
        searchButton = ButterKnife.findById(view, R.id.ll_search);
        titleBar = ButterKnife.findById(view, R.id.rl_title_bar);
        backButton = ButterKnife.findById(view, R.id.btn_go_back);
        closeSearchButton = ButterKnife.findById(view, R.id.tv_close_search);
        searchButton = ButterKnife.findById(view, R.id.ll_search);
        clearSearchButton = ButterKnife.findById(view, R.id.iv_search_clear);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first reported to VdsAgent and then handed to the matching
                // fragment method.
                VdsAgent.onClick(this, v);
                goBack();
            }
        });

        closeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                exitSearch();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                enterSearch();
            }
        });

        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clearSearchText();
            }
        });
    }

    @Override
    protected void unbindViews() {
        // Listeners are removed before the references are nulled, because these calls need the
        // views; afterwards no field points into the old view tree.
        backButton.setOnClickListener(null);
        closeSearchButton.setOnClickListener(null);
        searchButton.setOnClickListener(null);
        clearSearchButton.setOnClickListener(null);

        recyclerView = null;
        noResultHint = null;
        searchBar = null;
        searchInput = null;
        searchButton = null;
        titleBar = null;
        backButton = null;
        closeSearchButton = null;
        searchButton = null;
        clearSearchButton = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement NewFriendsController makes attaching fail with
        // IllegalStateException, so the cast below cannot fail.
        if (!(activity instanceof NewFriendsController)) {
            throw new IllegalStateException("Activity must implement NewFriendsController");
        }
        controller = (NewFriendsController) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    public void goBack() {
        controller.leaveContactNewFriends();
    }

    /**
     * Backing list handed to the adapter in setupSearchList. onFriendRequestSent replaces entries
     * in it by index and notifies the adapter at that same index.
     */
    final ArrayList<User> friends = new ArrayList<>();

    public void exitSearch() {
        // Restores the title bar and search button and hides the search bar. Clearing the text
        // also reaches the debounced text stream, so about 400 ms later the filter runs again with
        // an empty keyword.
        titleBar.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.GONE);

        searchButton.setVisibility(View.VISIBLE);

        searchInput.setText("");
        KeyboardUtils.hideSoftInput(searchInput);

        // Read by onActivityResult to decide whether the keyboard should come back.
        searchVisible = false;
    }

    public void enterSearch() {
        titleBar.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);

        // Focus is requested before the keyboard is shown so that typing goes into the search
        // input.
        searchInput.requestFocus();
        KeyboardUtils.showSoftInput2(searchInput);

        searchVisible = true;
    }

    public void clearSearchText() {
        // Only empties the input while the search bar stays open; the filter catches up through
        // the debounced stream.
        searchInput.setText("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list setup needs the views bound earlier, so it runs only once the view exists.
        setupSearchList();
    }

    private boolean searchVisible = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold: a profile result, RESULT_OK, and an open search bar. Any
        // other result leaves the keyboard alone.
        if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK && searchVisible) {
            // show the keyboard again shortly after returning from the profile while searching
            searchInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view can be unbound during the 100 ms delay, so a null input is skipped.
                    if (searchInput != null) {
                        KeyboardUtils.showSoftInput2(searchInput);
                    }
                }
            }, 100);
        }

    }

    private void setupSearchList() {

        // The adapter receives the shared friends list and reports row actions and filter outcomes
        // through this callback.
        adapter = new ContactNewFriendAdapter(getActivity(), new SearchCallback() {
            @Override
            public void onUserSelected(User user) {
                // The uid is copied out before the dialog is built, so the send handler does not
                // need the User.
                final long uid = user.getUid();
                // The verification message is prefilled with the default prefix followed by the
                // user's own name.
                final VerifyMessageDialog verifyDialog = new VerifyMessageDialog(
                        getActivity().getLayoutInflater(),
                        resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName()
                );

                new MaterialDialog.Builder(getActivity())
                        .title(R.string.friend_request_dialog_title)
                        .customView(verifyDialog.getView(), false)
                        .positiveText(R.string.text_send)
                        .negativeText(R.string.text_cancel)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(@NonNull MaterialDialog dialog) {
                                String msg = verifyDialog.getMessage();
                                // An emptied message falls back to the same default, so a request
                                // never goes out with blank text.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = resources.getString(R.string.friend_request_default_message_prefix)
                                            + ValleVoApp.selfName();
                                }
                                // The request is sent first and progress shown after.
                                // onFriendRequestSent, onFriendRequestFailed and
                                // showFriendLimitExceeded each stop that progress.
                                presenter.sendFriendRequest(uid, msg);
                                showProgress();

                                recyclerView.requestFocus();
                            }
                        })
                        .show();
            }

            @Override
            public void onAddFriend(User user) {
                // This action sends an SMS invite to the contact's phone rather than a friend
                // request.
                sendSmsInvite(user.getPhone());
            }


            @Override
            public void onViewProfile(User user) {
                Intent intent = ProfileActivity.newInstance4Others(getActivity(), user.getUid(), true);
                // The profile is started for a result so that onActivityResult can reopen the
                // keyboard when the user returns to an active search.
                startActivityForResult(intent, REQUEST_CODE_PROFILE);
            }

            @Override
            public void onClose() {
                exitSearch();
            }

            @Override
            public void onFiltered(boolean hasResults) {
                // The filter can report after unbindViews has nulled these fields, so the update
                // is skipped.
                if (recyclerView == null || noResultHint == null) {
                    return;
                }
                // With results the list is shown; otherwise the no-result hint replaces it.
                if (hasResults) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noResultHint.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noResultHint.setVisibility(View.VISIBLE);
                }
            }
        }, friends);

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Headers are drawn from the adapter. The same decoration instance is given to the touch
        // listener, so taps are matched against the drawn headers.
        final StickyRecyclerHeadersDecoration decor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(decor);

        final StickyRecyclerHeadersTouchListener itemTouchListener = new StickyRecyclerHeadersTouchListener(recyclerView, decor);
        itemTouchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            // Header taps are accepted but do nothing.
            @Override
            public void onHeaderClick(View view, int position, long id) {

            }
        });
        recyclerView.addOnItemTouchListener(itemTouchListener);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Cached headers are rebuilt only on a full data change. Item-level notifications
                // such as notifyItemChanged do not reach onChanged.
                decor.invalidateHeaders();
            }
        });

        // The text stream lives until the fragment's DESTROY event and is debounced by 400 ms, so
        // quickly typing "abc" gives one filter call, for "abc". Debounced values arrive off the
        // main thread, so observeOn moves them back before the adapter is touched.
        RxTextView.textChanges(searchInput)
           .compose(bindUntilEvent(FragmentEvent.DESTROY))
           .debounce(400, TimeUnit.MILLISECONDS)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                onKeywordChanged(charSequence);
            }

            private void onKeywordChanged(CharSequence charSequence) {
                // Repeats are skipped, such as the same text arriving again after a pause in
                // typing.
                if (!TextUtils.equals(keyword, charSequence)) {
                    keyword = charSequence.toString();
                    adapter.getFilter().filter(keyword);
                }
            }
        }, RxUtils.IgnoreErrorProcessor);

        // While the stored flag is false, the user is asked first. OK uploads contacts and logs
        // "upload_contacts"; Cancel leaves the screen and logs "cancel_upload_contacts".
        if (!PreferenceUtils.getBoolean("PREF_KEY_CONTACT_HAS_AUTHORIZED", false)) {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.match_contact_hint_dialog_content)
                    .positiveText(R.string.text_ok)
                    .negativeText(R.string.text_cancel)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog) {
                            super.onPositive(dialog);
                            syncContacts();
                            MobclickAgent.onEvent(getActivity(), "upload_contacts");
                        }

                        @Override
                        public void onNegative(@NonNull MaterialDialog dialog) {
                            super.onNegative(dialog);
                            goBack();
                            MobclickAgent.onEvent(getActivity(), "cancel_upload_contacts");
                        }
                    })
                    .show();
        } else {
            syncContacts();
        }
    }

    private void syncContacts() {
        // Contacts are uploaded before suggestions are requested; the results come back through
        // the view methods below.
        presenter.uploadContacts();
        presenter.loadFriendSuggestions();
    }


    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_contact_new_friend;
    }

    @Override
    public void showContacts(List<User> data) {
        // New data replaces the adapter items. A non-empty keyword is applied again so that an
        // open search keeps filtering the fresh list.
        adapter.updateItems(data);
        if (!TextUtils.isEmpty(keyword)) {
            adapter.getFilter().filter(keyword);
        }
    }

    @Override
    public void onFriendRequestSent(UserInfoModel userInfoModel, FriendRequest request) {
        // Ends progress as a success, then patches one row. The first friends entry with the
        // recipient's uid is replaced by a new User carrying the username, the remark from
        // friendRepo and the outgoing request record, and only that position is redrawn. If no
        // entry matches, only the toast appears.
        stopProgress(true);
        ToastUtils.showShortToast(R.string.friendship_request_send_success);
        for (int i = 0, N = friends.size(); i < N; i++) {
            if (friends.get(i).getUid() == userInfoModel.uid()) {
                User user = new User(userInfoModel.uid());
                user.setUsername(userInfoModel.username());

                user.setFriend_remark(friendRepo.usernameOrRemark(userInfoModel.uid(), userInfoModel.username()));
                user.setFrom_me_friendship_request(NewFriendRecord.fromRequest(request, userInfoModel));
                friends.set(i, user);

                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFriendRequestFailed() {
        ToastUtils.showShortText(resources.getString(R.string.friendship_request_send_fail));
        stopProgress(false);
    }


    /**
     * Builds an SMS to the given number whose body is formatted with the user's own yolo_id. The
     * intent starts only if some app resolves it; otherwise nothing happens.
     */
    private void sendSmsInvite(String phonenum) {
        Intent smssender = new Intent(Intent.ACTION_SENDTO);
        smssender.setType("text/plain");
        Uri uri = Uri.parse("smsto:" + phonenum);
        smssender.setData(uri);
        smssender.putExtra("sms_body", String.format(getString(R.string.share_sms_invite_to_install_formatter), ValleVoApp.selfInfo().yolo_id()));
        smssender.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (smssender.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(smssender);
        }
    }

    @Override
    public void showFriendLimitExceeded() {
        // Shows the friend-limit message and ends progress as a failure.
        new MaterialDialog.Builder(getContext())
                .content(R.string.exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    @Override
    public void showLoading() {
        showProgress();
    }
}
