/*
 * Retrofit endpoints for fetching users by uid, by phone or yolo id, and in batches.
 */
package com.vallevo.livestreaming.model.user_info;

import com.vallevo.livestreaming.model.user_info.types.ApiUser;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface UserInfoApi {
	/**
	 * Page size that UserDbAccessor.getIn uses to split its local lookups.
	 */
	int BATCH_INFO_COUNT = 50;

	@GET("/users/{uid}")
	Observable<ApiUser> userInfo(@Path("uid") long uid);

	@GET("/users/phone_or_yolo_id/{phone_or_yolo_id}")
	Observable<ApiUser> searchUser(@Path("phone_or_yolo_id") String phoneOrBcId);

	/**
	 * Retrofit repeats the uids[] query parameter once for each value in the array.
	 */
	@GET("/users/batch_info")
	Observable<java.util.List<ApiUser>> multipleUserInfo(@Query("uids[]") long... uids);
}
