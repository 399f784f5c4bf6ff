// Stand-in for ShareUtil by shaohui (me.shaohui.shareutil.ShareUtil, not served by Maven Central).
// Sharing is plain and offline: instead of the platform SDKs, the content is handed to the platform's app
// with an ACTION_SEND intent (platforms: 0 system chooser, 1 QQ, 2 QZone, 3 WeChat, 4 WeChat Moments,
// 5 Weibo). The listener hears success when the app took the intent and failure when the app is not
// installed or could not be started.
package me.shaohui.shareutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_WX = "com.tencent.mm";
    private static final String PACKAGE_WEIBO = "com.sina.weibo";

    private ShareUtil() {
    }

    private static String packageOf(int platform) {
        switch (platform) {
            case 1:
            case 2:
                return PACKAGE_QQ;
            case 3:
            case 4:
                return PACKAGE_WX;
            case 5:
                return PACKAGE_WEIBO;
            default:
                return null;
        }
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(int platform, Context context) {
        if (platform == 0) {
            return true;
        }
        String packageName = packageOf(platform);
        return packageName != null && isPackageInstalled(context, packageName);
    }

    public static boolean isWeiXinInstalled(Context context) {
        return isPackageInstalled(context, PACKAGE_WX);
    }

    /**
     * thumbUrlOrPath is ignored here, so only the text is sent. The library hands it to the
     * platform SDK as the preview image of the shared page.
     */
    public static void shareMedia(Context context, int platform, String title, String summary,
            String targetUrl, String thumbUrlOrPath, ShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(summary)) {
            text.append(summary).append('\n');
        }
        if (targetUrl != null) {
            text.append(targetUrl);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        send(context, platform, intent, listener);
    }

    public static void shareImage(Context context, int platform, String urlOrPath, ShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (urlOrPath != null && new File(urlOrPath).exists()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(urlOrPath)));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, urlOrPath);
        }
        send(context, platform, intent, listener);
    }

    private static void send(Context context, int platform, Intent intent, ShareListener listener) {
        if (!isInstalled(platform, context)) {
            if (listener != null) {
                listener.shareFailure(new Exception("share app not installed for platform " + platform));
            }
            return;
        }
        String packageName = packageOf(platform);
        Intent launch = intent;
        if (packageName != null) {
            intent.setPackage(packageName);
        } else {
            launch = Intent.createChooser(intent, null);
        }
        if (!(context instanceof Activity)) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (listener != null) {
            listener.shareRequest();
        }
        // shareCancel is never called here, unlike the library, whose listener hears the result
        // the platform app reports back, including a cancel.
        try {
            context.startActivity(launch);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.shareFailure(e);
            }
            return;
        }
        if (listener != null) {
            listener.shareSuccess();
        }
    }
}
