/*
 * Shared ButterKnife action that sets each given view to INVISIBLE, keeping its layout space;
 * VoiceInputView applies it to the level indicators above the current amplitude.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import android.view.View;

import butterknife.ButterKnife;

final class IndicatorHideAction implements ButterKnife.Action {
    private static final IndicatorHideAction INSTANCE = new IndicatorHideAction();

    private IndicatorHideAction() {
    }

    public static ButterKnife.Action instance() {
        return INSTANCE;
    }

    @Override
    public void apply(View view, int index) {
        view.setVisibility(View.INVISIBLE);
    }
}
