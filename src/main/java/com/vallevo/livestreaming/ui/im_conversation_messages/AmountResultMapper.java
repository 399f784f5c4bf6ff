/*
 * Maps each AmountResult in an Rx stream through the static
 * IMConversationMessagesPresenter.computeRemainingAmount, pairing it with the BcRecord fixed at
 * creation.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

import rx.functions.Func1;

final class AmountResultMapper implements Func1 {
    private final BcRecord record;

    private AmountResultMapper(BcRecord bcRecord) {
        this.record = bcRecord;
    }

    /**
     * Builds a new mapper on every call, so each record gets its own instance.
     */
    public static Func1 create(BcRecord bcRecord) {
        return new AmountResultMapper(bcRecord);
    }

    @Override
    public Object call(Object obj) {
        // An input that is not an AmountResult fails this cast with ClassCastException.
        return IMConversationMessagesPresenter.computeRemainingAmount(this.record, (AmountResult) obj);
    }
}
