/*
 * Declares the Retrofit endpoints for one user's own coins, identity verification, coin orders,
 * account balances and money records, withdrawals, settings and emoticons. Retrofit builds the
 * implementation at runtime from these annotations. Each method returns an RxJava 1 Observable
 * that performs its HTTP request when subscribed. Every path begins with a slash, so it is
 * resolved from the root of the base URL's host.
 */
package com.vallevo.livestreaming.model.user_info;

import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.emoticon.EmotionPackage;
import com.vallevo.livestreaming.model.group_info.PatchPayOrder;
import com.vallevo.livestreaming.model.legacy.user.money.PagedMoneyRecords;
import com.vallevo.livestreaming.model.legacy.user.money.WithdrawRecord;
import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;
import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;
import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface SelfInfoApi {
	@GET("/users/{uid}/coins")
	Observable<UserCoin> coinBalance(@Path("uid") long uid);

	@GET("/users/{uid}/id_information")
	Observable<UserVerifyStatus> getUserVerifiedStatus(@Path("uid") long uid);

	/**
	 * Sends product_id and channel as form fields, and the created order comes back as a PayOrder.
	 */
	@FormUrlEncoded
	@POST("/users/{uid}/coin_orders")
	Observable<PayOrder> createCoinOrder(@Path("uid") long id, @Field("product_id") String pid,
			@Field("channel") int channel);

	/**
	 * The PatchPayOrder body is serialized by whichever converter the Retrofit instance is built
	 * with. The response is left as an untyped Object.
	 */
	@PATCH("/users/{uid}/coin_orders/{coin_order_id}")
	Observable<Object> updatePayOrder(@Path("uid") long uid, @Path("coin_order_id") long orderId,
			@Body PatchPayOrder patchPayOrder);

	@GET("/accounts/{uid}/balance")
	Observable<AmountResult> balance(@Path("uid") long uid);

	@GET("/accounts/{uid}/income")
	Observable<AmountResult> balanceIncome(@Path("uid") long uid);

	@GET("/accounts/{uid}/payment")
	Observable<AmountResult> balancePayment(@Path("uid") long uid);

	/**
	 * page and count go straight through as query parameters, and the payment records call below
	 * uses the same paging pair.
	 */
	@GET("/accounts/{uid}/income_records")
	Observable<PagedMoneyRecords> balanceIncomeRecords(@Path("uid") long uid, @Query("page") int page,
			@Query("count") int count);

	@GET("/accounts/{uid}/payment_records")
	Observable<PagedMoneyRecords> balancePaymentRecords(@Path("uid") long uid, @Query("page") int page,
			@Query("count") int count);

	@FormUrlEncoded
	@POST("/users/{uid}/id_information")
	Observable<Object> uploadIdInfo(@Path("uid") long uid, @Field("name") String name, @Field("id_num") String
			idNumber, @Field("id_img_url") String idImageUrl);

	/**
	 * The static header sets Auth-Type to Basic for this request alone, and the phone number is
	 * sent as a query parameter.
	 */
	@GET("/users/phone_exists")
	@Headers("Auth-Type:Basic")
	Observable<UserExistenceResult> isPhoneBind(@Query("phone") String phone);

	/**
	 * No uid is sent here, only the amount and the channel in the form body.
	 */
	@FormUrlEncoded
	@POST("/withdrawals")
	Observable<WithdrawRecord> withdraw(@Field("amount") int amount, @Field("channel") int channel);

	@GET("/users/{uid}/settings")
	Observable<ImUserSetting> imUserSetting(@Path("uid") long uid);

	@GET("/users/{uid}/emoticons")
	Observable<java.util.List<EmotionPackage>> userEmoticonPackages(@Path("uid") long uid);

	/**
	 * Takes the uid as a String, unlike the other calls, which take a long.
	 */
	@GET("/users/{uid}/settings/has_been_block_single_chat")
	Observable<ImUserSetting> hasBeenBlockedSingleChat(@Path("uid") String uid);
}
