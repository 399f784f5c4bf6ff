/*
 * Unchecked exception carrying the request, code and message of a failed API call; its message
 * joins code and message.
 */
package com.vallevo.common.utils.net;

public class YLApiError extends RuntimeException {

    private final String request;

    //错误代码，大于０表示API错误
    private final int errcode;

    //错误消息
    private final String errmsg;

    public YLApiError(String request, int errcode, String errmsg){
        super("api error, code: " + errcode + ", message: " + errmsg);
        this.request = request;
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public String getRequest(){
        return request;
    }

    public int getErrcode(){
        return errcode;
    }

    public String getErrmsg(){
        return errmsg;
    }

    public boolean isApiError(){
        // Codes of zero or below mark non-API failures, which YLApiErrorProcessor treats
        // separately.
        return errcode > 0;
    }

    @Override
    public String toString() {
        return "request: " + request + ", code: " + errcode + ", message: " + errmsg;
    }
}
