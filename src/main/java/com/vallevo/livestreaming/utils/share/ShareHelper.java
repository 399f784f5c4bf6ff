/*
 * Routes a share request by type code. The two WeChat types hand the image path to ShareUtil with
 * the app's share listener, and the SMS type opens a messaging app with the text. A failed SMS
 * launch is reported to the app as a ShareFailedEvent.
 */
package com.vallevo.livestreaming.utils.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.vallevo.livestreaming.app.ValleVoApp;

import me.shaohui.shareutil.ShareUtil;

/**
 * 分享到微信会话/朋友圈, 或用短信邀请
 */
public final class ShareHelper {

    /**
     * Request codes callers pass to share; any other value makes share do nothing.
     */
    public static final int SHARE_WEIXIN_CHAT = 1601;
    public static final int SHARE_WEIXIN_MOMENTS = 1603;
    public static final int SHARE_SMS = 1606;

    /**
     * ShareUtil 的平台编号
     */
    private static final int PLATFORM_WX = 3;
    /**
     * ShareUtil's platform code for the moments feed, paired with PLATFORM_WX for chats.
     */
    private static final int PLATFORM_WX_TIMELINE = 4;

    private final Activity activity;

    private ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static ShareHelper create(Activity activity) {
        return new ShareHelper(activity);
    }

    /**
     * Same as create; both build a new helper around the given activity.
     */
    public static ShareHelper with(Activity activity) {
        return create(activity);
    }

    /**
     * 分享图片, 图片为空时分享文字
     */
    public void share(int shareType, String text, String pathToImage) {
        switch (shareType) {
            case SHARE_WEIXIN_CHAT:
                ShareUtil.shareImage(activity, PLATFORM_WX, pathToImage,
                        ValleVoApp.getInstance().getShareListener());
                break;
            case SHARE_WEIXIN_MOMENTS:
                ShareUtil.shareImage(activity, PLATFORM_WX_TIMELINE, pathToImage,
                        ValleVoApp.getInstance().getShareListener());
                break;
            case SHARE_SMS:
                // An empty phone leaves the recipient open, so the user picks one in the messaging
                // app.
                inviteViaSms(shareType, "", text);
                break;
            default:
                break;
        }
    }

    /**
     * 打开短信应用, 收件人为 phone, 内容为 text
     */
    public void inviteViaSms(int shareType, String phone, String text) {
        // The target is "smsto:" followed by the phone; with an empty phone the URI is just
        // "smsto:".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ValleVoApp.getInstance().shareFailed(new ShareFailedEvent());
        }
    }
}
