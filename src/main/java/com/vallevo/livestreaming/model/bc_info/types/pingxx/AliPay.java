package com.vallevo.livestreaming.model.bc_info.types.pingxx;

import com.google.gson.annotations.Expose;

public class AliPay {

    @Expose
    String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
