/*
 * Game chat line with an optional trailing icon flag; the factory methods stamp the current time
 * and choose the uid, using -1 when no message id is given.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;

import org.threeten.bp.ZonedDateTime;

import java.util.Locale;

public final class GameMessage extends ChatMessage {

    private boolean showIcon;

    private GameMessage(long messageId, CharSequence text, ZonedDateTime timeStamp, boolean showIcon) {
        super(messageId, text, timeStamp);
        this.showIcon = showIcon;
    }

    public static GameMessage createReward(Resources res, int reward) {
        // The reward is divided by 100 before formatting, so 250 becomes 2.5 for the resource
        // format; uid -1 leaves the row unclickable in GameMessageAdapterDelegate.
        String text = String.format(Locale.getDefault(), res.getString(R.string.game_reward_formatter), reward/100.0f);
        return new GameMessage(-1, text, ZonedDateTime.now(), false);
    }

    public static GameMessage createText(String text, boolean showIcon) {
        return create(-1, text, showIcon);
    }

    public static GameMessage create(long messageId, String text, boolean showIcon) {
        return new GameMessage(messageId, text, ZonedDateTime.now(), showIcon);
    }

    public boolean getShowIcon() {
        return showIcon;
    }

}
