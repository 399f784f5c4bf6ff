/*
 * One-shot event marker: isAlive stays true until consume is first called.
 */
package com.vallevo.livestreaming.model.friendship;

/**
 * 清空了朋友列表
 */

public class FriendClearedEvent {

    private int mTTL = 1;

    public synchronized void consume() {
        mTTL--;
    }

    public synchronized boolean isAlive() {
        return mTTL > 0;
    }
}
