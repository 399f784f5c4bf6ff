/*
 * Fetches the emoticon list from the local store first. getEmoticons reads the store and uses the
 * remote package list only when the store is empty. From the remote list it takes the first
 * package's emoticons and saves them locally if there are any. Because of concat followed by
 * first, the remote call is only subscribed when the cached stream emits nothing.
 */
package com.vallevo.livestreaming.model.emoticon;

import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class EmoticonRepo {

    private final EmoticonDbAccessor mEmoticonDbAccessor;
    private final SelfInfoApi mSelfInfoApi;

    @Inject
    EmoticonRepo(EmoticonDbAccessor emoticonDbAccessor, SelfInfoApi selfInfoApi) {
        this.mEmoticonDbAccessor = emoticonDbAccessor;
        this.mSelfInfoApi = selfInfoApi;
    }


    /**
     * 获取表情列表
     *
     * @return 表情列表
     */
    public Observable<List<Emoticon>> getEmoticons(long lastId) {

        // fromCallable reads the database only on subscription, and the filter drops an empty
        // list, so concat then moves on to the remote source.
        Observable<List<Emoticon>> cache = Observable.fromCallable(mEmoticonDbAccessor::get).filter(emoticons -> !emoticons.isEmpty());

        Observable<List<Emoticon>> remote = mSelfInfoApi.userEmoticonPackages(lastId)
                .map(emotionPackages -> emotionPackages.isEmpty() ? Collections.<Emoticon>emptyList() : emotionPackages.get(0).emoticons())
                .doOnNext(emoticons -> {
                    if (!emoticons.isEmpty()) {
                        mEmoticonDbAccessor.put(emoticons);
                    }
                });

        // first takes the single list that arrives first. An empty remote result still reaches the
        // caller but is never stored.
        return Observable.concat(cache, remote).first();
    }
}
