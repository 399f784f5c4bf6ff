/*
 * Immutable, Parcelable description of a group invitation: the is_full and is_in flags, the
 * inviting user, the group, its member count and broadcast statistics. It is parsed from JSON
 * through Gson adapters, and each nested value type exposes its own adapter factory alongside the
 * outer one.
 */
package com.vallevo.livestreaming.model.group_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

/**
 * 群组邀请详情
 */
@AutoValue
public abstract class GroupInvitationInfo implements Parcelable {

    public abstract boolean is_full();

    public abstract boolean is_in();

    public abstract InviteUser from_user();

    public abstract Group group();

    @Nullable
    public abstract BcRecord latest_bc_info();

    /**
     * Holds three integer sums: broadcast count, broadcast duration and viewers.
     */
    public abstract LatestBcInfo last_three_days_info();

    public abstract int members_count();

    @AutoValue
    public abstract static class InviteUser implements Parcelable {
        public abstract long uid();

        public abstract String username();

        public static TypeAdapter<InviteUser> typeAdapter(Gson gson) {
            return new $AutoValue_GroupInvitationInfo_InviteUser.GsonTypeAdapter(gson);
        }
    }

    @AutoValue
    public abstract static class LatestBcInfo implements Parcelable {
        public abstract int bc_sum();

        public abstract int bc_duration_sum();

        public abstract int bc_viewer_sum();

        public static TypeAdapter<LatestBcInfo> typeAdapter(Gson gson) {
            return new $AutoValue_GroupInvitationInfo_LatestBcInfo.GsonTypeAdapter(gson);
        }
    }

    public static TypeAdapter<GroupInvitationInfo> typeAdapter(Gson gson) {
        return new $AutoValue_GroupInvitationInfo.GsonTypeAdapter(gson);
    }

}
