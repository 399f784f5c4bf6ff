/*
 * Wraps a single round identifier as a long in an immutable holder.
 */
package com.vallevo.livestreaming.ui.room.game.model;

public class RoundId
{
    private long roundId;
    public RoundId(long id)
    {
        this.roundId = id;
    }
    public long getRoundId()
    {
        return roundId;
    }
}
