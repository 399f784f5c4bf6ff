/*
 * Builds share content for a broadcast by fetching three things at once: the broadcaster's user
 * info, a group, and the broadcast's share record. combineShareSources zips them so that
 * ShareInfoCombiner receives one value from each and produces a ShareContent. shareContent runs
 * that pipeline on the I/O scheduler, delivers on the main thread and sends the result to
 * ShareUtil through ShareAction.
 */
package com.vallevo.livestreaming.ui.share_url;

import android.content.Context;
import android.content.res.Resources;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ShareInfoLoader {
    private ShareInfoLoader() {
    }

    public static Observable<ShareContent> buildShareContentById(BroadcastApi bcApi, GroupRepo groupRepo, UserRepo userRepo, Resources resources, BcBasicInfo bcInfo, long bcId, long groupId) {
        // The broadcaster is looked up by bcInfo.uid(), not by the bcId argument.
        Observable<UserInfoModel> userInfoModelObservable = userRepo.otherUserInfo(bcInfo.uid(), false);
        Observable<Group> groupObservable = (groupId == -1)
                ? groupRepo.getGroupById(bcId, false)
                : Observable.just(GroupRepo.INVALID_GROUP);

        // The share record is requested with bcInfo.id(), so bcId only affects the group lookup.
        return combineShareSources(userInfoModelObservable, groupObservable,
                bcApi.getBcShareInfo(bcInfo.id()), resources, bcInfo);
    }

    /**
     * Same pipeline as buildShareContentById, but the group lookup takes a string id and goes
     * through getGroupByImId.
     */
    public static Observable<ShareContent> buildShareContentByImId(BroadcastApi bcApi, GroupRepo groupRepo,
                                                                   UserRepo userRepo, Resources resources,
                                                                   BcBasicInfo bcInfo, String bcId, long groupId) {
        Observable<UserInfoModel> userInfoModelObservable = userRepo.otherUserInfo(bcInfo.uid(), false);
        Observable<Group> groupObservable = (groupId == -1)
                ? groupRepo.getGroupByImId(bcId, false)
                : Observable.just(GroupRepo.INVALID_GROUP);

        return combineShareSources(userInfoModelObservable, groupObservable,
                bcApi.getBcShareInfo(bcInfo.id()), resources, bcInfo);
    }

    public static Subscription shareContent(BroadcastApi bcApi, GroupRepo groupRepo, UserRepo userRepo, Resources resources, Context context, BcBasicInfo bcInfo, long bcId, long groupId, int platform) {
        // Work runs on an I/O thread while ShareAction runs on the main thread; the returned
        // Subscription lets the caller cancel a share that has not yet completed.
        return buildShareContentById(bcApi, groupRepo, userRepo, resources, bcInfo, bcId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareAction.create(context, platform), RxUtils.IgnoreErrorProcessor);
    }

    private static Observable<ShareContent> combineShareSources(Observable<UserInfoModel> userInfoModelObservable, Observable<Group> groupObservable, Observable<BcRecord> recordObservable, Resources resources, BcBasicInfo bcInfo) {
        // zip waits for one item from each source before calling the combiner, so a source that
        // completes empty produces no share content, and an error from any source ends the stream
        // with that error.
        return Observable.zip(recordObservable,
                userInfoModelObservable, groupObservable, ShareInfoCombiner.create(bcInfo, resources));
    }

    /**
     * Immutable value passed from ShareInfoCombiner to ShareAction; only classes in this package
     * can construct it.
     */
    public static class ShareContent {
        private final String url;
        private final String title;
        private final String description;
        private final String imageUrl;
        /**
         * Holds the value BcRecord.buildForShare returned for the fetched record, not the fetched
         * record itself.
         */
        private final BcRecord record;

        ShareContent(String url, String title, String description, String imageUrl, BcRecord record) {
            this.url = url;
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.record = record;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescription() {
            return description;
        }

        public BcRecord getRecord() {
            return record;
        }
    }
}
