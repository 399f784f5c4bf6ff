package com.vallevo.livestreaming.ui.room.game.model;

/**
 * Posted when the viewer created a challenge to the anchor; the room forwards it as challenge_game.
 */
public class GameChallengeEvent
{
    private final String gameId;
    private final long gameRecordId;
    /**
     * gameId is a String code and gameRecordId is numeric; PriorityMessage.forUserInfo takes the
     * same pair.
     */
    private final int coinAmount;

    public GameChallengeEvent(String gameId, long gameRecordId, int coinAmount)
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
