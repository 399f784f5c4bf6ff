/*
 * One-shot event: the first consume() moves the counter from 1 to 0, and after that isAlive()
 * returns false.
 */
package com.vallevo.livestreaming.model.group;

public class GroupClearedEvent
{
    private int mTTL = 1;

    public synchronized void consume() {
        mTTL--;
    }

    public synchronized boolean isAlive(){
        return mTTL > 0;
    }


}
