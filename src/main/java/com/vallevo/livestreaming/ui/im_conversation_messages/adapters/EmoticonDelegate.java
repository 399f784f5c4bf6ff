/*
 * Shows an EmoticonMessage through an EmoticonPlayer and, once playback ends, records that the
 * emoticon was played, both in the adapter's list and in the stored chat message. Concrete
 * subclasses decide which emoticon messages they take through acceptsMessage, which isForViewType
 * combines with the type check. The played flag lives as JSON in the message's yl_data attribute.
 * It is read and rewritten with the shared Gson instance and saved back through the
 * ChatRepository.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.ui.emoticon.EmoticonPlayer;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.EmoticonMessage;
import tv.evrovel.im.core.ChatRepository;

import java.util.List;

abstract class EmoticonDelegate extends IMMessageDelegate {
    interface EmoticonListener extends MessageListener {
    }

    private final ChatRepository chatRepository;
    private final Gson gson;

    EmoticonDelegate(EmoticonListener listener, ChatRepository chatRepository, Gson gson, boolean selectable) {
        super(selectable, listener);
        this.chatRepository = chatRepository;
        this.gson = gson;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Both checks must pass; the type check comes first, and because && short-circuits,
        // acceptsMessage only sees emoticon messages.
        return (items.get(position) instanceof EmoticonMessage) && acceptsMessage(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        EmoticonMessage m = (EmoticonMessage) items.get(position);
        vh.emoticonPlayer.play(
                m.getEmoticon(),
                () -> replaceAndMarkPlayed(items, position, m));
    }

    /**
     * The item is looked up again when playback finishes, since the list may have shifted since
     * position was captured; it is replaced in place only if it is still in the list.
     */
    void replaceAndMarkPlayed(@NonNull List items, int position, EmoticonMessage m) {
        int index = items.indexOf(m);
        if (index >= 0) {
            items.set(index, EmoticonMessage.markEmoticonPlayed(m));
        }
        // Runs even when the item has left the list, so the stored message is updated regardless.
        markEmoticonPlayed(m);
    }

    /**
     * Reads yl_data with "{}" as the fallback when the attribute is absent, so a message without
     * it parses to a default EmoticonInfo before markPlayed is applied. The result is written back
     * as JSON and persisted with updateMessage.
     */
    private void markEmoticonPlayed(BaseMessage m) {
        EMMessage em = chatRepository.findMessage(m.getMessageId());
        String old = em.getStringAttribute("yl_data", "{}");
        EmoticonInfo oldInfo = gson.fromJson(old, EmoticonInfo.class);
        String newContent = gson.toJson(EmoticonInfo.markPlayed(oldInfo), EmoticonInfo.class);
        em.setAttribute("yl_data", newContent);
        chatRepository.updateMessage(em);
    }

    static class VH extends BaseImVH {
        @BindView(R.id.mEmoticon)
        SimpleDraweeView mEmoticon;
        @BindView(R.id.mEmoticonResult)
        SimpleDraweeView mEmoticonResult;

        private EmoticonPlayer emoticonPlayer;

        public VH(View itemView) {
            super(itemView);
            // Created after super(itemView), whose ButterKnife binding fills mEmoticon and
            // mEmoticonResult; built any earlier, the player would receive null views.
            emoticonPlayer = new EmoticonPlayer(mEmoticon, mEmoticonResult);
        }
    }


}
