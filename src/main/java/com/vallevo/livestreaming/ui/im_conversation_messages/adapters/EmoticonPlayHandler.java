/*
 * Finish callback for an emoticon animation. It remembers the list, index and message it was
 * created for, and when the EmoticonPlayer reports the end of playback, it asks the emoticon
 * delegate to replaceAndMarkPlayed with those three values.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.vallevo.livestreaming.ui.emoticon.EmoticonPlayer;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.EmoticonMessage;

import java.util.List;

final class EmoticonPlayHandler implements EmoticonPlayer.PlayFinishListener {
    private final EmoticonDelegate delegate;
    /**
     * The list reference is stored, not copied, so the delegate sees any changes made to the list
     * before playback ends.
     */
    private final List emoticons;
    /**
     * The index is fixed at creation and is not recomputed when playback finishes.
     */
    private final int position;
    private final EmoticonMessage message;

    private EmoticonPlayHandler(EmoticonDelegate delegate, List emoticons, int position, EmoticonMessage message) {
        this.delegate = delegate;
        this.emoticons = emoticons;
        this.position = position;
        this.message = message;
    }

    public static EmoticonPlayer.PlayFinishListener create(EmoticonDelegate delegate, List list, int position, EmoticonMessage message) {
        return new EmoticonPlayHandler(delegate, list, position, message);
    }

    @Override
    public void onPlayFinished() {
        delegate.replaceAndMarkPlayed(emoticons, position, message);
    }
}
