/*
 * Retrofit interface for per-bc actions: red envelopes, bonuses, connection and other reports,
 * statistics, playback and share data, background pictures and games. Red-envelope, bonus and
 * connection-status calls take the bc id as a String, while the rest take a long. Retrofit
 * URL-encodes each @Path value.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.BooleanResult;
import com.vallevo.livestreaming.model.bc_info.types.BcGameJoinStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameReward;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatistic;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.bc_info.types.LiveStatistics;
import com.vallevo.livestreaming.model.bc_info.types.money.LastBonusInfo;
import com.vallevo.livestreaming.model.bc_info.types.money.LuckyMoney;
import com.vallevo.livestreaming.model.bc_info.types.money.SnatchLuckyMoneyResult;
import com.vallevo.livestreaming.model.bc_info.types.money.TransactionRecord;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface BroadcastApi {

    /**
     * Snatching is a GET, so it carries no body; both ids go only into the path.
     */
    @GET("/bcs/{bcid}/red_envelopes/{redEnvelopeId}/snatch")
    Observable<SnatchLuckyMoneyResult> snatchLuckyMoney(@Path("bcid") String bcid, @Path("redEnvelopeId") String redEnvelopeId);

    @GET("/bcs/{bcid}/red_envelopes/remaining_amount")
    Observable<AmountResult> getRemainingLuckyMoneyAmount(@Path("bcid") String bcid);

    @GET("/bcs/{bcid}/red_envelopes")
    Observable<List<LuckyMoney>> getLuckyMoneyList(@Path("bcid") String bcid);

    @POST("/bcs/{bcid}/red_envelopes/{redEnvelopeId}/open")
    Observable<AmountResult> openLuckyMoney(@Path("bcid") String bcid, @Path("redEnvelopeId") String redEnvelopeId);

    /**
     * Form-encoded POST: amount, count and channel become form fields, and Retrofit leaves out any
     * field whose Integer is null.
     */
    @FormUrlEncoded
    @POST("/bcs/{bcid}/red_envelopes")
    Observable<LuckyMoney> createLuckyMoney(@Path("bcid") String bcid, @Field("amount") Integer amount, @Field("count") Integer count, @Field("channel") Integer channel);

    /**
     * status travels as a URL query parameter on the PATCH, not in a body. A null status is
     * omitted from the URL.
     */
    @PATCH("/bcs/{bcid}/red_envelopes/{redEnvelopeId}")
    Observable<LuckyMoney> updateLuckyMoney(@Path("bcid") String bcid, @Path("redEnvelopeId") String redEnvelopeId, @Query("status") Integer status);

    /**
     * Uses the same form encoding as createLuckyMoney, but sends only amount and channel.
     */
    @FormUrlEncoded
    @POST("/bcs/{bcid}/bonuses")
    Observable<TransactionRecord> bonus(@Path("bcid") String bcid,
                                        @Field("amount") Integer amount,
                                        @Field("channel") Integer channel);

    /**
     * Mirrors updateLuckyMoney: status is a query parameter, so a value of 2 is sent as ?status=2.
     */
    @PATCH("/bcs/{bcid}/bonuses/{bonusid}")
    Observable<TransactionRecord> updateBonus(@Path("bcid") String bcid, @Path("bonusid") String bonusid, @Query("status") Integer status);


    @GET("/bcs/{bcid}/bonuses/latest_user")
    Observable<LastBonusInfo> lastBonusInfo(@Path("bcid") String bcid);


    /**
     * The Observable<Object> result gives the body no specific type, so callers learn little
     * beyond success or failure.
     */
    @POST("/bcs/{bcid}/connection_status")
    Observable<Object> reportLiveStatus(@Path("bcid") String bcid);

    @GET("/bcs/{bc_id}/statistic")
    Observable<LiveStatistics> statistics(@Path("bc_id") long bc_id);

    @GET("/bcs/{bc_id}/playback_info")
    Observable<BcRecord> getBcPlaybackInfo(@Path("bc_id") long bc_id);

    @GET("/bcs/{bc_id}/share_data")
    Observable<BcRecord> getBcShareInfo(@Path("bc_id") long bcId);

    @GET("/bcs/{bc_id}/game_status")
    Observable<BcGameStatus> getLastGameStatus(@Path("bc_id") long bc_id);

    @GET("/bcs/{bc_id}/background_pics")
    Observable<ArrayList<String>> getBgPictures(@Path("bc_id") long bc_id);

    /**
     * Posts one picture URL per call as the form field pic_url. The GET on the same path returns a
     * list of strings.
     */
    @FormUrlEncoded
    @POST("/bcs/{bc_id}/background_pics")
    Observable<Object> saveBgPictures(@Path("bc_id") long bc_id, @Field("pic_url") String pic_url);

    /**
     * This DELETE targets the bc resource itself, /bcs/{bc_id}, not a sub-path.
     */
    @DELETE("/bcs/{bc_id}")
    Observable<Object> deletePlayBack(@Path("bc_id") long bc_id);

    /**
     * coin_amount is sent as a long form field and game_id as a string. The reply is parsed as
     * BcGameStatus.
     */
    @FormUrlEncoded
    @POST("/bcs/{bc_id}/games")
    Observable<BcGameStatus> createGame(@Path("bc_id") long bc_id, @Field("coin_amount") long coinAmount, @Field("game_id") String gameId);

    /**
     * The configured converter encodes the PatchGameStatus body. Through its Gson adapter it
     * becomes {"status": n}.
     */
    @PATCH("/bcs/{bc_id}/games/{record_id}")
    Observable<BcGameStatus> updateGame(@Path("bc_id") long bc_id, @Path("record_id") long bcGameId, @Body PatchGameStatus status);

    /**
     * Sends no body; only the two path ids identify the game.
     */
    @POST("/bcs/{bc_id}/games/{record_id}/players")
    Observable<Object> joinGame(@Path("bc_id") long bc_id, @Path("record_id") long bcRecordId);

    @GET("/bcs/{bc_id}/games/{record_id}/statistic")
    Observable<BcGameStatistic> getGameStatistic(@Path("bc_id") long bc_id, @Path("record_id") long bcRecordId);

    @GET("/bcs/{bc_id}/games/{record_id}/join_status")
    Observable<BcGameJoinStatus> gameJoinStatus(@Path("bc_id") long bc_id, @Path("record_id") long bcRecordId);

    @GET("/bcs/{bc_id}/games/{record_id}/reward")
    Observable<BcGameReward> getGameReward(@Path("bc_id") long bc_id, @Path("record_id") long bcRecordId);

    @POST("/bcs/{bcid}/reports")
    Observable<BooleanResult> reportLive(@Path("bcid") long bcId);


}
