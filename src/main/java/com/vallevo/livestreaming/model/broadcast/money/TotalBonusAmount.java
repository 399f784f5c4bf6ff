/*
 * Wraps a total bonus amount as an Integer, so the value is null when the response omits
 * total_amount.
 */
package com.vallevo.livestreaming.model.broadcast.money;

import com.google.gson.annotations.Expose;

public class TotalBonusAmount {

    @Expose
    private Integer total_amount;//打赏总金额

    public Integer getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(Integer total_amount) {
        this.total_amount = total_amount;
    }
}
