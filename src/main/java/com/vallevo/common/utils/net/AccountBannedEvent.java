package com.vallevo.common.utils.net;

/**
 * 封号事件
 */
public class AccountBannedEvent {
    //封号错误码
    private final int mCode;

    /**
     * 构造函数
     * @param code 封号错误码
     */
    public AccountBannedEvent(int code) {
        // The code is stored as given; only the error codes chosen in YLApiErrorProcessor lead
        // here.
        this.mCode = code;
    }

    /**
     * 获取封号错误码
     */
    public int getCode(){
        return this.mCode;
    }
}
