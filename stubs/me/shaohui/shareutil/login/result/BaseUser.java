// Stand-in for ShareUtil by shaohui (me.shaohui.shareutil.login.result.BaseUser, not served by Maven
// Central): the third-party user profile a login hands back (sex: 0 unknown, 1 male, 2 female).
package me.shaohui.shareutil.login.result;

public class BaseUser {

    private String openId;

    private String nickname;

    private int sex;

    private String headImageUrl;

    private String headImageUrlLarge;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadImageUrlLarge() {
        return headImageUrlLarge;
    }

    public void setHeadImageUrlLarge(String headImageUrlLarge) {
        this.headImageUrlLarge = headImageUrlLarge;
    }
}
