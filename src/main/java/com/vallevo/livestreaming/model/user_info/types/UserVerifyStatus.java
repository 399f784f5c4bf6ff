/*
 * Holds one verification status code read from JSON; the constants name the codes 0, 1 and 2.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserVerifyStatus {
    public final static int NOT_PROCESSED = 0;

    public final static int DENIED = 1;

    public final static int VERIFIED = 2;

    public static TypeAdapter<UserVerifyStatus> typeAdapter(Gson gson) {
        return new AutoValue_UserVerifyStatus.GsonTypeAdapter(gson);
    }

    public abstract int status();

    /**
     * Fixed instances not read from JSON: USELESS holds code 1, the DENIED value, and SKIP_CHECK
     * holds code 2, the VERIFIED value.
     */
    public static final UserVerifyStatus USELESS = fake(1);
    public static final UserVerifyStatus SKIP_CHECK = fake(2);

    private static UserVerifyStatus fake(int status) {
        return new AutoValue_UserVerifyStatus(status);
    }
}
