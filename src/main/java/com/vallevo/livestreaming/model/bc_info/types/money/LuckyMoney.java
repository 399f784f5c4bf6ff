package com.vallevo.livestreaming.model.bc_info.types.money;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;
import com.vallevo.livestreaming.model.legacy.user.User;

import java.util.Date;

public class LuckyMoney {

    @Expose
    private long id;        //id
    @Expose
    private long uid;       //用户 ID
    @Expose
    private long bc_id;     //红包发送的群 ID
    @Expose
    private int amount;    //红包金额
    @Expose
    private int channel;   //付款渠道
    @Expose
    private String order_no; //订单号
    @Expose
    private String charge_id; //Ping++ 收费 ID
    @Expose
    private int status;     //红包状态
    @Expose
    private Date created_at;
    @Expose
    private Date updated_at;
    @Expose
    private PingXXCharge charge; //ping++ charge object

    @Expose
    private User user; //创建人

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
