package com.vallevo.livestreaming.model.group_info;

import retrofit2.http.PATCH;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * package: com.vallevo.livestreaming.model.group_info
 * describe: 组信息 api
 */

interface GroupInfoApi {

    /**
     * 每次批量查询的数目为 20
     */
    int BATCH_INFO_COUNT = 20;


    /**
     * 获取群组基本信息
     *
     * @param imGroupIds im 房间id
     * @return 查询到的房间
     */
    @GET("/groups/batch_info")
    Observable<List<Group>> batchGroupInfoByImId(@Query("im_group_ids[]") final String... imGroupIds);

    /**
     * 获取群组基本信息
     *
     * @param id 群组id
     * @return 查询到的房间
     */
    @GET("/groups/batch_info")
    Observable<List<Group>> batchGroupInfoById(@Query("group_ids[]") final long... id);

    /**
     * 群组状态信息
     *
     * @param id 群组id
     * @return 群组状态信息
     */
    @GET("/groups/statuses")
    Observable<List<ApiGroupStatus>> batchGroupStatus(@Query("group_ids[]") final long... id);

    /**
     * 群组状态信息
     *
     * @param id 群组id
     * @return 群组状态信息
     */
    @GET("/groups/{group_id}/status")
    Observable<ApiGroupStatus> groupStatus(@Path("group_id") final long id);

    /**
     * 修改群组信息
     *
     * @param groupId     群组id
     * @param updateParam 修改参数
     * @return 房间数据
     */
    @PATCH("/groups/{group_id}")
    Observable<Group> update(@Path("group_id") final long groupId, @Body GroupUpdateParam updateParam);


    /**
     * 创建普通房间
     *
     * @param name      为组群的名字
     * @param groupType 为组群的类型
     */
    @FormUrlEncoded
    @POST("/groups")
    Observable<Group> create(@Field("name") String name, @Field("type") int groupType);

    /**
     * 创建收费房间
     *
     * @param name      为组群的名字
     * @param groupType 为组群的类型
     * @param fee       为费用
     */
    @FormUrlEncoded
    @POST("/groups")
    Observable<Group> createFee(@Field("name") String name, @Field("type") int groupType, @Field("fee") int fee);

    /**
     * 创建带介绍房间
     *
     * @param name         为组群的名字
     * @param groupType    为组群的类型
     * @param introduction 为介绍
     */
    @FormUrlEncoded
    @POST("/groups")
    Observable<Group> createIntro(@Field("name") String name, @Field("type") int groupType, @Field("introduction") String introduction);

    /**
     * 创建收费并带介绍房间
     *
     * @param name         为组群的名字
     * @param groupType    为组群的类型
     * @param fee          为费用
     * @param introduction 为介绍
     */
    @FormUrlEncoded
    @POST("/groups")
    Observable<Group> createFeeGroup(
            @Field("name") String name,
            @Field("type") int groupType,
            @Field("fee") int fee,
            @Field("introduction") String introduction
    );

}
