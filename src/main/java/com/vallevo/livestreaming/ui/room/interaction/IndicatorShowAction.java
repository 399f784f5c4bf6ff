/*
 * Shared ButterKnife action that makes each given view VISIBLE; VoiceInputView applies it to the
 * leading level indicators, up to the current amplitude level.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import android.view.View;

import butterknife.ButterKnife;

final class IndicatorShowAction implements ButterKnife.Action {
    private static final IndicatorShowAction INSTANCE = new IndicatorShowAction();

    private IndicatorShowAction() {
    }

    public static ButterKnife.Action instance() {
        return INSTANCE;
    }

    @Override
    public void apply(View view, int index) {
        view.setVisibility(View.VISIBLE);
    }
}
