/*
 * Drives the new-friend list view. Records are fetched from FriendRepo in pages of 20, and the
 * send, accept and delete requests run on the io scheduler and deliver their results on the
 * Android main thread. Each subscription is registered through addSubscribe, and its results pass
 * through the small Action1 classes back into the on* methods, which touch the view only while it
 * is attached. The page field acts as a shared cursor: loadRecords resets it to 1, each loaded
 * batch replaces it with the Integer returned alongside the records, and zero or below means no
 * further pages. becomeFriend receives ImmutableLong events from the EventBus.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.FriendshipApi;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.ui.events.ImmutableLong;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendItemPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the new friend records list.
 */
@ActivityScope
public class NewFriendPresenter extends BasePresenter<NewFriendListView> implements NewFriendItemPresenter {

    private final FriendRepo friendRepo;

    private final FriendshipApi friendshipApi;

    private final EventBus eventBus;

    /**
     * The page to request next. A value of 1 starts over, and zero or below stops paging, as
     * refreshRecords checks.
     */
    private int page = 1;

    @Inject
    NewFriendPresenter(FriendRepo friendRepo,
                       FriendshipApi friendshipApi,
        EventBus eventBus
        ) {
        this.friendRepo = friendRepo;
        this.friendshipApi = friendshipApi;
        this.eventBus = eventBus;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadRecords() {
        // Resetting to 1 makes onRecordsLoaded treat the result as a first page, so the list is
        // replaced instead of appended.
        page = 1;
        loadRecords2();
    }

    private void loadRecords2() {
        // Load failures go to RxUtils.IgnoreErrorProcessor rather than to a view callback. Only
        // onRecordsLoaded writes page, so a failed load leaves it unchanged and a later refresh
        // asks for the same page again.
        addSubscribe(
            friendRepo.getNewFriendRecords(page, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NewFriendLoadAction.create(this), RxUtils.IgnoreErrorProcessor)
        );
    }

    void onRecordsLoaded(Pair<List<NewFriendRecord>, Integer> p) {
        if (isViewAttached()) {
            // The next page is taken before the view is told, since the view may ask for it at once.
            int loaded = page;
            // For example, with loaded 1 and p.second 2, showRecords runs and page becomes 2, so
            // the next refreshRecords appends page 2. If p.second is 0, the batch is shown or
            // appended and then showEmpty is called.
            page = p.second;
            if (loaded == 1) {
                getView().showRecords(p.first);
            } else {
                getView().appendRecords(p.first);
            }

            if (page <= 0) {
                getView().showEmpty();
            }
        }
    }


    @Override
    public void refreshRecords() {
        // Once page has dropped to zero or below, no request is made and the view is told it is
        // empty instead.
        if (page > 0) {
            loadRecords2();
        } else {
            getView().showEmpty();
        }
    }

    @Override
    public void clearRecords() {
        // Only resets the stored unread counter to 0. The shown records and page are left
        // untouched.
        PreferenceUtils.putInt("PREF_NEW_FRIENDS_UNREAD_COUNT", 0);
    }

    /**
     * Sends a friend request to the user of a record and updates the record's status.
     *
     * @param record
     *         The friend record.
     * @param nonce
     *         Passed on with the request.
     */
    @Override
    public void replyToRequest(NewFriendRecord record, String nonce) {
        addSubscribe(
            friendRepo.sendRequest(record.friend_uid(), nonce)
                    .map(record::updateStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NewFriendAddedAction.create(this), NewFriendLoadErrorAction.create(this))
        );
    }

    void onRecordAdded(NewFriendRecord record) {
        if (isViewAttached()) getView().addRecord(record);
    }

    void onLoadError(Throwable e) {
        if (isViewAttached()) {
            // Error code 20406 shows the loading state, and every other code, including one
            // RetrofitUtils cannot read, hides it.
            if(20406 == RetrofitUtils.getErrorCode(e)){
                getView().showLoading();
            }else{
                getView().hideLoading();
            }
        }
    }

    /**
     * Accept a friend record.
     *
     * @param record
     *         The friend record.
     */
    @Override
    public void acceptRequest(NewFriendRecord record) {
        addSubscribe(
            friendRepo.acceptRequest(record.id(), record.friend_uid())
                    .map(record::updateStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NewFriendAcceptedAction.create(this), NewFriendAcceptErrorAction.create(this))
        );
    }

    void onRecordAccepted(NewFriendRecord p) {
        if (isViewAttached()) getView().updateRecord(p);
    }

    void onAcceptError(Throwable e) {
        if (isViewAttached()) {
            int errorCode = RetrofitUtils.getErrorCode(e);
            // Error 20406 shows loading, 20407 hides the empty state, and any other code shows the
            // error view.
            if(20406 == errorCode){
                getView().showLoading();
            }else if(20407 == errorCode){
                getView().hideEmpty();
            }else{
                getView().showError();
            }
        }

        // This runs for every error, including when the view is detached.
        RxUtils.NetErrorProcessor.call(e);
    }

    /**
     * Deletes the record.
     */
    @Override
    public void rejectRequest(NewFriendRecord record) {
        addSubscribe(
            friendshipApi.deleteNewFriendRecord(record.id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NewFriendDeleteAction.getInstance(), RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Removes the record of a user who became a friend.
     * @param event carries the value passed to the view
     */
    @Subscribe
    public void becomeFriend(ImmutableLong event) {
        // The event's value is passed straight to removeRecord, and the event is ignored if no
        // view is attached.
        if (isViewAttached()) getView().removeRecord(event.getValue());
    }
}
