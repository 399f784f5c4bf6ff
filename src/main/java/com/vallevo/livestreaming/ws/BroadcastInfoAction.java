/*
 * Carries a room id, timestamp and content into an RxJava callback; when a BcBasicInfo arrives,
 * call hands all four to WebSocketService.reconnect on the service given at creation.
 */
package com.vallevo.livestreaming.ws;

import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;

import rx.functions.Action1;

final class BroadcastInfoAction implements Action1<BcBasicInfo> {
    private final WebSocketService service;
    private final Long roomId;
    private final long timestamp;
    private final String content;

    private BroadcastInfoAction(WebSocketService service, Long roomId, long timestamp, String content) {
        this.service = service;
        this.roomId = roomId;
        this.timestamp = timestamp;
        this.content = content;
    }

    public static Action1<BcBasicInfo> create(WebSocketService service, Long roomId, long timestamp,
            String content) {
        return new BroadcastInfoAction(service, roomId, timestamp, content);
    }

    @Override
    public void call(final BcBasicInfo bcBasicInfo) {
        // Runs once per emitted item, so each BcBasicInfo triggers its own reconnect with the same
        // captured values.
        service.reconnect(roomId, timestamp, content, bcBasicInfo);
    }
}
