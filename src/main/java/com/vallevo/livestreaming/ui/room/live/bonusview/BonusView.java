/*
 * Presenter contract over BonusPresenter that also receives voice-recording callbacks, handles
 * bonus taps and shows min, value and max.
 */
package com.vallevo.livestreaming.ui.room.live.bonusview;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.ui.room.interaction.VoiceInputView;

public interface BonusView extends MvpPresenter<BonusPresenter>,VoiceInputView.RecordListener {

  void onBonusTapped();

  void showBonus(long min, long value, long max);
}
