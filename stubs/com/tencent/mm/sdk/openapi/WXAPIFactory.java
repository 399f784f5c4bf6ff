// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi.WXAPIFactory, old libammsdk; not served by
// Maven Central). No network and no WeChat app are used: handleIntent reads a response that WeChat put
// into the intent extras the way the SDK does (_wxapi_command_type 1 = sign-in, 2 = share, with the
// _wxapi_baseresp_* and _wxapi_sendauth_resp_* extras) and hands it to the event handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here, while the SDK's API keeps the app id and can
        // check WeChat's signature.
        return new LocalWXAPI();
    }

    private static final class LocalWXAPI implements IWXAPI {

        private static final int COMMAND_SENDAUTH = 1;
        private static final int COMMAND_SENDMESSAGE_TO_WX = 2;

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return false;
            }
            BaseResp resp;
            switch (extras.getInt("_wxapi_command_type", 0)) {
                case COMMAND_SENDAUTH:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = extras.getString("_wxapi_sendauth_resp_token");
                    auth.state = extras.getString("_wxapi_sendauth_resp_state");
                    auth.url = extras.getString("_wxapi_sendauth_resp_url");
                    auth.lang = extras.getString("_wxapi_sendauth_resp_lang");
                    auth.country = extras.getString("_wxapi_sendauth_resp_country");
                    resp = auth;
                    break;
                case COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                default:
                    return false;
            }
            resp.errCode = extras.getInt("_wxapi_baseresp_errcode");
            resp.errStr = extras.getString("_wxapi_baseresp_errstr");
            resp.transaction = extras.getString("_wxapi_baseresp_transaction");
            resp.openId = extras.getString("_wxapi_baseresp_openId");
            handler.onResp(resp);
            return true;
        }
    }
}
