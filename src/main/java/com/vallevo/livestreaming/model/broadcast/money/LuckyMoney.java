/*
 * Read-only model of a lucky money record filled by Gson, with its own id, a user id, a broadcast
 * id, an amount, a channel, order and charge identifiers, a status, two timestamps, and a nested
 * charge and user. There are only getters, so every value comes from deserialization.
 */
package com.vallevo.livestreaming.model.broadcast.money;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;
import com.vallevo.livestreaming.model.user.User;

import java.util.Date;

public class LuckyMoney {
    @Expose
    private long id;

    @Expose
    private long uid;

    @Expose
    private long bc_id;

    @Expose
    private int amount;

    @Expose
    private int channel;

    @Expose
    private String order_no;

    @Expose
    private String charge_id;

    @Expose
    private int status;

    @Expose
    private Date created_at;

    @Expose
    private Date updated_at;

    /**
     * charge and user are parsed as nested objects under the same rules, and they stay null when
     * the response leaves them out.
     */
    @Expose
    private PingXXCharge charge;

    @Expose
    private User user;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public long getBc_id() {
        return bc_id;
    }

    public int getAmount() {
        return amount;
    }

    public int getChannel() {
        return channel;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public int getStatus() {
        return status;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public PingXXCharge getCharge() {
        return charge;
    }

    public User getUser() {
        return user;
    }
}
