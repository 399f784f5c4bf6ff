/*
 * Declares what the room chat view can ask of its presenter: entering a room, playing a voice
 * message, grabbing and listing lucky money, the last bonus, a group lookup by IM id, screenshots,
 * and the coin game from status and countdown through join, end, cancel and decline. As a Mosby
 * MvpPresenter it is attached to a ChatView and detached from it.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.ws.messages.GameMessageData;

/**
 * Presenter of the room chat: room messages, lucky money, last bonus, screenshots and the coin
 * games shown in the chat.
 */
public interface ChatPresenter extends MvpPresenter<ChatView> {

    void enterRoom(long broadcastId, long channelId, long hostUid, String title);

    void downloadAndPlayAudio(String audioUrl);

    /**
     * bcId and luckyMoneyId are the two ids that a lucky money PriorityMessage carries as
     * getTargetId and getLuckyMoneyId.
     */
    void snatchRedEnvelope(int type, long bcId, long luckyMoneyId);

    void loadLuckyMoneyList(long roomId);

    void loadLastBonus(long broadcastId);

    void loadGroupByImId(String imId);

    void takeScreenshot(Context context, long broadcastId, long channelId);

    void loadGameStatus(long broadcastId);

    void startGameCountdown(long broadcastId, long channelId);

    void joinGame(GameMessageData data, boolean isPlayer, boolean doMark);

    void onGameEnd(GameMessageData data);

    void cancelCurrentGame();

    void updateGameStatus(long channelId, long gameId, int status);

    void startGameTimer(long bcId);

    void showGameCreatedHint(String gameType);

    void showGameChallenge(long uid, String gamecode);

    void loadUsername(long uid);

    void loadRedEnvelopeSender(long id, long senderUid, long bcId, String message);

    void declineGame(long gameId);
}
