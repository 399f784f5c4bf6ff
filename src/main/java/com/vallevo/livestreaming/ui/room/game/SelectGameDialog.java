/*
 * Shows a bottom sheet of four games and, when one is tapped, opens the next dialog for the same
 * mBcId: CreateGameDialog when mType is TYPE_CREATE_GAME, CreateChallengeDialog otherwise. The
 * chosen game is passed on only as its id string, and mType and mBcId come from the fragment
 * arguments bound in onCreate. When creating a game without a wired headset, a tip is shown first
 * and the next dialog opens once that tip is dismissed.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.livestreaming.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class SelectGameDialog extends BaseBottomDialog {

    public static final String SELECT_GAME_TAG = "select_game";
    public static final int TYPE_CREATE_GAME = 1;
    public static final int TYPE_CREATE_CHALLENGE = 2;

    @AutoBundleField
    int mType;
    @AutoBundleField
    long mBcId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoBundle.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_game;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.game_frantic_shot)
    void gameFranticShot() {
        onGameSelected("kuangbaosheji");
    }

    @OnClick(R.id.game_speed_fight)
    void gameSpeedFight() {
        onGameSelected("yaoyiyao");
    }

    @OnClick(R.id.game_chui_niu)
    void gameChuiNiu() {
        onGameSelected("chuiniu");
    }

    @OnClick(R.id.game_huangjin_kuanggong)
    void gameHuangjinKuanggong() {
        onGameSelected("huangjinkuanggong");
    }

    /**
     * Any mType other than TYPE_CREATE_GAME, not only TYPE_CREATE_CHALLENGE, leads to the
     * challenge dialog; this sheet closes right after the next dialog is shown.
     */
    private void startCreateDialog(String gameId) {
        if (mType == TYPE_CREATE_GAME) {
            CreateGameDialogAutoBundle.createFragmentBuilder(gameId, mBcId)
                    .build()
                    .show(getFragmentManager(), CreateGameDialog.CREATE_GAME_TAG);
        } else {
            CreateChallengeDialogAutoBundle.createFragmentBuilder(gameId, mBcId)
                    .build()
                    .show(getFragmentManager(), CreateChallengeDialog.CREATE_CHALLENGE_TAG);
        }
        dismiss();
    }

    private void onGameSelected(String gameId) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // creating a game asks for a wired headset first
        if (mType == TYPE_CREATE_GAME && (!audioManager.isWiredHeadsetOn())) {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.game_headset_tip)
                    .positiveText(R.string.text_i_know)
                    .dismissListener(dialogInterface -> onHeadsetTipConfirmed(gameId, dialogInterface))
                    .show();
        } else {
            startCreateDialog(gameId);
        }
    }

    /**
     * Target of the tip's dismiss listener; the dialog interface is not needed.
     */
    void onHeadsetTipConfirmed(String gameId, DialogInterface dialogInterface) {
        startCreateDialog(gameId);
    }

}
