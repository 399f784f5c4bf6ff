/*
 * Error carrying a server error code, message and request path parsed from JSON, or else a wrapped
 * RetrofitError. As a ConversionException it can be thrown straight out of
 * CustomGsonConverter.fromBody. RetrofitErrorUtils.toNetError either recovers it from a
 * RetrofitError cause or builds one from an HTTP response.
 */
package com.vallevo.common.utils.net;

import com.google.gson.annotations.Expose;
import com.vallevo.common.utils.helper.Validatable;

import retrofit.RetrofitError;
import retrofit.converter.ConversionException;

/**
 * 通用的网络错误
 */

public class NetError extends ConversionException implements Validatable {
    @Expose
    private String request;

    @Expose
    private Integer errcode;

    @Expose
    private String errmsg;

    private RetrofitError mRetrofitError = null;

    public NetError(String s) {
        super(s);
    }

    public NetError(String s, Throwable throwable) {
        super(s, throwable);
    }

    public NetError(Throwable throwable) {
        super(throwable);
    }

    public NetError(RetrofitError error) {
        super(error.toString());
        mRetrofitError = error;
    }

    public NetError() {
        super("net error");
    }

    @Override
    public String getMessage() {
        // Messages therefore show the code, message and request, or the wrapped RetrofitError's
        // text.
        return toString();
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public Integer getErrcode() {
        return errcode;
    }

    public void setErrcode(Integer errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public RetrofitError getRetrofitError() {
        return mRetrofitError;
    }

    public void setRetrofitError(RetrofitError retrofitError) {
        mRetrofitError = retrofitError;
    }

    @Override
    public String toString() {
        if (mRetrofitError == null) {
            return "ErrorCode: " + errcode + "  Error: " + errmsg + "  Request: " + request;
        } else {
            return mRetrofitError.toString();
        }
    }

    @Override
    public boolean isValid() {
        // Code 0 counts: {"errcode":0,"errmsg":"ok"} is valid and would be thrown by the
        // converter, while ErrorProcessor.process takes no action for it because it needs a code
        // above 0. A code with a null message is not valid.
        if ((errcode != null && errcode >= 0 && errmsg != null) || mRetrofitError != null) {
            return true;
        }

        return false;
    }

    public boolean isRetrofitError() {
        return mRetrofitError != null;
    }
}
