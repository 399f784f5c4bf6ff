/*
 * Adds withAvatar on top of $$$AutoValue_Self and passes every constructor argument up in the same
 * order. withAvatar returns a new AutoValue_Self with all properties copied through the accessors
 * except avatar_url, which takes the given url. The receiver itself is left unchanged.
 */
package com.vallevo.livestreaming.model.user_info.types;

abstract class $$AutoValue_Self extends $$$AutoValue_Self {

  $$AutoValue_Self(
      long uid,
      String yolo_id,
      String username,
      int gender,
      String country,
      String province,
      String city,
      String avatar_url,
      String signature,
      String phone,
      String formatted_phone,
      String im_password,
      String token,
      String mac_key,
      String wxpay_account,
      String weixin_id,
      boolean is_new,
      boolean has_modified_yolo_id) {
    super(
        uid,
        yolo_id,
        username,
        gender,
        country,
        province,
        city,
        avatar_url,
        signature,
        phone,
        formatted_phone,
        im_password,
        token,
        mac_key,
        wxpay_account,
        weixin_id,
        is_new,
        has_modified_yolo_id);
  }

  @Override
  public final Self withAvatar(String url) {
    // The url goes into the eighth argument, which is avatar_url's slot. A null url is allowed
    // because avatar_url is nullable. The copied yolo_id and username already passed the null
    // checks when this object was built.
    return new AutoValue_Self(
        this.uid(),
        this.yolo_id(),
        this.username(),
        this.gender(),
        this.country(),
        this.province(),
        this.city(),
        url,
        this.signature(),
        this.phone(),
        this.formatted_phone(),
        this.im_password(),
        this.token(),
        this.mac_key(),
        this.wxpay_account(),
        this.weixin_id(),
        this.is_new(),
        this.has_modified_yolo_id());
  }

}
