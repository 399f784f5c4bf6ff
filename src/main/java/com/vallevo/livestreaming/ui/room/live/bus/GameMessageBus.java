/*
 * Single process-wide EventBus, separate from the default bus, that carries game messages to the
 * objects registered with it. postGameMessage delivers to those subscribers.
 */
package com.vallevo.livestreaming.ui.room.live.bus;

import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏消息总线
 */
public final class GameMessageBus {
    private static volatile GameMessageBus instance = null;
    private final EventBus eventBus = new EventBus();

    private GameMessageBus() {
    }

    public static GameMessageBus getInstance() {
        if (instance == null) {
            synchronized (GameMessageBus.class) {
                if (instance == null) {
                    instance = new GameMessageBus();
                }
            }
        }
        return instance;
    }

    public void postGameMessage(Message<GameMessageData> message){
        eventBus.post(message);
    }

    public void register(Object subscriber){
        eventBus.register(subscriber);
    }
    /**
     * The registration check makes a second unregister, or one for an object never registered, do
     * nothing.
     */
    public void unregister(Object subscriber){
        if (eventBus.isRegistered(subscriber)){
            eventBus.unregister(subscriber);
        }
    }
}
