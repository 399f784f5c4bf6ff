/*
 * Represents a user both as a Gson-mapped JSON object (fields marked @Expose) and as a row of the
 * Users table (fields marked @StorIOSQLiteColumn, keyed by uid). Getters turn null Boolean and
 * Integer fields into false, 0 or a named default, and turn a null uid into INVALID_UID, so
 * callers seldom see null for those. Identity rests on uid alone: equals and hashCode ignore every
 * other field. The display initial and the presence status live only in memory.
 */
package com.vallevo.livestreaming.model.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.livestreaming.model.friendship.newfriend.NewFriendRecord;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

@StorIOSQLiteType(table = "Users")
public class User {
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    /**
     * Stands for an absent uid. getUid() and getFriend_uid() return it when their field is null.
     */
    public static final Long INVALID_UID = -1L;
    /**
     * Shared placeholder whose uid is INVALID_UID. equals treats any User with uid -1 as equal to
     * it, but not a User whose uid is null.
     */
    public static final User INVALID_USER = new User(INVALID_UID);

    /**
     * Values returned by getRelationship(). A star outranks a friend there.
     */
    public static final int RELATIONSHIP_STAR = 0;
    public static final int RELATIONSHIP_FRIEND = 1;
    public static final int RELATIONSHIP_NON_FRIEND = 2;

    public static final int STATUS_ONLINE = 0;
    public static final int STATUS_OFFLINE = 1;

    /**
     * Key column of the Users table, and the only field that equals and hashCode look at.
     */
    @StorIOSQLiteColumn(name = "uid", key = true)
    @Expose
    Long uid;

    @StorIOSQLiteColumn(name = "username")
    @Expose
    String username;

    @StorIOSQLiteColumn(name = "phone")
    @Expose
    String phone;

    @StorIOSQLiteColumn(name = "formatted_phone")
    @Expose
    String formatted_phone;

    /**
     * Starts at a default avatar address. getAvatar_url falls back to the same literal when this
     * is later set to null or empty, so change both literals together.
     */
    @StorIOSQLiteColumn(name = "avatar_url")
    @Expose
    String avatar_url = "http://images.example/default/avatar.png";

    @StorIOSQLiteColumn(name = "yolo_id")
    @Expose
    String yolo_id;

    /**
     * Named wxId in Java but mapped to weixin_id in both the JSON and the table column.
     */
    @StorIOSQLiteColumn(name = "weixin_id")
    @Expose
    @SerializedName("weixin_id")
    String wxId;

    @StorIOSQLiteColumn(name = "qq_id")
    @Expose
    String qq_id;

    @StorIOSQLiteColumn(name = "created_at")
    @Expose
    Date created_at;

    @StorIOSQLiteColumn(name = "updated_at")
    @Expose
    Date updated_at;

    @StorIOSQLiteColumn(name = "alipay_account")
    @Expose
    String alipay_account;

    /**
     * Has no column annotation, so it travels in JSON but is not stored in the Users row. The same
     * holds for the two friendship requests, has_block_worldwide_bc, mac_key, alipay_name,
     * wxpay_account, wxpay_name and has_uploaded_id_information.
     */
    @Expose
    String code;


    @StorIOSQLiteColumn(name = "country_code")
    @Expose
    String country_code;

    @StorIOSQLiteColumn(name = "friends_count")
    @Expose
    Integer friends_count;

    @StorIOSQLiteColumn(name = "starred")
    @Expose
    Integer starred; //是否是明星 1 表示是，0 表示否

    @StorIOSQLiteColumn(name = "token")
    @Expose
    String token;

    @StorIOSQLiteColumn(name = "is_friend")
    @Expose
    Boolean is_friend;

    @StorIOSQLiteColumn(name = "friend_uid")
    @Expose
    Long friend_uid;

    @StorIOSQLiteColumn(name = "friend_remark")
    @Expose
    String friend_remark;

    @StorIOSQLiteColumn(name = "is_new")
    @Expose
    Boolean is_new; // 是否是新用户

    @StorIOSQLiteColumn(name = "unread")
    @Expose
    Integer unread; // 未读数

    @StorIOSQLiteColumn(name = "has_modified_yolo_id")
    @Expose
    Boolean has_modified_yolo_id;

    @Expose
    NewFriendRecord from_me_friendship_request; // 我发给好友申请响应

    @Expose
    NewFriendRecord to_me_friendship_request; // 好友发给我的申请响应

    @StorIOSQLiteColumn(name = "has_phone")
    @Expose
    Boolean has_phone; // 是否有手机号码

    @StorIOSQLiteColumn(name = "has_block_bc_invite")
    @Expose
    Boolean has_block_bc_invite; // 是否阻止直播邀请

    @Expose
    Boolean has_block_worldwide_bc; // 是否阻止全球直播推送

    @Expose
    String mac_key;
    @Expose
    private String alipay_name;
    @Expose
    private String wxpay_account;
    @Expose
    private String wxpay_name;

    @StorIOSQLiteColumn(name = "signature")
    @Expose
    String signature; // 个性签名

    @StorIOSQLiteColumn(name = "gender")
    @Expose
    @Gender
    Integer gender;

    @StorIOSQLiteColumn(name = "country")
    @Expose
    String country;

    @StorIOSQLiteColumn(name = "province")
    @Expose
    String province;

    @StorIOSQLiteColumn(name = "city")
    @Expose
    String city;

    @Expose
    Boolean has_uploaded_id_information; // 是否填写了资料

    /**
     * A null field reads as false, so the Boolean returned is never null. getHas_block_bc_invite
     * and getHas_uploaded_id_information work the same way.
     */
    public Boolean getHas_block_worldwide_bc() {
        return has_block_worldwide_bc == null ? false : has_block_worldwide_bc;
    }

    public void setHas_block_worldwide_bc(Boolean has_block_worldwide_bc) {
        this.has_block_worldwide_bc = has_block_worldwide_bc;
    }

    /**
     * Presence kept in memory only: the field is transient and has no column. A new User starts
     * online.
     */
    transient Integer mStatus = STATUS_ONLINE;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PresenceStatus {
    }

    /**
     * A null field reads as STATUS_ONLINE (0).
     */
    public int getStatus() {
        return mStatus == null ? STATUS_ONLINE : mStatus;
    }

    public void setStatus(@PresenceStatus int status) {
        mStatus = status;
    }

    /**
     * Only the value 1 means starred; null, 0 or any other number reads as false. setStarred
     * writes back only 1 or 0.
     */
    public boolean getStarred() {
        return this.starred != null && this.starred == 1;
    }

    public void setStarred(boolean starred) {
        this.starred = starred == true ? 1 : 0;
    }

    /**
     * 0 means not yet computed. The char is filled on first use and then reused.
     */
    private transient char mFirstLetterOfName = 0;

    /**
     * Uses the friend remark when it is non-empty, otherwise the username. For example, remark ""
     * with username "Bob" gives ChineseUtils.getFirstLetter("Bob"). Once a non-zero letter is
     * stored it stays, even if setUsername or setFriend_remark run later. If ChineseUtils returns
     * 0, the lookup repeats on every call.
     */
    public char getFirstLetterOfName() {
        if (mFirstLetterOfName == 0) {
            if (!TextUtils.isEmpty(getFriend_remark()))
                mFirstLetterOfName = ChineseUtils.getFirstLetter(getFriend_remark());
            else
                mFirstLetterOfName = ChineseUtils.getFirstLetter(getUsernameOrRemark());
        }

        return mFirstLetterOfName;
    }

    public String getMac_key() {
        return mac_key;
    }

    public void setMac_key(String mac_key) {
        this.mac_key = mac_key;
    }

    public User() {

    }

    /**
     * Sets only uid. Other fields keep their initial values, including the default avatar address
     * and online status.
     */
    public User(Long uid) {
        this.uid = uid;
    }

    /**
     * 获取用户 id
     *
     * @return 用户 id
     */
    public Long getUid() {
        // A null uid reads as INVALID_UID (-1). equals and hashCode use the raw field, so new
        // User() and new User(-1L) both report -1 here yet are not equal.
        return uid == null ? INVALID_UID : uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The remark wins when non-empty. A null or empty remark falls back to username, which may
     * itself be null.
     */
    public String getUsernameOrRemark() {
        return TextUtils.isEmpty(friend_remark) ? username : friend_remark;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @NonNull
    public String getAvatar_url() {
        // Null and empty both give the default address, so this never returns null.
        return TextUtils.isEmpty(avatar_url) ? "http://images.example/default/avatar.png" : avatar_url;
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

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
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

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    @Override
    public int hashCode() {
        // The hash uses uid only, matching equals. A uid of 5 gives 31 * 1 + 5 = 36; a null uid
        // gives 31.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((uid == null) ? 0 : uid.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a User and a subclass instance with the same uid are
        // never equal.
        if (getClass() != obj.getClass())
            return false;
        User other = (User) obj;
        // Two null uids count as equal; otherwise Long.equals compares the values.
        if (uid == null) {
            if (other.uid != null)
                return false;
        } else if (!uid.equals(other.uid))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Lists only these fields. token, mac_key and the payment fields are left out of the text.
        return "User{" +
                "uid=" + uid +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                ", wxId='" + wxId + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", friends_count=" + friends_count +
                '}';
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

    /**
     * A null field reads as 0; getUnread does the same.
     */
    public int getFriends_count() {
        return friends_count == null ? 0 : friends_count;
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

    /**
     * A null field reads as INVALID_UID, as in getUid.
     */
    public Long getFriend_uid() {
        return friend_uid == null ? INVALID_UID : friend_uid;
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

    /**
     * 获取未读数
     *
     * @return 未读数
     */
    public int getUnread() {
        return unread == null ? 0 : unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public boolean hasModifiedYoloId() {
        return has_modified_yolo_id != null ? has_modified_yolo_id : false;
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

    public String getCode() {
        return code;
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

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getWxpay_account() {
        return wxpay_account;
    }

    public String getWxpay_name() {
        return wxpay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setWxpay_account(String wxpay_account) {
        this.wxpay_account = wxpay_account;
    }

    public void setWxpay_name(String wxpay_name) {
        this.wxpay_name = wxpay_name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getRelationship() {
        // Checked in order, starred first and then friend. A starred friend gives
        // RELATIONSHIP_STAR (0); a user with both flags null gives RELATIONSHIP_NON_FRIEND (2).
        return getStarred() ? RELATIONSHIP_STAR : is_friend() ? RELATIONSHIP_FRIEND : RELATIONSHIP_NON_FRIEND;
    }


    @Gender
    public Integer getGender() {
        // A null field reads as GENDER_UNKNOWN (0). setGender takes a primitive int, so it cannot
        // store null back.
        return gender == null ? GENDER_UNKNOWN : gender;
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

    public void setGender(@Gender int gender) {
        this.gender = gender;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Boolean getHas_uploaded_id_information() {
        return has_uploaded_id_information == null ? false : has_uploaded_id_information;
    }

    public void setHas_uploaded_id_information(Boolean has_uploaded_id_information) {
        this.has_uploaded_id_information = has_uploaded_id_information;
    }

    public @interface Gender {
    }
}
