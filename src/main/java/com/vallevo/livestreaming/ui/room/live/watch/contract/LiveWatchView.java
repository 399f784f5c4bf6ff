/*
 * Callbacks the watch presenter makes on its screen: start and stop a game, show the game screen,
 * add one danmaku item.
 */
package com.vallevo.livestreaming.ui.room.live.watch.contract;

import com.anbetter.danmuku.model.DanMuModel;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface LiveWatchView extends MvpView {

    void startGame(String name, boolean isPlayer);

    void stopGame();

    void showGameScreen(String text, boolean tips, boolean isVisible);

    void showDanmakuItem(DanMuModel danmakuItem);
}
