package com.vallevo.livestreaming.model.bc_info.types.money;

import com.google.gson.annotations.Expose;

public class SnatchLuckyMoneyResult {

    @Expose
    private int amount;
    @Expose
    private boolean has_remaining;

    public int getAmount() {
        return amount;
    }

    public boolean isHas_remaining() {
        return has_remaining;
    }
}
