package com.vallevo.livestreaming.ui.room.game.model;

/**
 * A challenge to turn down: the live (channel), the game round and the challenger.
 */
public class GameView
{
    private final long channelId;
    /**
     * The numeric round id, which ChatPresenter.declineGame also takes as a long.
     */
    private final long gameId;
    private final long userId;

    public GameView(long channelId, long gameId, long userId)
    {
        this.channelId = channelId;
        this.gameId = gameId;
        this.userId = userId;
    }

    public long channelId()
    {
        return channelId;
    }

    public long gameId()
    {
        return gameId;
    }

    public long userId()
    {
        return userId;
    }
}
