/*
 * Event carrying a single boolean flag, fixed when the event is built.
 */
package com.vallevo.livestreaming.ui.group_setting;

public class FlagEvent {
    private final boolean flag;

    public FlagEvent(boolean flag){
        this.flag = flag;
    }

    public boolean getFlag(){
        return flag;
    }
}
