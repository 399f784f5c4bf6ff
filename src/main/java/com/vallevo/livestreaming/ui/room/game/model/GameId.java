/*
 * Wraps a single game identifier as a long in an immutable holder.
 */
package com.vallevo.livestreaming.ui.room.game.model;

public class GameId
{
    private long gameId;
    public GameId(long id)
    {
        this.gameId = id;
    }
    public long getGameId()
    {
        return gameId;
    }
}
