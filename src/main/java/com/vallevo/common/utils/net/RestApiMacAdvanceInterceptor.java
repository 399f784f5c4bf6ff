/*
 * Retrofit request interceptor that adds Basic credentials and User-Agent headers to every
 * request. When MAC signing is enabled and method info is supplied, it also appends a timestamp, a
 * random string and a SHA-1 signature as query parameters. Requests whose method and path are in
 * the configured set are signed with the client id and password; all others are signed with the
 * logged-in account's token and MAC key.
 */
package com.vallevo.common.utils.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.vallevo.common.base.LoggedInAccount;
import com.vallevo.common.utils.AccountHolder;
import com.vallevo.common.utils.constants.ErrorCodes;
import com.vallevo.common.utils.h.Hashes;
import com.vallevo.common.utils.ui.DeviceUtils;

import java.util.Set;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

import retrofit.RequestInterceptor;
import retrofit.RetrofitError;

/**
 * 相比较于RestApiMacInterceptor，这个没有使用okhttp的interceptor
 * 理论优点：
 * 1。避免okhttp中request/responese不停的复制造成的内存开销
 * 2。可以选择这种方式中的是否加deviceId或者其他参数
 */
public class RestApiMacAdvanceInterceptor implements RequestInterceptor {
    /**
     * Method and path pairs that are signed with client credentials instead of a user token.
     */
    final Set<RetrofitUtils.MethodPathAndType> mMethodPathAndTypes;
    final String mClientId;
    final String mClientPass;
    final String mUserAgent;
    final boolean mMacEnabled;
    final boolean mDeviceIdEnabled;

    /**
     * Last non-empty account token, reused by token() when no logged-in account provides one.
     */
    String mTokenCache = null;
    /**
     * clientId/clientPass用于RESTApi的类型访问
     */
    public RestApiMacAdvanceInterceptor(@NonNull Set<RetrofitUtils.MethodPathAndType>
                                                methodPathAndTypes,
                                        boolean macEnabled,
                                        boolean deviceIdEnabled,
                                        String clientId,
                                        String clientPass, String userAgent) {
        mMethodPathAndTypes = methodPathAndTypes;
        mMacEnabled = macEnabled;
        mDeviceIdEnabled = deviceIdEnabled;
        mClientId = clientId;
        mClientPass = clientPass;
        mUserAgent = userAgent;
    }

    /**
     * Stands in for the forked Retrofit's package-private retrofit.RestMethodInfo, which the
     * released Retrofit 1.9 neither exposes nor passes to interceptors.
     */
    public interface RestMethodInfo {
        void init();

        String getRequestMethod();

        String getRequestUrl();
    }

    @Override
    public void intercept(RequestFacade request) {
        // Without method info, no signature or device id is added; only the two headers are.
        intercept(request, null);
    }

    public void intercept(RequestFacade request, RestMethodInfo info) {
        long stime = System.currentTimeMillis();
        request.addHeader("Authorization", NetUtils.encodeCredentialsForBasicAuthorization(mClientId,
                mClientPass));
        request.addHeader("User-Agent",mUserAgent);
        // Both signing and the device id need info, so deviceIdEnabled has no effect when info is
        // null or MAC is off.
        if(mMacEnabled && info != null) {
            // init runs before the method and URL are read from info.
            info.init();
            String method = info.getRequestMethod();
            String url = info.getRequestUrl();
            // Seconds, truncated: 1500999 ms gives 1500.
            long timestamp = System.currentTimeMillis() / 1000;
            String random = UUID.randomUUID().toString();
            if (mMethodPathAndTypes.contains(new RetrofitUtils
                    .MethodPathAndType(method, url))) {
                macBaseAuth(request, timestamp, random, mClientId, mClientPass);
            } else {
                // macToken throws when no token or MAC key can be found, which aborts the request.
                macToken(request, url, timestamp, random, token(), macKey());
            }

            if(mDeviceIdEnabled){
                addDeviceId(request);
            }
            System.out.println("intercept cost: " + (System.currentTimeMillis() - stime));
        }
    }

    @Nullable
    String macKey() {
        if (AccountHolder.getAccount() != null && AccountHolder.getAccount
                () instanceof LoggedInAccount) {
            LoggedInAccount loginedAccount = (LoggedInAccount) AccountHolder.getAccount();
            if (loginedAccount != null && !TextUtils.isEmpty(loginedAccount
                    .macKey())) {
                return loginedAccount.macKey();
            }
        }

        return null;
    }

    @Nullable
    String token() {
        if (AccountHolder.getAccount() != null && AccountHolder.getAccount()
                instanceof LoggedInAccount) {
            LoggedInAccount loginedAccount = (LoggedInAccount) AccountHolder.getAccount();
            if (loginedAccount != null && !TextUtils.isEmpty(loginedAccount
                    .token())) {
                // Cached so a later call made while no account is logged in still signs with this
                // token.
                mTokenCache = loginedAccount.token();
                return loginedAccount.token();
            }
        }
        return mTokenCache;
    }


    void macBaseAuth(RequestFacade request, long timestamp, String random,
                     String clientId,
                     String clientPass) {
        // Fields are joined without separators: timestamp 1500 and random abc give
        // timestamp=1500random_str=abcmac_key= followed by the SHA-1 hex of clientId+clientPass.
        String signStr = "timestamp=" + String.valueOf(timestamp) + "random_str=" +
                random;
        signStr += "mac_key=" + DigestUtils.shaHex(clientId + clientPass);
        String mac = Hashes.sha1(signStr).toLowerCase();
        // Only the timestamp, random string and digest are sent; the key itself stays out of the
        // URL.
        request.addQueryParam("timestamp", String.valueOf(timestamp));
        request.addQueryParam("random_str", random);
        request.addQueryParam("mac", mac);
    }

    void macToken(RequestFacade request, String url,long timestamp, String random, String token, String macKey) {
        // TextUtils.isEmpty treats null and "" alike. The NetError with TOKEN_MISSING becomes the
        // RetrofitError's cause, so RetrofitErrorUtils.toNetError recovers it and
        // ErrorProcessor.process posts a TokenErrorEvent.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(macKey)) {
            NetError error = new NetError();
            error.setErrcode(ErrorCodes.TOKEN_MISSING);
            error.setErrmsg("mac_key or token is null");
            throw RetrofitError.unexpectedError(url, error);
        }
        // Same layout as macBaseAuth, but with token=<token> in front and the account's MAC key
        // used as is, not hashed.
        String signStr = "token=" + token + "timestamp=" + String.valueOf
                (timestamp) + "random_str=" + random;
        signStr += "mac_key=" + macKey;
        String mac = Hashes.sha1(signStr).toLowerCase();
        request.addQueryParam("timestamp", String.valueOf(timestamp));
        request.addQueryParam("random_str", random);
        request.addQueryParam("mac", mac);
    }

    void addDeviceId(RequestFacade request){
        request.addQueryParam("device_id", DeviceUtils.getDeviceId().toString());
    }
}
