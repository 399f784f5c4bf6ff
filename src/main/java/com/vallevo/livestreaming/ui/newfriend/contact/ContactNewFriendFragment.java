/*
 * Shows the user's phone contacts as a searchable list with sticky section headers, from which the
 * user can send a friend request, invite a contact by SMS or open a profile. The host activity
 * must implement NewFriendsController, and the presenter comes from the NewFriendComponent in
 * injectDependencies. Once views are bound, onViewCreated builds the adapter, wires a debounced
 * search box to the adapter's filter, and loads contacts through the presenter, first asking for
 * consent if the stored preference flag is unset. The presenter answers through the NewFriendView
 * callbacks, which update the adapter and the shared contacts list. The searchQuery and searchMode
 * fields carry search state between the text stream, the data reloads and returns from the profile
 * screen.
 */
package com.vallevo.livestreaming.ui.newfriend.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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
import com.jakewharton.rxbinding.widget.RxTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.trello.rxlifecycle.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.dialog.MessageInputView;
import com.vallevo.livestreaming.ui.newfriend.NewFriendsController;
import com.vallevo.livestreaming.ui.newfriend.component.NewFriendComponent;
import com.vallevo.livestreaming.ui.newfriend.presentation.NewFriendPresenter;
import com.vallevo.livestreaming.ui.newfriend.presentation.NewFriendView;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.search.UserItemListener;
import com.vallevo.livestreaming.utils.share.ShareHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Fragment to manage friend requests from contacts
 */
public class ContactNewFriendFragment extends BaseFragment<NewFriendView, NewFriendPresenter>
        implements NewFriendView {

    /**
     * Tags profile screens opened from a contact row, so onActivityResult can tell their results
     * apart from any other.
     */
    private static final int REQUEST_CODE_PROFILE = 1000;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    RecyclerView recyclerView;

    TextView noResultHint;

    LinearLayout searchBar;

    EditText searchInput;

    RelativeLayout titleBar;

    /**
     * Created in initContactList around the contacts list; its filter reports back through
     * onFilterResult to switch between the list and the no-result hint.
     */
    ContactsAdapter contactsAdapter;
    View backButton;
    View closeSearchButton;
    View searchButton;
    View clearSearchButton;
    /**
     * Set in onAttach and cleared in onDestroy, so goBack only works between those two callbacks.
     */
    NewFriendsController controller;
    @Inject
    FriendRepo friendRepo;
    /**
     * Last query applied to the adapter filter. It starts empty, so the first text-change emission
     * (the empty initial text) is skipped, and showContacts reuses it to refilter freshly loaded
     * data.
     */
    private String searchQuery = "";
    /**
     * Passed to the adapter constructor. onFriendRequestSent finds entries in it by uid, replaces
     * them and notifies the adapter at the same index.
     */
    final ArrayList<User> contacts = new ArrayList<>();
    /**
     * True while the search bar is open; onActivityResult reads it to decide whether to bring the
     * keyboard back.
     */
    private boolean searchMode = false;


    @Override
    protected void injectDependencies() {
        // The component comes from the host, and the presenter is taken from it rather than
        // injected into a field.
        NewFriendComponent component = getComponent(NewFriendComponent.class);
        component.inject(this);
        presenter = component.presenter();
    }

    @Override
    protected void bindViews(View rootView) {
        // Each view is looked up by id from the inflated root; unbindViews drops all these
        // references again.
        recyclerView = (RecyclerView) ButterKnife.findById(rootView, R.id.rv_friend_list);
        noResultHint = (TextView) ButterKnife.findById(rootView, R.id.tv_no_search_result_hint);
        searchBar = (LinearLayout) ButterKnife.findById(rootView, R.id.ll_search_bar);
        searchInput = (EditText) ButterKnife.findById(rootView, R.id.et_search_friends);
        searchButton = ButterKnife.findById(rootView, R.id.ll_search);
        titleBar = (RelativeLayout) ButterKnife.findById(rootView, R.id.rl_title_bar);
        backButton = ButterKnife.findById(rootView, R.id.btn_go_back);
        closeSearchButton = ButterKnife.findById(rootView, R.id.tv_close_search);
        searchButton = ButterKnife.findById(rootView, R.id.ll_search);
        clearSearchButton = ButterKnife.findById(rootView, R.id.iv_search_clear);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first passed to VdsAgent.onClick and then handled; the other three
                // listeners follow the same pattern.
                VdsAgent.onClick(this, v);
                goBack();
            }
        });

        closeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                exitSearchMode();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                enterSearchMode();
            }
        });

        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                clearSearchText();
            }
        });
    }

    @Override
    protected void unbindViews() {
        // Listeners are removed while the fields are still set, then every view field is nulled.
        // Any callback that runs later must therefore check for null, as the delayed runnable in
        // onActivityResult and onFilterResult do.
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

        // Fails fast at attach time if the host lacks the controller interface, because goBack and
        // the consent dialog's cancel path call it unconditionally.
        if (!(activity instanceof NewFriendsController)) {
            throw new IllegalStateException("Activity must implement NewFriendsController");
        }
        this.controller = (NewFriendsController) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.controller = null;
    }

    public void goBack() {
        controller.goBack();
    }

    /**
     * Restores the title bar and clears the text. Through the debounced text stream, the cleared
     * text resets the filter about 400 ms later.
     */
    public void exitSearchMode() {
        titleBar.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        searchInput.setText("");
        KeyboardUtils.hideKeyboard(searchInput);
        searchMode = false;
    }

    /**
     * Mirror of exitSearchMode: the title bar is hidden, focus and the keyboard go to the search
     * field, and searchMode is set.
     */
    public void enterSearchMode() {
        titleBar.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
        searchInput.requestFocus();
        KeyboardUtils.showKeyboard(searchInput);
        searchMode = true;
    }

    /**
     * Only the text is cleared and the search bar stays open; the text-change subscription then
     * refilters with the empty query.
     */
    public void clearSearchText() {
        searchInput.setText("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list setup needs the views bound earlier in the lifecycle, so it runs after
        // super.onViewCreated.
        initContactList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from a profile opened by this fragment matters; other request
        // codes or results are ignored.
        if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK) {
            if (searchMode) {
                // The keyboard is reopened after a 100 ms delay. The null check covers views that
                // were unbound before the runnable runs.
                searchInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (searchInput != null) {
                            KeyboardUtils.showKeyboard(searchInput);
                        }
                    }
                }, 100);
            }
        }
    }

    private void initContactList() {
        contactsAdapter = new ContactsAdapter(getActivity(), new UserItemListener() {
            // Call when click send friend request button on contact item
            @Override
            public void onSendFriendRequest(final User user) {
                // The uid is captured before the dialog is built so that the positive-button
                // callback sends the request to this contact.
                final long uid = user.getUid();

                // The input is prefilled with the default request prefix followed by the user's
                // own name.
                final MessageInputView inputView = new MessageInputView(
                        getActivity().getLayoutInflater(),
                        resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName()
                );
                // show dialog for user to input friend message int the inputView
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.friend_request_dialog_title)
                        .customView(inputView.getView(), false)
                        .positiveText(R.string.text_send)
                        .negativeText(R.string.text_cancel)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                String msg = inputView.getMessage();

                                // Empty input falls back to the same default text, so every
                                // request carries a message.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = resources.getString(R.string.friend_request_default_message_prefix)
                                            + ValleVoApp.selfName();
                                }

                                // Progress is shown once the request is issued and is stopped by
                                // onFriendRequestSent, onFriendRequestFailed or
                                // onFriendLimitExceeded.
                                presenter.sendFriendRequest(uid, msg);

                                showProgress();

                                recyclerView.requestFocus();
                            }
                        })
                        .show();
            }

            @Override
            public void onInvite(User user) {
                try {
                    // Sends an SMS invite to the contact's phone; any RuntimeException from the
                    // share helper is logged and swallowed rather than crashing the fragment.
                    ShareHelper.with(getActivity()).inviteViaSms(1606, user.getPhone(), "");
                } catch (RuntimeException exception) {
                    Timber.e(exception, "inviteViaSMSWithShortUrl error");
                }
            }

            @Override
            public void onOpenProfile(User user) {
                // Opened for result with REQUEST_CODE_PROFILE, so returning with RESULT_OK while
                // searching restores the keyboard.
                startActivityForResult(ProfileActivity.createIntent(getActivity(), user.getUid(), true), REQUEST_CODE_PROFILE);
            }

            @Override
            public void onCloseSearch() {
                exitSearchMode();
            }

            @Override
            public void onFilterResult(boolean hasContacts) {
                // Filter results can arrive after the views were unbound; in that case nothing
                // happens. A filter with no matches hides the list and shows the hint instead.
                if (recyclerView != null && noResultHint != null) {
                    if (hasContacts) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noResultHint.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noResultHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, contacts);

        recyclerView.setAdapter(contactsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The decoration draws sticky headers from the adapter's header data; the touch listener's
        // header-click handler does nothing.
        final StickyRecyclerHeadersDecoration wrapperAdapter = new StickyRecyclerHeadersDecoration(contactsAdapter);
        recyclerView.addItemDecoration(wrapperAdapter);

        final StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, wrapperAdapter);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View itemView, int position, long id) {
            }
        });
        recyclerView.addOnItemTouchListener(touchListener);

        // The decoration caches header views, so it is invalidated on every full data change of
        // the adapter; otherwise stale headers would be drawn.
        contactsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapperAdapter.invalidateHeaders();
            }
        });

        // The subscription lives until the fragment is destroyed. Keystrokes are debounced by 400
        // ms, so typing "a" then "ab" quickly filters once, with "ab". The result is moved to the
        // main thread before the adapter is touched, and errors go to
        // RxUtils.IgnoreErrorProcessor.
        RxTextView.textChanges(searchInput)
                .compose(this.<CharSequence>bindUntilEvent(FragmentEvent.DESTROY))
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        // Skips a query identical to the last applied one, such as the same text
                        // emitted again after a clear.
                        if (!TextUtils.equals(searchQuery, s)) {
                            searchQuery = s.toString();
                            contactsAdapter.getFilter().filter(searchQuery);
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);

        // show hint dialog first time load contacts
        if (!PreferenceUtils.getBoolean("PREF_KEY_CONTACT_HAS_AUTHORIZED", false)) {
            // While the preference flag is unset, a consent dialog comes first. OK loads contacts,
            // cancel leaves the screen through goBack, and each choice is recorded as its own
            // analytics event.
            new MaterialDialog.Builder(getContext())
                    .content(R.string.match_contact_hint_dialog_content)
                    .positiveText(R.string.text_ok)
                    .negativeText(R.string.text_cancel)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            loadContacts();

                            MobclickAgent.onEvent(getActivity(), "upload_contacts");
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            goBack();

                            MobclickAgent.onEvent(getActivity(), "cancel_upload_contacts");
                        }
                    })
                    .show();
        } else {
            loadContacts();
        }
    }

    /**
     * Runs only after consent or when the flag is already set; it asks the presenter to upload
     * contacts and then to load friends.
     */
    private void loadContacts() {
        presenter.uploadContacts();
        presenter.loadFriends();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_contact_new_friend;
    }


    @Override
    public void showContacts(List<User> contacts) {
        // Replaces the adapter's data, then reapplies any active query so that a reload during a
        // search keeps the list filtered.
        contactsAdapter.setUsers(contacts);

        if (!TextUtils.isEmpty(this.searchQuery)) {
            this.contactsAdapter.getFilter().filter(this.searchQuery);
        }
    }

    @Override
    public void onFriendRequestSent(UserInfoModel model, FriendRequest request) {
        // Ends the progress with success and shows a toast before updating the row of the contact
        // that was sent the request.
        stopProgress(true);
        ToastUtils.show(R.string.friendship_request_send_success);

        // Linear search by uid. The first match is replaced by a new User holding the uid,
        // username, the remark from friendRepo and the outgoing request record, and only that
        // index is redrawn. If no uid matches, the list stays unchanged.
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getUid() == model.uid()) {
                User user = new User(model.uid());
                user.setUsername(model.username());
                user.setFriend_remark(friendRepo.usernameOrRemark(model.uid(), model.username()));
                NewFriendRecord record = NewFriendRecord.fromRequest(request, model);
                user.setFrom_me_friendship_request(record);
                contacts.set(i, user);
                contactsAdapter.notifyItemChanged(i);
                break;
            }
        }


    }

    @Override
    public void onFriendRequestFailed() {
        // A failed send shows a toast and ends the progress with a false result.
        ToastUtils.show(resources.getString(R.string.friendship_request_send_fail));
        stopProgress(false);
    }

    @Override
    public void onFriendLimitExceeded() {
        // Reaching the friend limit shows a dialog instead of a toast, so the user has to dismiss
        // the message.
        new MaterialDialog.Builder(getContext())
                .content(R.string.exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    @Override
    public void showLoading() {
        // The presenter's loading signal uses the same progress indicator as sending a request.
        showProgress();
    }
}
