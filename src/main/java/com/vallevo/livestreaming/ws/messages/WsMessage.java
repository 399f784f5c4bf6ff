/*
 * Generic envelope for a websocket message, holding room, broadcast and sender ids, an optional
 * receiver id, the sender's name and avatar, and a typed Message payload. The two factories differ
 * only in the receiver: single-cast keeps receiverId and multicast sets it to null. Both factories
 * store a -1 bcId or senderId as null, and getBc_id and getSender_id turn null back into -1, so
 * callers work with -1 while the envelope carries null. A transient consumed flag, which is not
 * serialized, lets handlers mark a message as handled.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

public final class WsMessage<D> {

    public static <D> WsMessage<D> createSingleCastSwitchMsg(Long roomId, Long bcId, Long senderId, Long receiverId, String senderUserName, String senderAvatarUrl, Message<D> msg) {
        // The comparison unboxes bcId and senderId, so passing null for either throws a
        // NullPointerException; absent ids must be passed as -1, and for example a senderId of -1
        // is stored as null, after which getSender_id returns -1.
        return new WsMessage<>(roomId,
                -1L == bcId ? null : bcId, // Long value -1
                -1L == senderId ? null : senderId, // Long value -1
                receiverId,
                senderUserName,
                senderAvatarUrl,
                msg
        );
    }

    public static <D> WsMessage<D> createMultiCastMsg(Long roomId, Long bcId, Long senderId, String senderUserName, String senderAvatarUrl, Message<D> msg) {
        // The same -1-to-null mapping applies here, with the same need for non-null bcId and
        // senderId.
        return new WsMessage<>(roomId,
                -1L == bcId ? null : bcId, // Long value -1
                -1L == senderId ? null : senderId, // Long value -1
                null,
                senderUserName,
                senderAvatarUrl,
                msg
        );
    }

    @Expose
    private final Long room_id;
    @Expose
    private final Long bc_id;
    @Expose
    private final Long sender_id;
    @Expose
    private final Long receiver_id; // MultiCast sets this to null
    @Expose
    private final String sender_username;
    @Expose
    private final String sender_avatar_url;
    @Expose
    private final Message<D> message;

    /**
     * The flag starts false for each instance, is excluded from serialization by transient, and
     * has no way to be reset once consume() sets it.
     */
    private transient boolean mConsumed;

    private WsMessage(Long room_id, Long bc_id, Long sender_id, Long receiver_id, String sender_username, String sender_avatar_url, Message<D> message) {
        this.room_id = room_id;
        this.bc_id = bc_id;
        this.sender_id = sender_id;
        this.receiver_id = receiver_id;
        this.sender_username = sender_username;
        this.sender_avatar_url = sender_avatar_url;
        this.message = message;
    }

    /**
     * Unlike the bc and sender getters, this returns the raw field, so it can be null.
     */
    public Long getRoom_id() {
        return room_id;
    }

    public Long getBc_id() {
        return null == bc_id ? -1L : bc_id;
    }

    public Long getSender_id() {
        return null == sender_id ? -1L : sender_id;
    }

    public String getSender_username() {
        return sender_username;
    }

    public String getSender_avatar_url() {
        return sender_avatar_url;
    }

    public Message<D> getMessage() {
        return message;
    }

    public boolean isConsumed() {
        return mConsumed;
    }

    public void consume() {
        mConsumed = true;
    }

    /**
     * The raw sender_id is printed here, so a sentinel sender shows as null rather than -1; bc_id,
     * the receiver and the sender's name are left out.
     */
    @Override
    public String toString() {
        return "WsMessage{" +
                "sender_id=" + sender_id +
                ", room_id='" + room_id + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
