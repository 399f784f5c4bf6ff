/*
 * RecyclerView adapter for the chat list. It registers one delegate per message kind, and each
 * delegate's isForViewType decides which ChatMessage items it renders. Messages are kept in a list
 * that starts empty and gets new items at the front.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends ListDelegationAdapter<List<ChatMessage>> {

    public ChatAdapter(ChatMessageListener listener) {
        // The delegates manager numbers view types by registration order, so adding, removing or
        // reordering delegates changes those numbers.
        delegatesManager.addDelegate(new TextMessageAdapter(listener));
        delegatesManager.addDelegate(new ClickableTextAdapterDelegate(listener));
        delegatesManager.addDelegate(new WarningMessageAdapter());
        delegatesManager.addDelegate(new SimpleTextAdapterDelegate());
        delegatesManager.addDelegate(new SnatchMoneyAdapterDelegate(listener));
        delegatesManager.addDelegate(new LuckiestMoneyAdapterDelegate(listener));
        delegatesManager.addDelegate(new TextMessageDelegate());
        delegatesManager.addDelegate(new PlainTextAdapterDelegate());
        delegatesManager.addDelegate(new EmoticonMessageAdapter(listener));
        delegatesManager.addDelegate(new FriendRequestAdapterDelegate(listener));
        delegatesManager.addDelegate(new FriendAcceptedAdapterDelegate());
        delegatesManager.addDelegate(new GameMessageAdapterDelegate(listener));
        delegatesManager.addDelegate(new ScreenshotMessageDelegate(listener));

        // Starts with an empty, mutable ArrayList so that addMessage can insert into it.
        setItems(new ArrayList<>());
    }

    public void addMessage(ChatMessage item) {
        // Inserts at index 0, so the newest message comes first. No notify call is made, so the
        // caller has to notify the adapter before the RecyclerView shows the change.
        this.items.add(0, item);
    }
}
