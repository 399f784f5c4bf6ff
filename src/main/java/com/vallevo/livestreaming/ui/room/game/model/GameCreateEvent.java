package com.vallevo.livestreaming.ui.room.game.model;

/**
 * Posted when the anchor created a game; the room forwards it as create_game.
 */
public class GameCreateEvent
{
    /**
     * The fields match GameChallengeEvent; only the event type tells the room which message to
     * forward.
     */
    private final String gameId;
    private final long gameRecordId;
    private final int coinAmount;

    public GameCreateEvent(String gameId, long gameRecordId, int coinAmount)
    {
        this.gameId = gameId;
        this.gameRecordId = gameRecordId;
        this.coinAmount = coinAmount;
    }

    public String getGameId()
    {
        return gameId;
    }

    public long getGameRecordId()
    {
        return gameRecordId;
    }

    public int getCoinAmount()
    {
        return coinAmount;
    }
}
