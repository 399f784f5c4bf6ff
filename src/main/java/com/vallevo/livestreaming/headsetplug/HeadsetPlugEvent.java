/*
 * Message that HeadsetPlugReceiver posts on the EventBus, saying whether a headset is now plugged
 * in.
 */
package com.vallevo.livestreaming.headsetplug;

public class HeadsetPlugEvent {

    private boolean plugged;

    public HeadsetPlugEvent(boolean plugged) {
        this.plugged = plugged;
    }

    public boolean isPlugged() {
        return plugged;
    }
}
