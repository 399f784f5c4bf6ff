/*
 * Holds two long identifiers as an immutable ordered pair, read back through getFirst and
 * getSecond.
 */
package com.vallevo.livestreaming.ui.room.game.model;

public class IdPair
{
    private long first;

    private long second;

    public IdPair(long first, long second)
    {
        this.first = first;
        this.second = second;
    }

    public long getSecond()
    {
        return second;
    }

    public long getFirst()
    {
        return first;
    }


}
