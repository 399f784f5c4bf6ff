package com.vallevo.livestreaming.model.bc_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;

public abstract class PayOrder {

    public abstract long id();

    public abstract int status();

    public abstract PingXXCharge charge();


    public static TypeAdapter<PayOrder> typeAdapter(Gson gson) {
        return new AutoValue_PayOrder.GsonTypeAdapter(gson);
    }

}
