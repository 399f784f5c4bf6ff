/*
 * Announces the winner of a finished room game, showing the winner's avatar and username in one of
 * four game-specific sections. The message arrives through setGameMessage, which stores it both in
 * the field and as JSON in the fragment arguments. initViews always rebuilds the field from that
 * JSON, so the arguments are what the views read. The game id in the message decides which section
 * is made visible and filled.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonParser;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.di.GsonProvider;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ws.messages.GameMessageData;

public class GameWinnerDialog extends BaseDialogFragment {
    public static final String WINNER_DIALOG_TAG = "winner_game_dialog";
    /**
     * Argument key under which setGameMessage stores the message JSON and initViews reads it.
     */
    private static final String ARG_GAME_MESSAGE = "game_message";

    @BindView(R.id.img_shot_photo)
    SimpleDraweeView mPhotoShot;
    @BindView(R.id.tv_shot_name)
    TextView mNameShot;
    @BindView(R.id.img_shousu_photo)
    SimpleDraweeView mPhotoShousu;
    @BindView(R.id.tv_shousu_name)
    TextView mNameShousu;
    @BindView(R.id.img_chuiniu_photo)
    SimpleDraweeView mPhotoChuiniu;
    @BindView(R.id.tv_chuiniu_name)
    TextView mNameChuiniu;
    @BindView(R.id.img_kuanggong_photo)
    SimpleDraweeView mPhotoKuanggong;
    @BindView(R.id.tv_kuanggong_name)
    TextView mNameKuanggong;
    @BindView(R.id.layout_shot)
    RelativeLayout mLayoutShot;
    @BindView(R.id.layout_shousu)
    RelativeLayout mLayoutShousu;
    @BindView(R.id.layout_chuiniu)
    RelativeLayout mLayoutChuiniu;
    @BindView(R.id.layout_kuanggong)
    RelativeLayout mLayoutKuanggong;
    /**
     * Must be set through setGameMessage before the dialog is shown. The setter keeps it in the
     * arguments as JSON, and initViews reads it back from there, so a dialog the framework
     * recreates (rotation, process restore) still has it.
     */
    GameMessageData gameMessage;

    public void setGameMessage(GameMessageData gameMessage) {
        this.gameMessage = gameMessage;
        // A new Bundle replaces any earlier arguments, so a second call keeps only the latest
        // message.
        Bundle args = new Bundle();
        args.putString(ARG_GAME_MESSAGE, GameMessageData.typeAdapter(GsonProvider.getInstance().getGson()).toJson(gameMessage));
        setArguments(args);
    }

    @Override
    protected void injectDependencies() {
        getComponent(RoomComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_winner;
    }

    @Override
    protected int getDialogWidth() {
        // 300 dp converted to pixels for the current screen, e.g. 600 px at a density of 2.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // The JSON is parsed into a tree and read by the same type adapter that wrote it, so field
        // names match on both sides.
        gameMessage = GameMessageData.typeAdapter(GsonProvider.getInstance().getGson())
                .fromJsonTree(new JsonParser().parse(getArguments().getString(ARG_GAME_MESSAGE)));

        // Exactly one section is shown for each of the four known ids; for any other id no section
        // is made visible here and nothing is filled.
        switch (gameMessage.game_id()) {

            case "kuangbaosheji":
                mLayoutShot.setVisibility(View.VISIBLE);
                // The winner's avatar_url is parsed into a Uri for the drawee view and the
                // username goes into the matching label; the other three branches do the same for
                // their own views.
                mPhotoShot.setImageURI(Uri.parse(gameMessage.game_winner().avatar_url));
                mNameShot.setText(gameMessage.game_winner().username);
                break;
            case "yaoyiyao":
                mLayoutShousu.setVisibility(View.VISIBLE);
                mPhotoShousu.setImageURI(Uri.parse(gameMessage.game_winner().avatar_url));
                mNameShousu.setText(gameMessage.game_winner().username);
                break;
            case "chuiniu":
                mLayoutChuiniu.setVisibility(View.VISIBLE);
                mPhotoChuiniu.setImageURI(Uri.parse(gameMessage.game_winner().avatar_url));
                mNameChuiniu.setText(gameMessage.game_winner().username);
                break;
            case "huangjinkuanggong":
                mLayoutKuanggong.setVisibility(View.VISIBLE);
                mPhotoKuanggong.setImageURI(Uri.parse(gameMessage.game_winner().avatar_url));
                mNameKuanggong.setText(gameMessage.game_winner().username);
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
