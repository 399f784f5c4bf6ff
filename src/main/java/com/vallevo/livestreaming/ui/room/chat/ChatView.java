/*
 * Contract for the chat screen, extending ProgressView: implementations receive danmaku items,
 * game status, bonus and lucky-money results, group info, chat messages and bubbles, users, game
 * and raw socket messages, plus tips and the end of voice-clip playback.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.money.LastBonusInfo;
import com.vallevo.livestreaming.model.bc_info.types.money.SnatchLuckyMoneyResult;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.room.chat.message.ChatMessage;
import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.util.List;

public interface ChatView extends ProgressView {
    void showInitialState();

    void showDanmakuItem(com.anbetter.danmuku.model.DanMuModel item);

    void showGameStatus(BcGameStatus event);

    void showLastBonus(LastBonusInfo event);

    void showLuckyMoneyResult(SnatchLuckyMoneyResult event);

    void showGroup(Group group);

    void showChatMessage(ChatMessage message);

    void showChatBubble(ChatMessageInfo info);

    void showUser(PriorityMessage info);

    void showGameMessage(GameMessageData gameMessageData);

    /**
     * Takes a socket message whose payload is typed as String.
     */
    void showWsMessage(WsMessage<String> wsMessage);

    void showTip(String tip, boolean showInCenter);

    /**
     * Receives the whole list in one call, unlike showUser, which takes a single entry.
     */
    void showUserList(List<PriorityMessage> userIds);

    /**
     * Playback of a voice clip has ended: true once it played through, false when it could not be
     * started.
     */
    void onAudioPlaybackEnded(boolean completed);

    /**
     * showEmpty, showError, hideLoading and dismissView close the interface as screen-state calls
     * that take no arguments.
     */
    @android.support.annotation.NonNull
    void showEmpty();

    @android.support.annotation.NonNull
    void showError();

    @android.support.annotation.NonNull
    void hideLoading();

    @android.support.annotation.NonNull
    void dismissView();
}
