/*
 * Holds two empty game event types in a container class that cannot be instantiated.
 */
package com.vallevo.livestreaming.ui.room.live.watch.event;

public final class GameEvents {

    private GameEvents() {
    }

    public static final class GameStateEvent {


    }

    public static final class GameMessageEvent {


    }
}
