/*
 * Immutable bundle of transaction records, a receiver name, a user count and a more-users flag,
 * all set once in the constructor. The list reference is stored as given, so later changes the
 * caller makes to that list show through getTransactionRecords.
 */
package com.vallevo.livestreaming.model.broadcast.money;

import com.vallevo.livestreaming.model.bc_info.types.money.TransactionRecord;

import java.util.List;

public class OthersBonusesHolder {
    private final List<TransactionRecord> mTransactionRecords;
    private final String mReceiverName;
    private final int mBonusUserAmount;
    private final boolean mHasMoreUsers;

    public OthersBonusesHolder(List<TransactionRecord> transactionRecords, String receiverName, int bonusUserAmount, boolean hasMoreUsers) {
        mTransactionRecords = transactionRecords;
        mReceiverName = receiverName;
        mBonusUserAmount = bonusUserAmount;
        mHasMoreUsers = hasMoreUsers;
    }

    public List<TransactionRecord> getTransactionRecords() {
        return mTransactionRecords;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public int getBonusUserAmount() {
        return mBonusUserAmount;
    }

    /**
     * This only reports the flag passed in; nothing here checks it against the list size.
     */
    public boolean isHasMoreUsers() {
        return mHasMoreUsers;
    }
}
