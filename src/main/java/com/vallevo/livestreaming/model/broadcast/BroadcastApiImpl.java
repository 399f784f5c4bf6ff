/*
 * Wraps an injected BroadcastApi delegate so that every broadcast call (publishing, live info,
 * invitations, viewers, bonuses, tickets, muting and lucky money) first passes its token through
 * RxUtils.nullToken. When that check reports a missing token, the call returns an Observable that
 * signals IllegalArgumentException to its subscriber, and the delegate is not invoked. Otherwise
 * the delegate's Observable is returned as is, with every argument forwarded in the same order.
 * One process-wide instance is built lazily by getInstance and keeps its delegate for its
 * lifetime. BroadcastApiModule obtains that instance by passing in a BroadcastApi built from a
 * RestAdapter.
 */
package com.vallevo.livestreaming.model.broadcast;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.BooleanResult;
import com.vallevo.livestreaming.model.broadcast.count.InvitedLiveCount;
import com.vallevo.livestreaming.model.broadcast.count.LiveCount;
import com.vallevo.livestreaming.model.broadcast.feed.Feed;
import com.vallevo.livestreaming.model.broadcast.feed.FeedWithInviteInfo;
import com.vallevo.livestreaming.model.broadcast.invite.PagedBcInvitation;
import com.vallevo.livestreaming.model.broadcast.money.LuckyMoney;
import com.vallevo.livestreaming.model.broadcast.money.PagedBonusRecords;
import com.vallevo.livestreaming.model.broadcast.money.SnatchLuckyMoneyResult;
import com.vallevo.livestreaming.model.broadcast.money.TotalBonusAmount;
import com.vallevo.livestreaming.model.broadcast.money.TransactionRecord;
import com.vallevo.livestreaming.model.user.PagedUsers;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Package-private and final, so code outside this package reaches it only through the BroadcastApi
 * type that getInstance returns.
 */
final class BroadcastApiImpl implements BroadcastApi {

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * object; without it another thread could see a non-null reference before the constructor's
     * write to mApi is visible.
     */
    private static volatile BroadcastApiImpl INSTANCE = null;
    /**
     * The delegate that every method forwards to; it is set once in the constructor and never
     * reassigned in this class.
     */
    private BroadcastApi mApi;

    private BroadcastApiImpl(BroadcastApi mApi) {
        this.mApi = mApi;
    }

    /**
     * The api argument is used only by the call that creates the instance; for example,
     * getInstance(a) followed by getInstance(b) returns the same object both times, still wrapping
     * a, and b is ignored.
     */
    public static BroadcastApiImpl getInstance(@NonNull BroadcastApi api) {
        // This first check runs without the lock, so once the instance exists later calls never
        // synchronize.
        if (INSTANCE == null) {
            synchronized (BroadcastApiImpl.class) {
                // The second check inside the lock is needed because two threads can both see null
                // at the outer check; without it each would construct an instance and the later
                // one would overwrite the first.
                if (INSTANCE == null) {
                    INSTANCE = new BroadcastApiImpl(api);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 主播开始直播, 生成直播对象
     *
     * @return Observable
     */
    @Override
    public Observable<Feed> pubLive(@Field("token") String token, @Field("title") String title,
                             @Field("cover_img_url") String cover, @Field("device_name") String deviceName,
                             @Field("os_version") String osVersion, @Field("build_id") Integer buildId,
                             @Field("is_audio_on") Integer isAudioOn, @Field("group_id") Long groupId) {
        // This guard is repeated in every method: a missing token never reaches the delegate, and
        // the failure arrives as onError when the returned Observable is subscribed rather than
        // being thrown to the caller.
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Arguments pass through untouched, including a null title, cover or groupId, so any
        // defaulting is left to the delegate.
        return mApi.pubLive(token, title, cover, deviceName, osVersion, buildId, isAudioOn, groupId);
    }

    /**
     * Location-based counterpart of pubLive: it takes lat, lon, country, province and city strings
     * instead of a group id, and uses the same token guard.
     */
    @Override
    public Observable<Feed> pubWorldLive(@Field("token") String token, @Field("title") String title,
                                  @Field("cover_img_url") String cover, @Field("device_name") String deviceName,
                                  @Field("os_version") String osVersion, @Field("build_id") Integer buildId,
                                  @Field("is_audio_on") Integer isAudioOn, @Field("lat") String lat,
                                  @Field("lon") String lon, @Field("country") String country,
                                  @Field("province") String province, @Field("city") String city) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // The twelve arguments are forwarded by position; lat and lon stay strings, so no parsing
        // or range check happens here.
        return mApi.pubWorldLive(token, title, cover, deviceName, osVersion, buildId, isAudioOn, lat, lon,
                country, province, city);
    }

    /**
     * 获取指定直播信息
     *
     * @param bcId  直播ID
     * @param token User token
     * @return
     */
    @Override
    public Observable<Feed> getLiveInfo(@Path("bcid") String bcId, @Query("token") String token,
                                 @Query("group_id") String groupId) {
        // Only the token is checked; bcId may be null or empty and still reaches the delegate.
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // groupId is a String in this call, unlike the Long taken by pubLive.
        return mApi.getLiveInfo(bcId, token, groupId);
    }

    /**
     * 更新指定直播信息
     *
     * @param bcId  直播ID
     * @param token User token
     * @return
     */
    @Override
    public Observable<Feed> updateLiveInfo(@Path("bcid") String bcId, @Query("token") String token, @Body Feed feed) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // The Feed is handed to the delegate as the request body with no copying or validation in
        // this class.
        return mApi.updateLiveInfo(bcId, token, feed);
    }

    /**
     * 邀请观众参与直播
     *
     * @param bcId  直播ID
     * @param token User token
     * @param uids  被邀请用户ID
     * @return
     */
    @Override
    public Observable<BooleanResult> inviteUser(@Path("bcid") String bcId, @Field("token") String token,
                                         @Field("all_friends") int inviteAllFriend, @Field("uids[]") long... uids) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // uids is varargs, so inviteUser(id, token, 1) with no ids forwards an empty long[]
        // together with an all_friends value of 1.
        return mApi.inviteUser(bcId, token, inviteAllFriend, uids);
    }

    /**
     * 获取被邀请的直播数量
     *
     * @param token User token
     * @return InvitedLiveCount
     */
    @Override
    public Observable<InvitedLiveCount> getInvitedLiveCount(@Query("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Needs nothing but the token; there is no broadcast id in this call.
        return mApi.getInvitedLiveCount(token);
    }

    /**
     * 获取用户所在圈的直播信息
     *
     * @param token User token
     * @param flag  标识
     * @param lastId 最后一个ID
     * @param count 返回数据量
     * @return List<FeedWithInviteInfo>
     */
    @Override
    public Observable<List<FeedWithInviteInfo>> getLiveFeeds(@Query("token") String token, @Query("pageflag") Integer flag,
                                        @Query("lastid") Long lastId, @Query("count") Integer count) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // flag, lastId and count are boxed and may be null; they are forwarded without defaults,
        // so the paging rules belong to the delegate.
        return mApi.getLiveFeeds(token, flag, lastId, count);
    }

    /**
     * 标记直播为已读
     *
     * @param bcId  直播ID
     * @param token User token
     * @return Response
     */
    @Override
    public Observable<Response> markLiveViewed(@Path("bcid") String bcId, @Field("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // The result is a raw Retrofit Response, not a parsed model, so callers read the status or
        // body themselves.
        return mApi.markLiveViewed(bcId,token);
    }

    /**
     * 获取观众列表
     *
     * @param token User token
     * @return PagedUsers
     */
    @Override
    public Observable<PagedUsers> getWatchers(@Path("bcid") String bcId,@Query("token") String token, @Query("page") Integer page,
                                       @Query("count") Integer count) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Paging here uses a page number and count, unlike the lastId cursor that getLiveFeeds
        // takes.
        return mApi.getWatchers(bcId, token, page ,count);
    }

    /**
     * 获取直播间中上麦人数和观看人数
     *
     * @param token User token
     * @return LiveCount
     */
    @Override
    public Observable<LiveCount> getLiveCount(@Path("bcid") String bcId, @Query("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        return mApi.getLiveCount(bcId, token);
    }

    /**
     * 主播上报直播状态
     *
     * @param bcId  直播ID
     * @param token User token
     * @return Response
     */
    @Override
    public Observable<Response> reportLiveStatus(@Path("bcid") String bcId, @Field("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Like markLiveViewed, this returns a raw Response, and nothing besides the token is
        // checked.
        return mApi.reportLiveStatus(bcId, token);
    }

    /**
     * 举报直播
     *
     * @param bcId  直播ID
     * @param token User token
     * @return BooleanResult
     */
    @Override
    public Observable<BooleanResult> reportLive(@Path("bcid") String bcId, @Field("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        return mApi.reportLive(bcId, token);
    }

    /**
     * 直播打赏
     *
     * @param bcId    bc_id
     * @param token   User token
     * @param amount  金额
     * @param channel
     * @return
     */
    @Override
    public Observable<TransactionRecord> bonus(@Path("bcid") String bcId, @Field("token") String token,
                              @Field("amount") Integer amount, @Field("channel") Integer channel) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // amount and channel are forwarded as given; no zero, sign or range check on amount is
        // made here.
        return mApi.bonus(bcId, token, amount, channel);
    }

    /**
     * 修改打赏
     *
     * @param bcId       bcId
     * @param bonusId
     * @param token      User token
     * @param channelTxn
     * @return
     */
    @Override
    public Observable<TransactionRecord> updateBonus(@Path("bcid") String bcId, @Path("bonusid") String bonusId,
                                    @Query("token") String token, @Query("status") Integer channelTxn) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // channelTxn fills the status query value, as its @Query("status") annotation shows, and
        // is forwarded without conversion.
        return mApi.updateBonus(bcId, bonusId, token, channelTxn);
    }

    /**
     * 获取正在直播中获得打赏的人员
     *
     * @param bcId    bc_id
     * @param token   User token
     * @param page    页数
     * @param perPage 单页数量
     * @return 获取正在直播中获得打赏的人员
     */
    @Override

    public Observable<PagedUsers> getInBonusUsers(@Path("bcid") String bcId, @Query("page") Integer page,
                                 @Query("count") Integer perPage, @Query("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // The argument order differs from getWatchers: page and perPage come before token, and the
        // delegate receives them in that same order, so a swapped call still compiles when both
        // are Integer.
        return mApi.getInBonusUsers(bcId, page, perPage, token);
    }

    /**
     * 获取此次直播中送出的总金额
     *
     * @param bcId  bc_id
     * @param uid   用户id
     * @param token User token
     * @return 获取此次直播中送出的总金额
     */
    @Override
    public Observable<TotalBonusAmount> getMyTotalBonusAmount(@Path("bcid") String bcId,
                                         @Path("uid") String uid, @Query("to_uid") Long toUid,
                                         @Query("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // uid travels as a String path value while toUid is a nullable Long query value; neither
        // is converted.
        return mApi.getMyTotalBonusAmount(bcId, uid, toUid, token);
    }

    /**
     * 获取一个直播中的所有打赏
     *
     * @param bcId    bc_id
     * @param page    页数
     * @param perPage 单页数量
     * @param token   User token
     * @return 获取一个直播中的所有打赏
     */
    @Override
    public Observable<PagedBonusRecords> getBonuses4OnePublisher(@Path("bcid") String bcId,
                                                @Query("page") Integer page, @Query("count") Integer perPage,
                                                @Query("to_uid") Long toUid, @Query("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Filtered by to_uid; getOnesGiveBonuses below takes from_uid in the same position and
        // otherwise forwards the same shape of arguments.
        return mApi.getBonuses4OnePublisher(bcId, page, perPage, toUid, token);
    }

    /**
     * 获取一个（非匿名）用户某个直播中的打赏列表
     *
     * @param bcId    bc_id
     * @param page    页数
     * @param perPage 单页数量
     * @param token   User token
     * @return 获取一个（非匿名）用户某个直播中的打赏列表
     */
    @Override
    public Observable<PagedBonusRecords> getOnesGiveBonuses(@Path("bcid") String bcId, @Query("page") Integer page,
                                           @Query("count") Integer perPage, @Query("from_uid") Long fromUid,
                                           @Query("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        return mApi.getOnesGiveBonuses(bcId, page, perPage, fromUid, token);
    }

    /**
     * Unlike the other paged calls, page, count and tab are primitive ints, so null cannot be
     * passed and callers must supply every one.
     */
    @Override
    public Observable<PagedBcInvitation> invitations(@Path("bcid") String bcId,
                                              @Query("token") String token,
                                              @Query("page") int page,
                                              @Query("count") int count,
                                              @Query("from") int tab) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // tab is forwarded as the from query value.
        return mApi.invitations(bcId, token, page, count, tab);
    }

    /*
    * 创建一个抽奖券
    * @param bcId    bc_id
    * @param token   User token
    * @param channel
    *
    */
    @Override
    public Observable<TransactionRecord> createTicket(@Path("bcid") String bcId,
                                               @Field("token") String token,
                                               @Field("channel") Integer channel) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Has the same argument shape as bonus without an amount.
        return mApi.createTicket(bcId, token, channel);
    }

    /*
    * 修改抽奖券
    * @param bcId       bcId
    * @param bonusId    抽奖券id
    * @param token      User token
    * @param channelTxn
    *
    */
    @Override
    public Observable<TransactionRecord> updateTicket(@Path("bcid") String bcId,
                                               @Path("ticketid") String bonusId,
                                               @Field("token") String token,
                                               @Field("status") Integer channelTxn) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Unlike updateBonus, token and the status value are @Field parameters here rather than
        // @Query, and bonusId fills the ticketid path slot.
        return mApi.updateTicket(bcId, bonusId, token, channelTxn);
    }

    /**
     * 房主禁言另一个用戶
     */
    @Override
    public Observable<Response> muteUser(@Path("bc_id") String bcId, @Path("uid") String uid, @Field("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // uid is forwarded as a String path value, and the result is a raw Response.
        return mApi.muteUser(bcId, uid, token);
    }

    /**
     * 创建红包
     */
    @Override
    public Observable<LuckyMoney> createLuckyMoney(@Path("bcid") String broadcastId,
                                  @Field("token") String token,
                                  @Field("amount") Integer amount,
                                  @Field("count") Integer count,
                                  @Field("channel") Integer channel) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // amount and count are forwarded unchecked, so a zero count, or an amount smaller than
        // count, reaches the delegate as is.
        return mApi.createLuckyMoney(broadcastId, token, amount, count, channel);
    }

    /**
     * 修改红包支付状态
     */
    @Override
    public Observable<LuckyMoney> updateLuckyMoney(@Path("bcid") String broadcastId,
                                  @Path("redEnvelopeId") String redEnvelopeId,
                                  @Query("token") String token,
                                  @Query("status") Integer channel) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // The parameter named channel fills the status query slot, the same pattern as
        // updateBonus.
        return mApi.updateLuckyMoney(broadcastId, redEnvelopeId, token, channel);
    }

    /**
     * 抢红包
     */
    @Override
    public Observable<SnatchLuckyMoneyResult> snatchLuckyMoney(@Path("bcid") String broadcastId,
                                              @Path("redEnvelopeId") String redEnvelopeId,
                                              @Query("token") String token) {
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Returns a SnatchLuckyMoneyResult; openLuckyMoney below is a separate call that returns
        // an AmountResult, and this class enforces no order between the two.
        return mApi.snatchLuckyMoney(broadcastId, redEnvelopeId, token);
    }

    /**
     * 打开红包
     */
        @Override
        public Observable<AmountResult> openLuckyMoney (@Path("bcid") String broadcastId,
        @Path("redEnvelopeId") String redEnvelopeId,
        @Field("token") String token){
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Takes the same three arguments as snatchLuckyMoney, but token is a @Field here instead
        // of a @Query.
        return mApi.openLuckyMoney(broadcastId, redEnvelopeId, token);
    }

    /**
     * 获取直播间所有红包
     */
        @Override
        public Observable<List<LuckyMoney>> getLuckyMoneyList (@Path("bcid") String broadcastId, @Query("token") String token){
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // The whole list comes back as a single emitted item, since this call takes no paging
        // parameters.
        return mApi.getLuckyMoneyList(broadcastId, token);
    }

    /**
     * 获取直播间红包剩余总额
     */
        @Override
        public Observable<AmountResult> getRemainingLuckyMoneyAmount (@Path("bcid") String broadcastId, @Query("token") String
        token){
        if (RxUtils.nullToken(token)) {
            return Observable.error(new IllegalArgumentException("token is null"));
        }
        // Yields an AmountResult, the same type that openLuckyMoney returns.
        return mApi.getRemainingLuckyMoneyAmount(broadcastId, token);
    }

}
