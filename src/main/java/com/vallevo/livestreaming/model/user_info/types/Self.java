/*
 * Represents the signed-in user, combining the profile fields with the credential fields. A
 * placeholder made of -1 and empty values stands for the logged-out state. The update methods
 * return a new Self each time and keep fields from this instance or take them from the argument,
 * depending on which fields each method covers. The first letter used for sorting is cached on the
 * instance.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.common.utils.text.ChineseUtils;

public abstract class Self implements Parcelable, CredentialInfo, UserInfoModel {

    /**
     * NOT_LOGIN is built once in the static block, with uid -1, gender 1, empty strings and both
     * flags false.
     */
    public static final Self NOT_LOGIN;
    static {
        NOT_LOGIN = fake();

    }

    private transient char mFirstLetterOfName = '\0';


    /**
     * The value is computed from the username on the first call and cached. A '\0' result is not
     * cached, so it is computed again on each call.
     */
    public char firstLetterOfName() {
        if (mFirstLetterOfName == '\0') {
            mFirstLetterOfName = ChineseUtils.getFirstLetter(username());
        }
        return mFirstLetterOfName;
    }

    public static TypeAdapter<Self> typeAdapter(Gson gson) {
        return new $AutoValue_Self.GsonTypeAdapter(gson);
    }

    /**
     * Every field is copied from the ApiUser, in the constructor's order: the nine profile fields,
     * then phone, formatted_phone, im_password, token, mac_key, wxpay_account, weixin_id, is_new
     * and has_modified_yolo_id.
     */
    public static Self createFrom(ApiUser apiUser) {
        return new AutoValue_Self(
                apiUser.uid(),
                apiUser.yolo_id(),
                apiUser.username(),
                apiUser.gender(),
                apiUser.country(),
                apiUser.province(),
                apiUser.city(),
                apiUser.avatar_url(),
                apiUser.signature(),
                apiUser.phone(),
                apiUser.formatted_phone(),
                apiUser.im_password(),
                apiUser.token(),
                apiUser.mac_key(),
                apiUser.wxpay_account(),
                apiUser.weixin_id(),
                apiUser.is_new(),
                apiUser.has_modified_yolo_id()
        );
    }

    private static Self fake() {
        return new AutoValue_Self(
                -1,
                "",
                "",
                1,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                false
        );
    }

    /**
     * This builds a new placeholder with the same field values as NOT_LOGIN instead of returning
     * the NOT_LOGIN instance itself.
     */
    public Self logout() {
        return fake();
    }

    public abstract Self withAvatar(String avatarUri);



    /**
     * Only phone, formatted_phone, wxpay_account and weixin_id come from the argument. The
     * profile, im_password, token, mac_key and both flags are kept from this instance.
     */
    public Self updateCredential(CredentialInfo credentialInfo) {
        return new AutoValue_Self(
                uid(),
                yolo_id(),
                username(),
                gender(),
                country(),
                province(),
                city(),
                avatar_url(),
                signature(),
                credentialInfo.phone(),
                credentialInfo.formatted_phone(),
                im_password(),
                token(),
                mac_key(),
                credentialInfo.wxpay_account(),
                credentialInfo.weixin_id(),
                is_new(),
                has_modified_yolo_id()
        );
    }

    /**
     * The uid and all credential fields are kept, and the profile is replaced. The
     * has_modified_yolo_id flag becomes true when the yolo_id changes and, once true, it stays
     * true. For example, "a" replaced by "b" gives true, while "a" replaced by "a" keeps the
     * previous value. The incoming yolo_id must be non-null for the equals call.
     */
    public Self updateBasic(UserInfoModel userInfoModel){
        return new AutoValue_Self(
                uid(),
                userInfoModel.yolo_id(),
                userInfoModel.username(),
                userInfoModel.gender(),
                userInfoModel.country(),
                userInfoModel.province(),
                userInfoModel.city(),
                userInfoModel.avatar_url(),
                userInfoModel.signature(),
                phone(),
                formatted_phone(),
                im_password(),
                token(),
                mac_key(),
                wxpay_account(),
                weixin_id(),
                is_new(),
                !userInfoModel.yolo_id().equals(yolo_id()) || has_modified_yolo_id()
        );
    }

}
