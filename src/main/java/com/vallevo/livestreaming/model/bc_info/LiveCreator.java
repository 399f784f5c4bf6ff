/*
 * Builds create-live requests for a group or for a one-to-one chat. It turns the caller's flag and
 * optional texts into the form values that CreateLiveApi expects, and maps each ApiBcFeed reply to
 * a BcPublisherFeed. Both methods read the same saved preference on every call to fill the deleted
 * field.
 */
package com.vallevo.livestreaming.model.bc_info;

import android.text.TextUtils;

import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import javax.inject.Inject;

import rx.Observable;

public class LiveCreator {

    /**
     * Sent as the type field; these two values are the only ones used here, one for each endpoint
     * method.
     */
    public static final int LIVE_TYPE_GROUP = 1;
    public static final int LIVE_TYPE_P2P = 4;

    private final CreateLiveApi mCreateLiveApi;

    @Inject
    LiveCreator(CreateLiveApi createLiveApi) {
        mCreateLiveApi = createLiveApi;
    }

    public @interface LiveType {

    }

    public Observable<BcPublisherFeed> createGroupLive(long group_id, boolean rotate,
                                                       String coverStoreKey, String title) {
        // The rotate flag goes out as is_audio_on: 1 for true, 0 for false.
        int is_audio_on = rotate ? 1 : 0;
        // Read again on each call from the "CREATE_LIVE_SAVE" preference, with 1 used when nothing
        // is stored.
        int deleted = PreferenceUtils.getInt("CREATE_LIVE_SAVE", 1);
        // A null or empty cover or title is passed as null, and Retrofit leaves null @Field values
        // out of the form body.
        return mCreateLiveApi.createGroupLive(is_audio_on, LIVE_TYPE_GROUP, group_id,
                TextUtils.isEmpty(coverStoreKey) ? null : coverStoreKey, TextUtils.isEmpty(title) ? null : title,
                deleted).map(BcPublisherFeed::from);
    }

    public Observable<BcPublisherFeed> createP2PLive(long uid, boolean rotate,
                                                       String coverStoreKey, String title) {
        int is_audio_on = rotate ? 1 : 0;
        int deleted = PreferenceUtils.getInt("CREATE_LIVE_SAVE", 1);
        return mCreateLiveApi.createP2PLive(is_audio_on, LIVE_TYPE_P2P, uid,
                TextUtils.isEmpty(coverStoreKey) ? null : coverStoreKey, TextUtils.isEmpty(title) ? null : title,
                deleted).map(BcPublisherFeed::from);
    }
}
