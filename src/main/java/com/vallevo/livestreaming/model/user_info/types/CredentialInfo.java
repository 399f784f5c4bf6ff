/*
 * Declares the credential and account fields that Self implements and that Self.updateCredential
 * reads from another source. Only is_new and has_modified_yolo_id are always present; the rest may
 * be null.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

public interface CredentialInfo {

    @Nullable String phone();

    boolean is_new();

    @Nullable
    String formatted_phone();

    @Nullable
    String im_password();

    @Nullable
    String token();

    @Nullable
    String mac_key();

    @Nullable
    String wxpay_account();

    @Nullable
    String weixin_id();

    boolean has_modified_yolo_id();

}
