package com.vallevo.livestreaming.ui.room.chat;

/**
 * One card in the room's priority strip: a lucky money to open, a viewer asking to take over the
 * live, or a viewer challenging the anchor to a game.
 */
public final class PriorityMessage {

    /**
     * PriorityMessageAdapter checks these codes; any type other than 1 or 2 is shown and handled
     * as a challenge.
     */
    public static final int TYPE_LUCKY_MONEY = 1;
    public static final int TYPE_SWITCH_REQUEST = 2;
    public static final int TYPE_CHALLENGE = 3;

    private final int type;
    private final long uid;
    private final String username;
    private final String avatar;
    private final long time;
    /**
     * Holds the room id for a switch request, and the live id (bcId) for lucky money and
     * challenges.
     */
    private final long targetId;
    /**
     * extraId is the lucky money id or the game record id, depending on type; extraText holds only
     * a challenge's game id and is null otherwise.
     */
    private final long extraId;
    private final String extraText;

    private PriorityMessage(int type, long uid, String username, String avatar, long time,
            long targetId, long extraId, String extraText) {
        this.type = type;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.time = time;
        this.targetId = targetId;
        this.extraId = extraId;
        this.extraText = extraText;
    }

    /**
     * A viewer's request to take over the live of the given room.
     */
    public static PriorityMessage forTransfer(long uid, String username, String avatar, long time,
            long roomId) {
        return new PriorityMessage(TYPE_SWITCH_REQUEST, uid, username, avatar, time, roomId, 0,
                null);
    }

    /**
     * A lucky money sent by uid in the live bcId.
     */
    public static PriorityMessage forLuckyMoney(long luckyMoneyId, long uid, long bcId,
            String username, String avatar) {
        // Stamped with the device clock when built, whereas the other kinds take their time as an
        // argument.
        return new PriorityMessage(TYPE_LUCKY_MONEY, uid, username, avatar,
                System.currentTimeMillis(), bcId, luckyMoneyId, null);
    }

    /**
     * A game challenge from uid in the live bcId, for the game record and game given.
     */
    public static PriorityMessage forUserInfo(long uid, String username, String avatar, long time,
            long bcId, long gameRecordId, String gameId) {
        return new PriorityMessage(TYPE_CHALLENGE, uid, username, avatar, time, bcId, gameRecordId,
                gameId);
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTime() {
        return time;
    }

    /**
     * The live the card belongs to.
     */
    public long getTargetId() {
        return targetId;
    }

    /**
     * Returns the same value as getUid.
     */
    public long getSenderUid() {
        return uid;
    }

    /**
     * Both this and getGameRecordId read extraId; each is meaningful only for its own type.
     */
    public long getLuckyMoneyId() {
        return extraId;
    }

    public long getGameRecordId() {
        return extraId;
    }

    public String getGameId() {
        return extraText;
    }
}
