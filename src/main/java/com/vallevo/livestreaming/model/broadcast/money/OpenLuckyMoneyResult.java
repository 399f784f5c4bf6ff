/*
 * Mutable result of opening a lucky money packet, holding the record id, a user id, a red envelope
 * id, an amount, a luckiest flag and a creation time kept as a raw string. Unlike LuckyMoney, its
 * fields have no @Expose and it has setters, so code can fill it as well as a parser.
 */
package com.vallevo.livestreaming.model.broadcast.money;

public class OpenLuckyMoneyResult {
    private long id;
    private long uid;
    private long red_envelope_id;
    private int amount;
    /**
     * is_luckiest is an int flag rather than a boolean, so callers test its value themselves.
     */
    private int is_luckiest;
    private String created_at;

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setRed_envelope_id(long red_envelope_id) {
        this.red_envelope_id = red_envelope_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setIs_luckiest(int is_luckiest) {
        this.is_luckiest = is_luckiest;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public long getRed_envelope_id() {
        return red_envelope_id;
    }

    public int getAmount() {
        return amount;
    }

    public int getIs_luckiest() {
        return is_luckiest;
    }

    public String getCreated_at() {
        return created_at;
    }
}
