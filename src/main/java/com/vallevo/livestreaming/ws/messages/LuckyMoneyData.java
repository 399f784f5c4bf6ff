/*
 * Carries a lucky money id and amount, both marked @Expose for Gson.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

public class LuckyMoneyData {

    @Expose
    private final long id;
    @Expose
    private final int amount;

    public LuckyMoneyData(long id) {
        this.id = id;
        // The constructor always sets amount to 0, so any other amount can only come from Gson
        // setting the field by reflection while parsing.
        this.amount = 0;
    }

    public long getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }
}
