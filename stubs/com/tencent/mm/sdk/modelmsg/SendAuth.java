// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelmsg.SendAuth, old libammsdk; not served by
// Maven Central): the sign-in exchange; Resp carries the authorization code.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
        public String url;
        public String lang;
        public String country;
    }
}
