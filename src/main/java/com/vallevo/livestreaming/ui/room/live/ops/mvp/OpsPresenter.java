/*
 * Presenter contract for the live operations screen, bound to an OpsView: it starts publishing a
 * feed to a URL, and it loads a room by id together with a cached screen-transfer event.
 */
package com.vallevo.livestreaming.ui.room.live.ops.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferEvent;

public interface OpsPresenter extends MvpPresenter<OpsView> {
    void startPublishing(
            String publishUrl, BcPublisherFeed feed);

    void loadRoom(long roomId, ScreenTransferEvent cachedEvent);
}
