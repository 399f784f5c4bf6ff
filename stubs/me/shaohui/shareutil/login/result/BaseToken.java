// Stand-in for ShareUtil by shaohui (me.shaohui.shareutil.login.result.BaseToken, not served by Maven
// Central): the access token and open id a third-party login hands back.
package me.shaohui.shareutil.login.result;

public class BaseToken {

    private String access_token;

    private String openid;

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
