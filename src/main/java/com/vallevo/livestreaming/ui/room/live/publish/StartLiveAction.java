/*
 * Rx callback that takes the BcPublisherFeed returned when a live starts and builds a
 * LiveStateEvent from it. The event combines the feed's status and current live uid with the
 * broadcast id captured at creation, and the callback posts it through LiveStateBus.update2.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Action1;

final class StartLiveAction implements Action1 {
  private final long longValue;

  private StartLiveAction(long longValue) {
    this.longValue = longValue;
  }

  public static Action1 create(long longValue) {
    return new StartLiveAction(longValue);
  }

  @Override
  public void call(Object result) {
    BcPublisherFeed feed = (BcPublisherFeed) result;
    LiveStateBus.getInstance().update2(
            new LiveStateEvent(feed.status(), longValue, feed.current_live_uid()));
  }
}
