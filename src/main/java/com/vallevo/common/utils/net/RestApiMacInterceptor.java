/*
 * OkHttp interceptor that signs every request before passing it down the chain. It looks up the
 * request's method and path in the configured set to choose between a client-credential signature
 * and a token signature. It then appends timestamp, random_str and mac query parameters to the URL
 * and adds Basic Authorization and User-Agent headers. Each step returns a new Request built from
 * the previous one, and only the last is sent through chain.proceed.
 */
package com.vallevo.common.utils.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.vallevo.common.base.LoggedInAccount;
import com.vallevo.common.utils.AccountHolder;
import com.vallevo.common.utils.constants.ErrorCodes;
import com.vallevo.common.utils.h.Hashes;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

import retrofit.RetrofitError;

/**
 * 拦截器，用来给每个请求添加Basic Authorization、User-Agent以及MAC签名
 */
public class RestApiMacInterceptor implements Interceptor {

    final Set<RetrofitUtils.MethodPathAndType> mMethodPathAndTypes;
    final String mClientId;
    final String mClientPass;
    final String mUserAgent;

    String mTokenCache = null;
    /**
     * clientId/clientPass用于RESTApi的类型访问
     */
    public RestApiMacInterceptor(@NonNull Set<RetrofitUtils.MethodPathAndType> methodPathAndTypes, String clientId, String clientPass, String userAgent) {
        mMethodPathAndTypes = methodPathAndTypes;
        mClientId = clientId;
        mClientPass = clientPass;
        mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String method = request.method();
        // Only the path takes part in the lookup: a URL ending in /a/b?x=1 on any host is matched
        // as /a/b.
        String url = request.url().getPath();

        // Seconds, truncated: 1500999 ms gives 1500.
        long timestamp = System.currentTimeMillis() / 1000;
        String random = UUID.randomUUID().toString();
        if (mMethodPathAndTypes.contains(new RetrofitUtils
                .MethodPathAndType(method, url))) {
            request = macBaseAuth(request, timestamp, random, mClientId, mClientPass);
        } else {
            // Whatever token() returns is stored, so a token taken from the URL's token parameter
            // is also remembered for later requests.
            mTokenCache = token(request);
            request = macToken(request, timestamp, random, mTokenCache, macKey());
        }

        // Headers are added after signing, so they are not part of the signed string.
        request = addBasicAuthAndUserAgent(request, mClientId, mClientPass,mUserAgent);
        return chain.proceed(request);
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
    String token(Request request) {
        // A null request or URL yields null, which makes macToken throw.
        if (request == null || request.httpUrl() == null) {
            return null;
        }

        // A token already in the URL wins over the account's token, so the signature matches the
        // token carried in the URL.
        if (!TextUtils.isEmpty(request.httpUrl().queryParameter("token"))) {

            return request.httpUrl().queryParameter("token");
        }


        if (AccountHolder.getAccount() != null && AccountHolder.getAccount()
                instanceof LoggedInAccount) {
            LoggedInAccount loginedAccount = (LoggedInAccount) AccountHolder.getAccount();
            if (loginedAccount != null && !TextUtils.isEmpty(loginedAccount
                    .token())) {
                return loginedAccount.token();
            }
        }
        // With no URL token and no logged-in token, this falls back to the value stored by the
        // previous intercept call, which may be null.
        return mTokenCache;
    }

    Request addBasicAuthAndUserAgent(Request request,
                                     String clientId,
                                     String clientPass,
                                     String userAgent) {
        Headers headers = request.headers();
        String auth = NetUtils.encodeCredentialsForBasicAuthorization(clientId,
                clientPass);
        // Headers.Builder.add appends, so an Authorization or User-Agent header already on the
        // request stays alongside the new one.
        Headers newHeaders = headers.newBuilder()
                .add("Authorization", auth)
                .add("User-Agent", userAgent)
                .build();
        return request.newBuilder().headers(newHeaders).build();
    }

    Request macBaseAuth(Request request, long timestamp, String random,
                        String clientId,
                        String clientPass) {
        HttpUrl httpUrl = request.httpUrl();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Fields are concatenated with no separators, for example
        // timestamp=1500random_str=abcmac_key= plus the SHA-1 hex of clientId+clientPass, and the
        // whole string is then hashed.
        String signStr = "timestamp=" + String.valueOf(timestamp) + "random_str=" +
                random;
        signStr += "mac_key=" + DigestUtils.shaHex(clientId + clientPass);
        String mac = Hashes.sha1(signStr).toLowerCase();
        // These are appended after any existing query parameters; the MAC key itself is not sent.
        builder.addQueryParameter("timestamp", String.valueOf(timestamp))
                .addQueryParameter("random_str", random)
                .addQueryParameter("mac", mac);
        return request.newBuilder().url(builder.build()).build();
    }

    Request macToken(Request request, long timestamp, String random, String token, String macKey) {
        // Throwing here aborts the call before chain.proceed. The NetError with TOKEN_MISSING is
        // the RetrofitError's cause, which RetrofitErrorUtils.isNetError detects.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(macKey)) {
            NetError error = new NetError();
            error.setErrcode(ErrorCodes.TOKEN_MISSING);
            error.setErrmsg("mac_key or token is null");
            throw RetrofitError.unexpectedError(request.urlString(), error);
        }
        HttpUrl httpUrl = request.httpUrl();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Same layout as macBaseAuth, but prefixed with token=<token> and using the account's MAC
        // key directly.
        String signStr = "token=" + token + "timestamp=" + String.valueOf
                (timestamp) + "random_str=" + random;
        signStr += "mac_key=" + macKey;
        String mac = Hashes.sha1(signStr).toLowerCase();
        builder.addQueryParameter("timestamp", String.valueOf(timestamp))
                .addQueryParameter("random_str", random)
                .addQueryParameter
                        ("mac", mac);
        return request.newBuilder().url(builder.build()).build();
    }
}
