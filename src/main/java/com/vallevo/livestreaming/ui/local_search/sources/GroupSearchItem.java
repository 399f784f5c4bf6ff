/*
 * Adapts a Group to SearchItem: its name is both the match text and the display name, and its IM
 * group id is the item id.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import com.vallevo.common.search.PinyinSearch;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.local_search.SearchItem;

class GroupSearchItem implements SearchItem {

    private final Group group;

    GroupSearchItem(Group group) {
        this.group = group;
    }

    @Override
    public boolean matches(String keyword) {
        // Only the group name is matched, through PinyinSearch.
        return PinyinSearch.matchesKeyword(keyword, this.group.name());
    }

    @Override
    public String getId() {
        return group.im_group_id();
    }

    @Override
    public String getAvatarUrl() {
        return group.avatar_url();
    }

    @Override
    public String getName() {
        return group.name();
    }

    @Override
    public int getType() {
        // item type of a group
        return 2;
    }
}
