/*
 * Mutable user record whose @Expose fields are mapped by Gson, covering identity, login
 * credentials, friendship state, privacy switches and profile details. Many Boolean and Integer
 * getters turn a null field into false or 0, so those callers get a default instead of null.
 * Identity rests only on uid: equals and hashCode look at nothing else, so two objects with the
 * same uid and different names are equal. The transient presence status and the cached first
 * letter are skipped by Gson and live only in each instance.
 */
package com.vallevo.livestreaming.model.legacy.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class User {

    /**
     * 星标用户
     */
    public static final int RELATIONSHIP_STAR = 0;

    /**
     * 好友
     */
    public static final int RELATIONSHIP_FRIEND = 1;

    /**
     * 非好友
     */
    public static final int RELATIONSHIP_NON_FRIEND = 2;
    /**
     * STATUS_ONLINE is 0, the same as the initial value of mStatus, so a new User reads as online
     * until setStatus is called.
     */
    public static final int STATUS_OFFLINE = 1;
    public static final int STATUS_ONLINE = 0;
    @Expose
    String code;
    @Expose
    Long uid;
    @Expose
    Boolean is_friend;
    @Expose
    String username;
    @Expose
    String phone;
    @Expose
    Boolean is_new;
    @Expose
    String yolo_id;
    @Expose
    String country_code;
    /**
     * Starts as the default avatar. Deserialization or a setter may replace it with null or an
     * empty string, and getAvatar_url maps both back to the default.
     */
    @Expose
    String avatar_url = "https://image.cdn.example/default/avatar.png";//客户端默认头像
    @Expose
    Long friend_uid;
    @Expose
    Date created_at;
    @Expose
    Date updated_at;
    @Expose
    String token;// token
    @Expose
    String mac_key;// mac签名密钥
    @Expose
    String im_password;// IM 密码
    @Expose
    Integer friends_count;
    @Expose
    String friend_remark;
    @Expose
    Boolean has_modified_yolo_id;
    @Expose
    NewFriendRecord from_me_friendship_request;
    @Expose
    NewFriendRecord to_me_friendship_request;
    @Expose
    Boolean has_phone;
    @Expose
    String formatted_phone;
    @Expose
    Boolean has_block_bc_invite;
    @Expose
    Boolean has_block_worldwide_bc;
    @Expose
    private Integer type;
    @Expose
    private String wxpay_account;
    @Expose
    private Boolean has_followed;
    @Expose
    String signature;
    @Expose
    Integer gender;
    @Expose
    String country;
    @Expose
    String province;
    @Expose
    String city;
    /**
     * 星标用户
     */
    @Expose
    Integer starred;
    /**
     * Transient, so it is neither written to nor read from JSON. A null value reads as 0 through
     * getStatus.
     */
    transient Integer mStatus = 0;
    /**
     * A value of 0 means the letter has not been computed yet; getFirstLetterOfName fills it
     * lazily.
     */
    private transient char mFirstLetterOfName;

    /**
     * Sets 0 to mark the first letter as uncomputed. Gson also uses this no-argument constructor,
     * so field initializers such as the default avatar still run for parsed objects.
     */
    public User() {
        mFirstLetterOfName = 0;
    }

    public User(Long uid) {
        mFirstLetterOfName = 0;
        this.uid = uid;
    }

    /**
     * Returns a Boolean that is never null, because a missing value reads as false.
     */
    public Boolean getHas_block_worldwide_bc() {
        return has_block_worldwide_bc == null ? false : has_block_worldwide_bc;
    }

    public void setHas_block_worldwide_bc(Boolean has_block_worldwide_bc) {
        this.has_block_worldwide_bc = has_block_worldwide_bc;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public boolean isHas_followed() {
        return has_followed == null ? false : has_followed;
    }

    /**
     * Takes a primitive, so this setter can only store true or false and never puts the field back
     * to null.
     */
    public void setHas_followed(boolean has_followed) {
        this.has_followed = Boolean.valueOf(has_followed);
    }

    public int getStatus() {
        return mStatus == null ? 0 : mStatus.intValue();
    }

    public void setStatus(int status) {
        mStatus = Integer.valueOf(status);
    }

    /**
     * Stored as an integer: only 1 counts as starred, and null or any other value does not.
     */
    public boolean getStarred() {
        return this.starred != null && this.starred.intValue() == 1;
    }

    /**
     * Writes 1 or 0, which keeps the stored integer consistent with what getStarred tests.
     */
    public void setStarred(boolean starred) {
        this.starred = Integer.valueOf(starred ? 1 : 0);
    }

    /**
     * Computed on first use and kept afterwards. The remark takes priority over the username. If
     * getFirstLetter returns 0, the next call computes it again.
     */
    public char getFirstLetterOfName() {
        if (mFirstLetterOfName == 0) {
            if (!TextUtils.isEmpty(getFriend_remark())) {
                mFirstLetterOfName = ChineseUtils.getFirstLetter(getFriend_remark());
            } else {
                // In this branch the remark is empty, so getUsernameOrRemark returns the username.
                // Later calls to setFriend_remark or setUsername do not reset the cached letter.
                mFirstLetterOfName = ChineseUtils.getFirstLetter(getUsernameOrRemark());
            }
        }
        return mFirstLetterOfName;
    }

    public String getMac_key() {
        return mac_key;
    }

    public void setMac_key(String mac_key) {
        this.mac_key = mac_key;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an empty remark falls back to username, which
     * may itself be null.
     */
    public String getUsernameOrRemark() {
        if (!TextUtils.isEmpty(friend_remark))
            return friend_remark;

        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @NonNull
    public String getAvatar_url() {
        // Never returns null or empty, because both map to the default avatar; this is what the
        // @NonNull annotation promises.
        return TextUtils.isEmpty(avatar_url) ? "https://image.cdn.example/default/avatar.png" : avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public int hashCode() {
        // Derived from uid alone, matching equals. For example, uid 5 gives 31 + 5 = 36, and a
        // null uid gives 31. Changing uid while the object sits in a hash set breaks later
        // lookups.
        return 31 + (uid == null ? 0 : uid.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // User.
        if (obj == null || getClass() != obj.getClass())
            return false;

        User other = (User) obj;
        // Two users whose uid is null count as equal.
        if (uid == null) {
            if (other.uid != null)
                return false;
        } else if (!uid.equals(other.uid))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Leaves out token, mac_key and im_password, and prints null fields as "null".
        return "User{uid=" + uid + ", username='" + username + "', phone='" + phone + "', avatar_url='" + avatar_url + "', created_at=" + created_at + ", updated_at=" + updated_at + ", friends_count="
                + friends_count + "}";
    }

    public boolean is_new() {
        return is_new == null ? false : is_new;
    }


    public void setIs_new(Boolean is_new) {
        this.is_new = is_new;
    }

    public String getToken() {
        return token;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public String getYolo_id() {
        return yolo_id;
    }


    public void setYolo_id(String yolo_id) {
        this.yolo_id = yolo_id;
    }

    public int getFriends_count() {
        // A missing count reads as 0.
        return friends_count == null ? 0 : friends_count.intValue();
    }

    public void setFriends_count(Integer friends_count) {
        this.friends_count = friends_count;
    }

    public boolean is_friend() {
        return is_friend == null ? false : is_friend;
    }

    public void setIs_friend(Boolean is_friend) {
        this.is_friend = is_friend;
    }

    public Long getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(Long friend_uid) {
        this.friend_uid = friend_uid;
    }

    public String getFriend_remark() {
        return friend_remark;
    }

    public void setFriend_remark(String friend_remark) {
        this.friend_remark = friend_remark;
    }

    public boolean hasModifiedYoloId() {
        return has_modified_yolo_id == null ? false : has_modified_yolo_id.booleanValue();
    }

    public void setHas_modified_yolo_id(Boolean has_modified_yolo_id) {
        this.has_modified_yolo_id = has_modified_yolo_id;
    }

    public NewFriendRecord getFrom_me_friendship_request() {
        return from_me_friendship_request;
    }

    public void setFrom_me_friendship_request(NewFriendRecord from_me_friendship_request) {
        this.from_me_friendship_request = from_me_friendship_request;
    }

    public NewFriendRecord getTo_me_friendship_request() {
        return to_me_friendship_request;
    }

    public void setTo_me_friendship_request(NewFriendRecord to_me_friendship_request) {
        this.to_me_friendship_request = to_me_friendship_request;
    }

    public boolean isHas_phone() {
        return has_phone == null ? false : has_phone;
    }

    public void setHas_phone(Boolean has_phone) {
        this.has_phone = has_phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getFormatted_phone() {
        return formatted_phone;
    }

    public void setFormatted_phone(String formatted_phone) {
        this.formatted_phone = formatted_phone;
    }

    public Boolean getHas_block_bc_invite() {
        return has_block_bc_invite == null ? false : has_block_bc_invite;
    }

    public void setHas_block_bc_invite(Boolean has_block_bc_invite) {
        this.has_block_bc_invite = has_block_bc_invite;
    }

    public String getWxpay_account() {
        return wxpay_account;
    }

    public void setWxpay_account(String wxpay_account) {
        this.wxpay_account = wxpay_account;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String text) {
        signature = text;
    }

    public int getRelationship() {
        // Starred takes precedence over friendship: a starred user reports RELATIONSHIP_STAR even
        // when is_friend is false. Otherwise is_friend selects RELATIONSHIP_FRIEND, and a null
        // is_friend counts as a non-friend.
        return getStarred() ? RELATIONSHIP_STAR : is_friend() ? RELATIONSHIP_FRIEND : RELATIONSHIP_NON_FRIEND;
    }

    /**
     * Unlike most getters here, this one can return null; only setGender takes a primitive.
     */
    public Integer getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String provinceName) {
        this.province = provinceName;
    }

    public void setCity(String cityName) {
        this.city = cityName;
    }

    /**
     * Has source retention and no members, so it disappears after compilation and constrains no
     * values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface PresenceStatus {
    }

    /**
     * Copies only the avatar, username and uid; every other field keeps its default, so flags read
     * false and counts read 0. If the model's avatar is null or empty, getAvatar_url still returns
     * the default avatar.
     */
    public static User of(UserInfoModel userInfoModel) {
        User user = new User();
        user.setAvatar_url(userInfoModel.avatar_url());
        user.setUsername(userInfoModel.username());
        user.setUid(userInfoModel.uid());
        return user;
    }
}
