// Stand-in for the Weibo Android SDK v3 (com.sina.weibo.sdk.api.share.WeiboShareSDK; not served by Maven
// Central). No network is used: registerApp only records the app key, isWeiboAppInstalled asks the
// package manager, and handleWeiboResponse reads the response the Weibo app put into the intent extras
// the way the SDK does (_weibo_resp_errcode, _weibo_resp_errstr, _weibo_transaction).
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new LocalWeiboShareAPI(context, appKey);
    }

    private static final class LocalWeiboShareAPI implements IWeiboShareAPI {

        private final Context mContext;
        private final String mAppKey;
        private boolean mRegistered;

        LocalWeiboShareAPI(Context context, String appKey) {
            mContext = context;
            mAppKey = appKey;
        }

        @Override
        public boolean registerApp() {
            mRegistered = mAppKey != null && mAppKey.length() > 0;
            return mRegistered;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            try {
                mContext.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || response == null || !intent.hasExtra("_weibo_resp_errcode")) {
                return false;
            }
            SendMessageToWeiboResponse resp = new SendMessageToWeiboResponse();
            resp.errCode = intent.getIntExtra("_weibo_resp_errcode", 0);
            resp.errMsg = intent.getStringExtra("_weibo_resp_errstr");
            resp.transaction = intent.getStringExtra("_weibo_transaction");
            resp.reqPackageName = intent.getStringExtra("_weibo_appPackage");
            response.onResponse(resp);
            return true;
        }
    }
}
