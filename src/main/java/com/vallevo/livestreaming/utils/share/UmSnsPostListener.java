/*
 * Reports the result of a share made through the social SDK to the app singleton, as a success
 * event or a failure event; WeChat and WeChat Moments results are left to WXEntryActivity.
 */
package com.vallevo.livestreaming.utils.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.vallevo.livestreaming.app.ValleVoApp;

public class UmSnsPostListener implements SocializeListeners.SnsPostListener {

    private final static int SUCCESS_CODE=200;
    long shareId;

    public UmSnsPostListener(long shareId){
        this.shareId=shareId;
    }

    @Override
    public void onStart() {
        //分享开始的回调
    }
    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int eCode, SocializeEntity SocializeEntity) {
        // 分享回调
        // WeChat results are reported by WXEntryActivity
        if(shareMedia== SHARE_MEDIA.WEIXIN||shareMedia== SHARE_MEDIA.WEIXIN_CIRCLE)
            return;
        // Only code 200 counts as success; any other code, on any platform other than WeChat,
        // records a ShareFailedEvent.
        if (eCode == SUCCESS_CODE) {
            ValleVoApp.getInstance().setLastShareSuccessEvent(new ShareSuccessEvent());
        } else {
            ValleVoApp.getInstance().shareFailed(new ShareFailedEvent());
        }
    }
}
