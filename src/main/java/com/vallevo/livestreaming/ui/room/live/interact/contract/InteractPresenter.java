package com.vallevo.livestreaming.ui.room.live.interact.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.ui.room.interaction.VoiceInputView;

/**
 * Presenter contract for the watcher's interaction bar: keeps the room ids, sends the switch
 * request and the recorded audio.
 */
public interface InteractPresenter extends MvpPresenter<InteractView>, VoiceInputView.RecordListener {

    /**
     * Three long ids in the order live uid, room id, peer uid; a swap still compiles.
     */
    void showBonus(long liveUid, long roomId, long peerUid);

    void onBonusTapped();
}
