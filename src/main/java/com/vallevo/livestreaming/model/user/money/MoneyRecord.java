package com.vallevo.livestreaming.model.user.money;

import com.vallevo.livestreaming.model.user.User;

import java.util.Date;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Instant;

/**
 * 用户的资金收入支出记录
 */
public class MoneyRecord {
    /**
     * Income types are in the 1x range and payments in the 3x range; the pairs share a last digit,
     * for example 11 and 31.
     */
    public static final int TYPE_BONUS_INCOME = 11; // "红包收入"
    public static final int TYPE_BONUS_PAYMENT = 31; //  "红包支出",
    public static final int TYPE_LUCKY_MONEY_INCOME = 12; // "抢红包收入",
    public static final int TYPE_LUCKY_MONEY_PAYMENT = 32; // "抢红包支出"
    public static final int TYPE_REMAIN_LUCKY_MONEY_INCOME = 13; // "红包退款"

    private long id;
    private long uid;
    private long participant_uid; // 对方的uid
    private int type; // 资金收支类型
    /**
     * Any unit or scale for amount is not set by this class.
     */
    private int amount;

    private Date created_at;

    private User user;

    private ZonedDateTime mCreated_at_ZonedDateTime = null;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public long getParticipant_uid() {
        return participant_uid;
    }

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public Date getCreated_at() {
        return created_at;
    }

    /**
     * Built once from created_at, using the offset given by ZoneId.systemDefault(), and then cached, so a later
     * change to that offset does not change it. Throws if created_at is null.
     */
    public ZonedDateTime getCreated_at_ZonedDateTime() {
        if (mCreated_at_ZonedDateTime == null) {
            mCreated_at_ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(created_at.getTime()), ZoneId.systemDefault());
        }
        return mCreated_at_ZonedDateTime;
    }

    public User getUser() {
        return user;
    }
}
