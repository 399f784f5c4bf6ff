/*
 * Defines the abstract money record: seven field accessors, named codes for the type field, and
 * factories that return the concrete Gson adapters. updateDisplayName combines the nested user, a
 * FriendRepo lookup and the two copy methods. This replaces a record's username without changing
 * the original record.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;

import org.threeten.bp.ZonedDateTime;

public abstract class MoneyRecord {


    /**
     * These are values that type() can hold, in two blocks numbered from 11 and from 31. Nothing
     * in this class checks type() against them.
     */
    public static final int TYPE_BONUS_INCOME = 11;
    public static final int TYPE_LUCKY_MONEY_INCOME = 12;
    public static final int TYPE_REMAIN_LUCKY_MONEY_INCOME = 13;
    public static final int TYPE_PAY_GROUP_FEE = 14;
    public static final int TYPE_PAY_GROUP_FEE_WX = 15;
    public static final int TYPE_PAY_GAME = 16;

    public static final int TYPE_BONUS_PAYMENT = 31;
    public static final int TYPE_LUCKY_MONEY_PAYMENT = 32;
    public static final int TYPE_RECEIVE_GROUP_FEE = 33;
    public static final int TYPE_RECEIVE_GROUP_FEE_WX = 34;





    public abstract long id();

    public abstract long uid();

    public abstract long participant_uid();

    public abstract int type();

    public abstract int amount();

    public abstract ZonedDateTime created_at();

    public abstract MoneyRecordUser user();

    public static TypeAdapter<MoneyRecord> typeAdapter(Gson gson) {
        return new AutoValue_MoneyRecord.GsonTypeAdapter(gson);
    }

    /**
     * Nested user carrying an id and a name. withUseranme yields a renamed copy, and
     * updateDisplayName relies on it.
     */
    public abstract static class MoneyRecordUser {
        public abstract long uid();

        public abstract String username();

        abstract MoneyRecordUser withUseranme(String name);

        public static TypeAdapter<MoneyRecordUser> typeAdapter(Gson gson) {
            return new AutoValue_MoneyRecord_MoneyRecordUser.GsonTypeAdapter(gson);

        }
    }


    /**
     * Passes the user's uid and current username to usernameOrRemark, builds a user with the
     * returned name, then builds a record holding that user. The receiver is unchanged and a new
     * record is returned. If the lookup returns null, constructing the user throws
     * NullPointerException.
     */
    public  MoneyRecord updateDisplayName(FriendRepo friendRepo) {
        return withUser(user().withUseranme(friendRepo.usernameOrRemark(user().uid(),user().username())));
    }

    public abstract MoneyRecord withUser(MoneyRecordUser user);
}
