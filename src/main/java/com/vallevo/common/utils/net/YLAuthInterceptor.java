package com.vallevo.common.utils.net;

import android.text.TextUtils;

import com.vallevo.common.base.LoggedInAccount;
import com.vallevo.common.model.OkHttpConfig;
import com.vallevo.common.utils.AccountHolder;
import com.vallevo.common.utils.constants.ErrorCodes;
import com.vallevo.common.utils.h.Hashes;
import com.vallevo.common.utils.ui.DeviceUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * OkHttp counterpart of {@link RestApiMacAdvanceInterceptor} for the Retrofit 2 APIs. Every
 * request gets the Basic Authorization and User-Agent headers. A request that carries the
 * header "Auth-Type: Basic" is signed with the client credentials; any other gets the account's
 * token as a query parameter and is signed with the token and MAC key. Signing and the device id
 * follow the config's switches.
 */
public class YLAuthInterceptor implements Interceptor {

    static final String HEADER_AUTH_TYPE = "Auth-Type";
    static final String AUTH_TYPE_BASIC = "Basic";

    private final OkHttpConfig mConfig;

    /**
     * Last non-empty token seen; token() falls back to it while the account has none.
     */
    String mTokenCache = null;

    public YLAuthInterceptor(OkHttpConfig config) {
        mConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Exact, case-sensitive match on "Basic"; any other value or no header means token
        // signing.
        boolean basicAuth = AUTH_TYPE_BASIC.equals(request.header(HEADER_AUTH_TYPE));
        HttpUrl.Builder url = request.url().newBuilder();

        String token = null;
        if (!basicAuth) {
            token = token();
            // A token already in the url is kept, and only a missing one is added.
            if (!TextUtils.isEmpty(token) && request.url().queryParameter("token") == null) {
                url.addQueryParameter("token", token);
            }
        }

        if (mConfig.apiMacEnabled()) {
            // Seconds, not milliseconds.
            long timestamp = System.currentTimeMillis() / 1000;
            String random = UUID.randomUUID().toString();
            String signStr;
            if (basicAuth) {
                // Fields are joined with no separator, e.g.
                // "timestamp=123random_str=<uuid>mac_key=<key>".
                signStr = "timestamp=" + String.valueOf(timestamp) + "random_str=" + random;
                // The key hashes the client id followed by the client pass, so the other side must
                // join them in the same order.
                signStr += "mac_key=" + DigestUtils.shaHex(mConfig.basicAuthClientId()
                        + mConfig.basicAuthClientPass());
            } else {
                String macKey = macKey();
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(macKey)) {
                    // Thrown before the request is sent; the subscriber gets it as a token error.
                    throw new YLApiError(request.url().toString(), ErrorCodes.TOKEN_MISSING,
                            "mac_key or token is null");
                }
                signStr = "token=" + token + "timestamp=" + String.valueOf(timestamp)
                        + "random_str=" + random;
                signStr += "mac_key=" + macKey;
            }
            String mac = Hashes.sha1(signStr).toLowerCase();
            // The server gets timestamp and random_str to rebuild the same string; the MAC key
            // itself is never sent.
            url.addQueryParameter("timestamp", String.valueOf(timestamp))
                    .addQueryParameter("random_str", random)
                    .addQueryParameter("mac", mac);
        }

        if (mConfig.apiDeviceIdEnabled()) {
            // Added whether or not the request is signed.
            url.addQueryParameter("device_id", DeviceUtils.getDeviceId());
        }

        // Auth-Type is removed, so that marker never reaches the server; header() replaces any
        // Authorization or User-Agent the caller set.
        Request signed = request.newBuilder()
                .removeHeader(HEADER_AUTH_TYPE)
                .header("Authorization", NetUtils.encodeCredentialsForBasicAuthorization(
                        mConfig.basicAuthClientId(), mConfig.basicAuthClientPass()))
                .header("User-Agent", mConfig.userAgent())
                .url(url.build())
                .build();
        return chain.proceed(signed);
    }

    String macKey() {
        // Only a LoggedInAccount with a non-empty MAC key counts; anything else gives null, which
        // fails signing above.
        Object account = AccountHolder.getAccount();
        if (account instanceof LoggedInAccount
                && !TextUtils.isEmpty(((LoggedInAccount) account).macKey())) {
            return ((LoggedInAccount) account).macKey();
        }
        return null;
    }

    /**
     * The account's token, or the last one seen while the account has none.
     */
    String token() {
        Object account = AccountHolder.getAccount();
        if (account instanceof LoggedInAccount
                && !TextUtils.isEmpty(((LoggedInAccount) account).token())) {
            mTokenCache = ((LoggedInAccount) account).token();
            return mTokenCache;
        }
        return mTokenCache;
    }
}
