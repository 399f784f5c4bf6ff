/*
 * Helpers that classify a RetrofitError and turn it into a NetError that ErrorProcessor.process
 * can handle.
 */
package com.vallevo.common.utils.net;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class RetrofitErrorUtils {
    private RetrofitErrorUtils() {
    }

    /**
     * Matches any URL containing /common/errors anywhere, query string included.
     */
    public static boolean isErrorReportApi(RetrofitError error) {
        return error != null && error.getUrl() != null && error.getUrl()
                .contains("/common/errors");
    }

    /**
     * 是否是NetError错误
     */
    public static boolean isNetError(RetrofitError error) {
        return error != null && error.getCause() != null && error.getCause() instanceof NetError;
    }

    /**
     * 对RetrofitError进行解析，生成一个NetError错误。
     */
    public static NetError toNetError(RetrofitError error) {
        NetError netError = null;

        // Keeps the NetError thrown by the converter or by a MAC interceptor, with its server code
        // and message.
        if (error.getCause() != null && error.getCause() instanceof NetError) {
            netError = (NetError) error.getCause();
        } else {
            Response response = error.getResponse();
            netError = new NetError();
            // With an HTTP response, the status becomes the code, so 404 then maps to resource
            // error_404. Without one, code and message stay null and ErrorProcessor.process posts
            // a NoNetworkEvent. The error itself must not be null.
            if (response != null) {
                netError.setErrcode(response.getStatus());
                netError.setRequest(response.getUrl());
                netError.setErrmsg(response.getReason());
            }
        }
        return netError;
    }

}
