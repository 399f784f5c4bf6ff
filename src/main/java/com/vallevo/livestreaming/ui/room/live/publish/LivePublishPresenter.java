/*
 * Presenter for the publishing screen whose own Rx chains subscribe on the io scheduler and whose
 * subscriptions all go through addSubscribe. loadFeed starts a repeating live-status report for a
 * broadcast id and loadFeeds stops it, with reportSubscription as the only state shared between
 * these calls. showFeedImages saves background pictures once every image is uploaded, publishFeed
 * runs the finish-live flow, and removeFeed starts the live and posts the result to the live-state
 * bus.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.image.ImageItem;
import com.vallevo.livestreaming.ui.room.live.FinishLiveActions;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedPresenter;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * The View Presenter of Publish
 */
public class LivePublishPresenter extends BasePresenter<PublisherFeedView> implements PublisherFeedPresenter {

    /**
     * Seconds between live-status reports; with an initial delay of 0, the first report goes out
     * at once and the next ones at 50 s, 100 s and so on.
     */
    private static final int REPORT_INTERVAL_SECONDS = 50;

    final private EventBus eventBus;
    final private BroadcastApi broadcastApi;
    final private BroadcastRepo broadcastRepo;
    final private ChatRepository chatRepository;
    private Subscription reportSubscription = null;

    @Inject
    LivePublishPresenter(EventBus eventBus,
                         BroadcastApi broadcastApi,
                         BroadcastRepo broadcastRepo,
                         ChatRepository chatRepository) {
        this.eventBus = eventBus;
        this.broadcastApi = broadcastApi;
        this.broadcastRepo = broadcastRepo;
        this.chatRepository = chatRepository;
    }


    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadFeed(final long bcid) {
        // This guard makes loadFeed do nothing while a report stream is running, so a different
        // bcid passed during that time is ignored and the old id keeps being reported.
        if (reportSubscription == null || reportSubscription.isUnsubscribed()) {
            //start live health report
            reportSubscription = Observable.interval(0, REPORT_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .flatMap(new Func1<Long, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Long aLong) {
                            return reportStatus(aLong);
                        }

                        public Observable<Object> reportStatus(Long id_count) {
                            // The mapper builds the report Observable, and flatMap subscribes to it
                            // on each tick so that the report is sent.
                            return broadcastApi.reportLiveStatus(String.valueOf(bcid));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from any report ends the whole stream, because flatMap
                            // propagates it; the subscriber is then unsubscribed, so the guard in
                            // loadFeed lets a later call start a new stream.
                            RxUtils.NetErrorProcessor.call(e);
                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
            addSubscribe(reportSubscription);
        }
    }

    @Override
    public void loadFeeds() {
        if (reportSubscription != null && !reportSubscription.isUnsubscribed()) {
            reportSubscription.unsubscribe();
            reportSubscription = null;
        }
    }

    @Override
    public void showFeedImages(long bcid, List<ImageItem> images) {
        // publish turns false once any image is not uploaded, and an empty list leaves it true.
        // For example, three images where the second is not uploaded yield false, and nothing is
        // saved.
        boolean publish = true;
        for (int i = 0, len = images.size(); i < len; i++) {
            publish = publish && images.get(i).isUploaded();
        }

        if (publish) {
            List<Observable<?>> actions = new ArrayList<>();
            for (int i = 0, len = images.size(); i < len; i++) {
                // One save call per image, sending that image's uploaded URI as a string for this
                // bcid. zip subscribes to all of them.
                actions.add(broadcastApi.saveBgPictures(bcid, images.get(i).getUploadedUri().toString()));
            }
            // VarargsFunction collapses the zipped results through onPicturesSaved, and the idle
            // action then ignores them; any failed save goes to the shared network error
            // processor.
            addSubscribe(Observable.zip(actions, VarargsFunction.getInstance()).subscribeOn(Schedulers.io()).subscribe(RxUtils.idleAction(),
                    RxUtils.NetErrorProcessor));
        }
    }

    // the zipped save results are not inspected
    static Boolean onPicturesSaved(Object[] results) {
        return true;
    }

    @Override
    public boolean hasFeeds() {
        return true;
    }

    @Override
    public void publishFeed(String conversationId, BcPublisherFeed bcinfo) {
        addSubscribe(FinishLiveActions.finishLive(broadcastRepo, chatRepository, eventBus, conversationId, bcinfo));
    }

    @Override
    public void removeFeed(long bcid) {
        // There is no observeOn, so StartLiveAction builds the LiveStateEvent for this bcid and
        // posts it on whatever thread the repository emits on.
        addSubscribe(
                broadcastRepo.startLive(bcid)
                        .subscribeOn(Schedulers.io())
                        .subscribe(StartLiveAction.create(bcid), RxUtils.NetErrorProcessor));
    }
}
