package com.vallevo.livestreaming.model.bc_info.types.money;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;

/**
 * 打赏记录: who gives how much to whom, with the Ping++ charge to pay it.
 */
public class TransactionRecord {

    @Expose
    private long id;
    @Expose
    private long from_uid;  //打赏人
    @Expose
    private long to_uid;    //被打赏人
    @Expose
    private int amount;     //金额
    @Expose
    private int status;     //状态, 1 为已支付
    /**
     * Null when the key is absent. getCharge returns it as is.
     */
    @Expose
    private PingXXCharge charge; //ping++ charge object

    public long getId() {
        return id;
    }

    public long getFrom_uid() {
        return from_uid;
    }

    public long getTo_uid() {
        return to_uid;
    }

    public int getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public PingXXCharge getCharge() {
        return charge;
    }
}
