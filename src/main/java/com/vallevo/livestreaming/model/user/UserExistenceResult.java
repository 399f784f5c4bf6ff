/*
 * Gson model for the response to the phone-exists request, with two flags.
 */
package com.vallevo.livestreaming.model.user;

import com.google.gson.annotations.Expose;

/**
 * 判断用户手机号是否存在的接口返回值
 * {"exist":true,"has_password":true}
 */
public class UserExistenceResult {
    @Expose
    private boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    @Expose
    private boolean has_password;

    public boolean isHas_password() {
        return has_password;
    }

    public void setHas_password(boolean has_password) {
        this.has_password = has_password;
    }
}
