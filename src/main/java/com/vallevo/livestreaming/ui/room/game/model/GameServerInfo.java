/*
 * Pairs a game id with its BcGameServer and an optional timestamp; all three values are set only
 * through the constructors.
 */
package com.vallevo.livestreaming.ui.room.game.model;

import com.vallevo.livestreaming.model.bc_info.types.BcGameServer;

public class GameServerInfo
{
    private BcGameServer server;
    private long gameId;
    private long timestamp;

    /**
     * Leaves timestamp at its default of 0, so a reader cannot tell an absent timestamp from an
     * explicit 0.
     */
    public GameServerInfo(long gameId, BcGameServer server)
    {
        this.gameId = gameId;
        this.server = server;
    }

    public GameServerInfo(long gameId, BcGameServer server, long timestamp)
    {
        this(gameId, server);
        this.timestamp = timestamp;
    }

    public BcGameServer getServer()
    {
        return server;
    }

    public long getGameId()
    {
        return gameId;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
