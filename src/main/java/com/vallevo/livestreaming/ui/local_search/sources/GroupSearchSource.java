/*
 * Search source over the groups the user has joined, read from the chat repository and converted
 * to group search items.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import com.vallevo.livestreaming.ui.local_search.SearchItem;
import com.vallevo.livestreaming.ui.local_search.SearchSource;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import tv.evrovel.im.core.ChatRepository;

public class GroupSearchSource implements SearchSource {

    private ChatRepository imProvider;


    /**
     * The screen's component injects the application's ChatRepository here.
     */
    @Inject
    GroupSearchSource(ChatRepository imProvider) {
        this.imProvider = imProvider;
    }

    @Override
    public Observable<List<? extends SearchItem>> search() {
        // Uses the repository's joined-groups stream, with each emitted list mapped to group
        // search items.
        return imProvider.loadJoinedGroups().map(GroupListMapper.getInstance());
    }


}
