/*
 * View contract that adds handing over the live session, driven by a screen-transfer event, to the
 * progress-view methods.
 */
package com.vallevo.livestreaming.ui.room.live.ops.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferEvent;

public interface OpsView extends ProgressView {
    void handOverLive(ScreenTransferEvent event);
}
