package com.vallevo.common.utils.net;

import retrofit2.adapter.rxjava.HttpException;

public final class RetrofitUtils {

    private RetrofitUtils() {
    }

    /**
     * Returns the API errcode for YLApiError, the HTTP status for HttpException, and -1 for
     * anything else, including null.
     */
    public static int getErrorCode(Throwable t){
        if (t instanceof YLApiError){
            return ((YLApiError)t).getErrcode();
        }

        if (t instanceof HttpException){
            return ((HttpException) t).code();
        }

        return -1;
    }

}
