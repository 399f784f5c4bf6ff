package com.vallevo.livestreaming.model.search;

import com.vallevo.livestreaming.model.legacy.user.User;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 搜索
 *
 */
public interface SearchApi {

    /**
     * 根据用户手机或yoloId 获取用户信息
     *
     * @param phone_or_yoloId 用户手机或yoloId
     * @return 返回用户信息
     */
    @GET("/users/phone_or_yolo_id/{phone_or_yolo_id}")
    Observable<User> getUserInfoByPhoneOrYoloId(@Path("phone_or_yolo_id") String phone_or_yoloId);
}
