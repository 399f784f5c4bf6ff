package com.vallevo.livestreaming.model.bc_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;

public abstract class GroupPayOrder {

    /**
     * Gson uses this adapter, which reads the keys "id", "status" and "charge".
     */
    public static TypeAdapter<GroupPayOrder> typeAdapter(Gson gson) {
        return new AutoValue_GroupPayOrder.GsonTypeAdapter(gson);
    }

    public abstract long id();

    public abstract int status();

    public abstract PingXXCharge charge();
}
