/*
 * Rx mapping step that replaces each List with the result of the presenter's insertTimeMarks. It
 * passes along the ZonedDateTime captured at creation, so every list mapped by one instance is
 * measured against the same moment.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import rx.functions.Func1;

final class ZonedListMapper implements Func1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Stored as given and sent first to insertTimeMarks on every call.
     */
    private final ZonedDateTime zone;

    private ZonedListMapper(IMConversationMessagesPresenter iMConversationMessagesPresenter, ZonedDateTime timeZoneRef) {
        this.presenter = iMConversationMessagesPresenter;
        this.zone = timeZoneRef;
    }

    /**
     * Build a new mapper whenever a different ZonedDateTime is needed, since this one never
     * changes.
     */
    public static Func1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, ZonedDateTime timeZoneRef) {
        return new ZonedListMapper(iMConversationMessagesPresenter, timeZoneRef);
    }

    @Override
    public Object call(Object obj) {
        // The cast is to a raw List, so the element types go unchecked here.
        return this.presenter.insertTimeMarks(this.zone, (List) obj);
    }
}
