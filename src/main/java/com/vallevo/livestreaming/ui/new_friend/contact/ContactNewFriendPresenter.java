/*
 * Loads and uploads phone contacts for the new-friend screen and sends friend requests, pushing
 * results to an attached ContactFriendView. Each public method builds an RxJava chain that
 * subscribes on the io scheduler, and the small Func1/Action1 classes in this package call back
 * into the package-private methods here. uploadContacts starts three chains side by side: one
 * shows the repository's cached friends, one matches phone contacts to users and shows them, and
 * one diffs the phone book against the saved cache, then uploads additions in 50-number batches
 * and sends deletions. ContactRepository is the shared state: loadFriends feeds the first chain
 * and saveContactsCache is written by the third.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class ContactNewFriendPresenter extends BasePresenter<ContactFriendView> implements ContactFriendPresenter {

    private final FriendRepo friendRepo;

    private final UserRepo userRepo;

    private final EventBus eventBus;

    private final ContactRepository contactsHelper;

    private final ContactApi contactApi;

    @Inject
    ContactNewFriendPresenter(FriendRepo friendRepo, UserRepo userRepo, EventBus eventBus, ContactRepository contactsHelper, ContactApi contactApi) {
        this.friendRepo = friendRepo;
        this.userRepo = userRepo;
        this.eventBus = eventBus;
        this.contactsHelper = contactsHelper;
        this.contactApi = contactApi;
    }

    @Override @NonNull protected EventBus getBus() {
        return this.eventBus;
    }

    /**
     * The just(true) value only starts the chain. isContactsEmpty reads the repository on the io
     * thread, then onPermissionChecked shows loading on the main thread when nothing is cached.
     */
    @Override
    public void loadFriendSuggestions() {
        addSubscribe(
                Observable.just(true)
                .map(ContactEmptyCheckFunc.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PermissionCheckedAction.create(this), RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Runs off the main thread through ContactEmptyCheckFunc and returns true when loadFriends
     * gives an empty list.
     */
    Boolean isContactsEmpty(Boolean aBoolean) {
        return this.contactsHelper.loadFriends().isEmpty();
    }

    /**
     * True, meaning no cached friends, shows the loading indicator. False changes nothing, and a
     * detached view skips both cases.
     */
    void onPermissionChecked(Boolean aBoolean) {
        if (isViewAttached()) {
            if (aBoolean) {
                getView().showLoading();
            }
        }
    }

    @Override
    public void uploadContacts() {
        // The argument to just is evaluated when the chain is built, so loadFriends runs on the
        // calling thread; subscribeOn and observeOn only move emission and delivery.
        addSubscribe(
                Observable.<List<User>>just(this.contactsHelper.loadFriends())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowContactsAction.create(this), RxUtils.NetErrorProcessor)

        );

        // Second chain: read the phone contacts, match them to users, record the authorization,
        // then show the matches through showUploadResult.
        addSubscribe(
                Observable.just(true)
                .map(new Func1<Boolean, Map<String, String>>() {
                    @Override
                     public Map<String, String> call(Boolean aBoolean) {
                        try {
                            return ContactNewFriendPresenter.this.contactsHelper.loadPhoneContacts();
                        } catch (EmptyContactsException e) {
                            timber.log.Timber.d("ContactNewFriendPresenterImpl getSystemContacts fail");
                            return new HashMap<>();
                         }
                     }

                })
                .flatMap(new Func1<Map<String,String>, Observable<List<User>> >() {
                    @Override
                    public Observable<List<User>> call(Map<String, String> stringStringMap) {
                        return Observable.<List<User>>just(ContactNewFriendPresenter.this.contactsHelper.matchContacts(stringStringMap));
                    }
                })
                .doOnNext(UploadContactAuthAction.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowFriendListAction.create(this), RxUtils.NetErrorProcessor)
        );

        // Third chain: sync the phone book with the server. It has no observeOn because its only
        // subscriber logs, and IgnoreErrorProcessor drops any error.
        addSubscribe(
                Observable.just(true)
                .flatMap(new Func1<Boolean, Observable<Map<String, String>>>() {
                    @Override
                    public Observable<Map<String, String>> call(Boolean aBoolean) {
                        try {
                            Map<String, String> contacts = ContactNewFriendPresenter.this.contactsHelper.loadPhoneContacts();
                            // An empty phone book is handled like a failed read, so both cases
                            // share the catch below.
                            if (contacts.isEmpty()) {
                                throw new EmptyContactsException();
                            }
                            return Observable.just(contacts);
                        } catch (EmptyContactsException e) {
                            // Clears the Once record under this key, so a later Once check for it
                            // counts as not done.
                            jonathanfinerty.once.Once.clearDone("PREF_KEY_GUIDE_TO_GRANT_CONTACT_PERMISSION");
                            return Observable.just(new HashMap<String, String>());
                        }

                    }
                })
                .flatMap(new Func1<Map<String,String>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Map<String, String> stringStringMap) {
                        // With nothing to sync, the chain emits false and leaves both the server
                        // and the cache untouched.
                        if (stringStringMap.isEmpty()) {
                            return Observable.just(false);
                        }
                        Map<String, String> addContacts = new HashMap<>();
                        Map<String, String> deleteContacts = new HashMap<>();
                        // diffContacts fills the two maps in place. Their keys are the phone
                        // numbers sent to the server.
                        ContactNewFriendPresenter.this.contactsHelper.diffContacts(stringStringMap, addContacts, deleteContacts);
                        if (!addContacts.isEmpty()) {
                            String[] phoneArr = new String[addContacts.size()];
                            phoneArr = (String[]) addContacts.keySet().toArray(phoneArr);
                            uploadContactsInBatches(phoneArr);
                        }

                        if (!deleteContacts.isEmpty()) {
                            String[] phoneArr = new String[deleteContacts.size()];
                            phoneArr = (String[]) deleteContacts.keySet().toArray(phoneArr);
                            deleteContacts(phoneArr);
                        }

                        // The cache is saved only when something changed, and only after both
                        // server calls have returned. If either call throws, the old cache stays
                        // and the next run computes the same diff again.
                        if (!addContacts.isEmpty() || !deleteContacts.isEmpty()) {
                            ContactNewFriendPresenter.this.contactsHelper.saveContactsCache(stringStringMap);
                        }
                        return Observable.just(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(UploadSuccessAction.get(), RxUtils.IgnoreErrorProcessor)
        );

    }

    /**
     * An empty cached list leaves the progress state as it is, so showUploadResult ends it later.
     */
    void showContacts(List<User> users) {
        if (isViewAttached()) {
            getView().showContacts(users);
        }
        if (!users.isEmpty()) {
            getView().stopProgress(true);
        }
    }

    /**
     * Runs on the io thread inside doOnNext. The server record is written and awaited before the
     * preference flag is set, so the flag is set only after that call returns.
     */
    void markContactsAuthorized(List<User> fofs) {
        contactApi.uploadContactAuthRecord().toBlocking().single();
        PreferenceUtils.putBoolean("PREF_KEY_CONTACT_HAS_AUTHORIZED", true);
    }

    /**
     * stopProgress gets whether any matches were found; an empty list passes false.
     */
    void showUploadResult(List<User> fofs) {
        if (isViewAttached()) {
            getView().showContacts(fofs);
        }
        getView().stopProgress(!fofs.isEmpty());
    }

    // Uploads in chunks of 50; the last chunk holds whatever remains.
    private void uploadContactsInBatches(@NonNull String[] contacts) {
        int length = 50;
        // Trace for 120 numbers: length2 = ceil(2.4) = 3. The loop sends 0-49 and 50-99, then 150
        // > 120, so the last 20 (100-119) go in a 20-slot array. For exactly 100: length2 = 2, the
        // loop sends 0-49, and the final copy sends 50-99 in the full array.
        int length2 = (int) Math.ceil(contacts.length / 50.0);
        // Zero numbers gives length2 = 0 and no call at all.
        if (length2 > 0) {
            // One 50-slot array is reused for every full batch. This works because each
            // addContacts call blocks until it is done, before the next copy overwrites the array.
            String[] arr = new String[length];
            if (length2 > 1) {
                for (int i = 0; i < length2 - 1; i++) {
                    System.arraycopy(contacts, i * length, arr, 0, length);
                    this.contactApi.addContacts(arr).toBlocking().single();
                }
            }
            // True when the count is not a multiple of 50. The tail array is sized to the
            // remainder, so no empty slots are sent.
            if (length2 * length > contacts.length) {
                length2--;
                String[] arr2 = new String[(contacts.length - (length2 * length))];
                System.arraycopy(contacts, contacts.length - arr2.length, arr2, 0, arr2.length);
                this.contactApi.addContacts(arr2).toBlocking().single();
                return;
            }
            // Reached only when the count is an exact multiple of 50, so the final batch is full.
            System.arraycopy(contacts, (length2 - 1) * length, arr, 0, length);
            this.contactApi.addContacts(arr).toBlocking().single();

        }
    }

    private void deleteContacts(@NonNull String[] contacts) {
        // Sends all removed numbers in one blocking call, with no batching.
        this.contactApi.deleteContact(contacts).toBlocking().single();
    }

    @Override
    public void sendFriendRequest(long userId, String message) {
        // zip waits for both the request result and the target's profile and pairs them through
        // FriendPairFunc. An error from either side goes to handleError instead.
        addSubscribe(
                Observable.zip(
                        this.friendRepo.sendRequest(userId, message),
                        this.userRepo.otherUserInfo(userId, false),
                        FriendPairFunc.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowFriendRequestAction.create(this), ShowErrorAction.create(this))
        );
    }

    void showFriendInfo(Pair<FriendRequest, UserInfoModel> friendPair) {
        if (isViewAttached()) {
            getView().onFriendRequestSent(friendPair.second, friendPair.first);
        }
    }

    void handleError(Throwable throwable) {
        if (isViewAttached()) {
            // Error code 20406 from RetrofitUtils selects showFriendLimitExceeded; any other
            // failure shows the generic request-failed state.
            if (20406 == RetrofitUtils.getErrorCode(throwable)) {
                getView().showFriendLimitExceeded();
            } else {
                getView().onFriendRequestFailed();
            }
        }
    }

}
