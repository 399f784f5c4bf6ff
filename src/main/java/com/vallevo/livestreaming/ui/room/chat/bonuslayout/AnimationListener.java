/*
 * Declares a two-callback contract for reporting that something is ready or has failed.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

public interface AnimationListener {
    void onReady();

    void onError();
}
