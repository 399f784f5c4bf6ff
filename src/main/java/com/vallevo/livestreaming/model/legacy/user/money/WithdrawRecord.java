package com.vallevo.livestreaming.model.legacy.user.money;

import com.google.gson.annotations.Expose;

/**
 * 提现记录, as returned by POST /withdrawals.
 */
public class WithdrawRecord {
    @Expose
    long id;
    @Expose
    int amount;
    @Expose
    int channel;
    @Expose
    int status;
}
