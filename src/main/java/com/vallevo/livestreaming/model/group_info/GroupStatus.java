/*
 * Pairs a group's id with the broadcast currently running in it, if any, converted from the
 * API-level ApiGroupStatus.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;

/**
 * 群组状态 (群组当前正在进行的直播)
 */
@AutoValue
public abstract class GroupStatus {

    public abstract long id();

    public abstract
    @Nullable
    BcBasicInfo bc();

    /**
     * A null broadcast stays null. Otherwise BroadcastRepo.API_FEED_MAPPER turns the API record
     * into a BcBasicInfo.
     */
    static GroupStatus from(ApiGroupStatus shallow) {
        return new AutoValue_GroupStatus(shallow.id(),
                shallow.bc() == null? null: BroadcastRepo.API_FEED_MAPPER.call(shallow.bc()));
    }
}
