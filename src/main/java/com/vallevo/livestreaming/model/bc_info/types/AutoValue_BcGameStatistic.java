/*
 * Parcelable implementation of BcGameStatistic. writeToParcel stores game_id, reward_amount and
 * the nested game_winner, and CREATOR rebuilds an instance by reading them back in the same order.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BcGameStatistic extends $AutoValue_BcGameStatistic {


    AutoValue_BcGameStatistic(
            final String game_id,
            final int reward_amount,
            final BcGameWinner game_winner) {
        super(game_id, reward_amount, game_winner);
    }

    public static final Parcelable.Creator<AutoValue_BcGameStatistic> CREATOR = new Parcelable.Creator<AutoValue_BcGameStatistic>() {
        @Override
        public AutoValue_BcGameStatistic createFromParcel(Parcel in) {
            // game_winner is read with readParcelable, using BcGameWinner's class loader, and then
            // cast. It must therefore be written with writeParcelable as a BcGameWinner, which
            // writeToParcel does, passing on its flags.
            return new AutoValue_BcGameStatistic(
                    in.readString(),
                    in.readInt(),
                    (BcGameWinner) in.readParcelable(BcGameWinner.class.getClassLoader()));
        }

        @Override
        public AutoValue_BcGameStatistic[] newArray(int size) {
            return new AutoValue_BcGameStatistic[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(game_id());
        dest.writeInt(reward_amount());
        dest.writeParcelable(game_winner(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
