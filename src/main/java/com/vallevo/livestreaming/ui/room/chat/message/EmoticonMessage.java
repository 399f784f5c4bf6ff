/*
 * Chat item that carries an emoticon and a formatted speaker label in place of text, so its text
 * is always empty. The adapter binds it and then calls markPlayed, which replaces a gif-plus
 * emoticon with the result of EmoticonInfo.markPlayed.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;

public final class EmoticonMessage extends ChatMessage {

    /**
     * Not final, because markPlayed swaps in a new value after the first bind.
     */
    private EmoticonInfo emoticon;
    private final String speaker;

    private EmoticonMessage(String speaker, long uid, EmoticonInfo info, org.threeten.bp.ZonedDateTime time) {
        super(uid, "", time);
        this.speaker = speaker;
        this.emoticon = info;
    }

    public String getSpeaker() {
        return speaker;
    }

    public EmoticonInfo getEmoticon() {
        return emoticon;
    }

    public static EmoticonMessage create(Resources resources, long uid, String speaker, EmoticonInfo stickerInfo) {
        // The raw speaker name is wrapped by the chat_message_speaker_formatter resource, and the
        // time is the moment of creation.
        String formattedSpeaker = String.format(resources.getString(R.string.chat_message_speaker_formatter), speaker);

        return new EmoticonMessage(formattedSpeaker, uid, stickerInfo, org.threeten.bp.ZonedDateTime.now());
    }

    void markPlayed() {
        // Other emoticon kinds are left unchanged.
        if (emoticon.isGifPlus()) {
            emoticon = EmoticonInfo.markPlayed(emoticon);
        }
    }

}
