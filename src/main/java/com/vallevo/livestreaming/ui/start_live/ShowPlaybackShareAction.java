/*
 * Success callback for the group lookup in startBroadcast. It gives the loaded group to the
 * presenter, which enables the live button for the group's owner or when playback sharing is
 * allowed.
 */
package com.vallevo.livestreaming.ui.start_live;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class ShowPlaybackShareAction implements Action1<Group> {
    private final StartLivePresenter presenter;

    private ShowPlaybackShareAction(StartLivePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Group> create(StartLivePresenter presenter) {
        return new ShowPlaybackShareAction(presenter);
    }

    @Override
    public void call(Group group) {
        presenter.showPlaybackShare(group);
    }
}
