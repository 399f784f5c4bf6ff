/*
 * Loads chat conversations for the share screen, converts and sorts them, and hands the result to
 * the attached view. loadConversations builds one RxJava chain: the repository stream is mapped by
 * ConversationFactory, sorted through SortListFunc and delivered to showShares through
 * ShareListAction.
 */
package com.vallevo.livestreaming.ui.share;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationComparator;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationFactory;
import com.vallevo.livestreaming.ui.share.mvp.ImShareContract;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.im.core.ChatRepository;

public class SharePresenter extends BasePresenter<ImShareContract.View> implements ImShareContract.Presenter {


    private final ChatRepository imProvider;
    private final EventBus eventBus;
    private final ConversationFactory conversationRepo;
    private final ConversationComparator sortComparator;

    @Inject
    public SharePresenter(ChatRepository imProvider,
                          EventBus eventBus,
                          ConversationFactory conversationRepo) {
        this.imProvider = imProvider;
        this.eventBus = eventBus;
        this.conversationRepo = conversationRepo;

        // The comparator is created here rather than injected, so each SharePresenter sorts with
        // its own ConversationComparator.
        this.sortComparator = new ConversationComparator();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }


    @Override
    public void loadConversations() {
        // subscribeOn starts the repository load on the io scheduler, and observeOn delivers
        // results to showShares on the main thread. Errors go to RxUtils.NetErrorProcessor, not to
        // the view.
        addSubscribe(imProvider.loadConversations()
                .map(conversationRepo)
                .map(SortListFunc.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareListAction.create(this), RxUtils.NetErrorProcessor));
    }

    void showShares(List conversations) {
        // A result that arrives after the view has detached is dropped.
        if (isViewAttached()) {
            getView().showConversations(conversations);
        }
    }

    /**
     * Sorts in place and returns the same list, and an empty list passes through unchanged. The
     * list must be modifiable, or Collections.sort throws.
     */
    List sortList(List value) {
        Collections.sort(value, sortComparator);
        return value;
    }
}
