package com.vallevo.livestreaming.model.user_info;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendInfo;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.model.user_info.types.SelfUpdateParam;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserRepo {

    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_MALE = 1;
    public static final long INVALID_UID = -1;

    private static final long[] EMPTY = new long[0];

    private final UserInfoApi mUserInfoApi;
    private final SelfApi mSelfApi;
    private final UserDbAccessor mUserDbAccessor;
    private final FriendDbAccessor mFriendDbAccessor;

    // cache 接口返回的数据
    private final Action1<UserInfoModel> mUserSaver;

    @Inject
    UserRepo(UserInfoApi userInfoApi, UserDbAccessor userDbAccessor, SelfApi selfApi, FriendDbAccessor friendDbAccessor) {
        mUserInfoApi = userInfoApi;
        mSelfApi = selfApi;
        mUserDbAccessor = userDbAccessor;
        mFriendDbAccessor = friendDbAccessor;
        mUserSaver = (UserInfoModel userInfoModel) -> {
            if (userInfoModel instanceof Friend) {
                mFriendDbAccessor.put(((Friend) userInfoModel).friendInfo());
            }
            mUserDbAccessor.put(userInfoModel);
        };
    }

    /**
     * 生成一个字段都为空字符串的 fake 用户对象
     * @return the fake user
     */
    public static UserInfoModel newFakeUser() {
        return new UserInfoModel() {
            @Override
            public long uid() {
                return 0;
            }

            @Override
            @NonNull
            public String yolo_id() {
                return "";
            }

            @Override
            @NonNull
            public String username() {
                return "";
            }

            @Override
            public int gender() {
                return 0;
            }

            @Override
            @Nullable
            public String country() {
                return "";
            }

            @Override
            @Nullable
            public String province() {
                return "";
            }

            @Override
            @Nullable
            public String city() {
                return "";
            }

            @Override
            @Nullable
            public String avatar_url() {
                return "";
            }

            @Override
            @Nullable
            public String signature() {
                return "";
            }
        };
    }

    /**
     * 拿到用户的显示名称, 根据对方是否是好友, 返回备注或者用户名
     * @param value 用户信息
     * @return 显示的用户名
     */
    public static String usernameOrRemark(UserInfoModel value) {
        String username;
        if (value instanceof Friend) {
            username = ((Friend) value).friendInfo().friend_remark();
            if (TextUtils.isEmpty(username)) {
                username = value.username();
            }
        } else {
            username = value.username();
        }

        return username;
    }

    /**
     * 对方是否是星标好友
     *
     * @param userInfoModel 用户信息
     * @return 是否是星标好友
     */
    public static boolean isStarredFriend(UserInfoModel userInfoModel) {
        return userInfoModel instanceof Friend && ((Friend) userInfoModel).starred();
    }

    /**
     * userInfoModel中的用户名首个字母
     * @param userInfoModel userInfo
     * @return the first letter of name
     */
    public static char firstLetterOfName(UserInfoModel userInfoModel) {
        if (userInfoModel instanceof Friend) {
            return ((Friend) userInfoModel).firstLetterOfName();
        } else if (userInfoModel instanceof NonFriend) {
            return ((NonFriend) userInfoModel).firstLetterOfName();
        } else if (userInfoModel instanceof Self) {
            return ((Self) userInfoModel).firstLetterOfName();
        } else {
            return '\u0000';
        }
    }


    /**
     * 拿到显示的名称或备注, 这个方法一定是同步的, 只在本地读取
     * @param uid user id
     * @param username user name
     * @return show name
     */
    public String usernameOrRemark(long uid, String username) {
        List<FriendInfo> friendInfoList = mFriendDbAccessor.get(uid);
        if (!friendInfoList.isEmpty()) {
            final String remark = friendInfoList.get(0).friend_remark();
            if (!TextUtils.isEmpty(remark)) {
                username = remark;
            }
        }
        return username;
    }

    /**
     * 获得用户的显示名称或备注
     * @param uid the uid
     * @return 显示的用户名
     */
    public Observable<String> usernameOrRemark(long uid) {
        return otherUserInfo(uid, false).map((value) -> usernameOrRemark(value));
    }

    public Observable<Self> bindWxPayAccount(long accountId, String unionId, String openId) {
        return mSelfApi.bindWeiXinPay(accountId, unionId, openId).map(Self::createFrom);
    }

    public Observable<Self> bindWxLoginAccount(long accountId, String unionId, String openId) {
        return mSelfApi.bindWeiXinLogin(accountId, unionId, openId).map(Self::createFrom);
    }

    public Observable<Self> updateUsernameAndAvatar(long uid, String username, String avatarUrl) {
        return updateSelfInfo(uid, SelfUpdateParam.updateUsernameAndAvatar(username, avatarUrl));
    }

    public Observable<Self> updateAvatar(long uid, String avatarUrl) {
        return updateSelfInfo(uid, SelfUpdateParam.updateAvatar(avatarUrl));
    }

    public Observable<Self> updateUsername(long uid, String username) {
        return updateSelfInfo(uid, SelfUpdateParam.updateUsername(username));
    }

    public Observable<Self> updateSignature(long uid, String signature) {
        return updateSelfInfo(uid, SelfUpdateParam.updateSignature(signature));
    }

    public Observable<Self> updateGender(long uid, int gender) {
        return updateSelfInfo(uid, SelfUpdateParam.updateGender(gender));
    }

    public Observable<Self> updateLocation(long uid, String country, String province, String city) {
        return updateSelfInfo(uid, SelfUpdateParam.updateLocation(country, province, city));
    }

    public Observable<Self> updateYoloId(long uid, String yoloId) {
        return updateSelfInfo(uid, SelfUpdateParam.updateYoloId(yoloId));
    }

    public Observable<Self> signup(String phone, String verify_code, String password) {
        return mSelfApi.signup(phone, password, verify_code).map(Self::createFrom).doOnNext(mUserSaver);
    }

    public Observable<Self> resetPassword(String phone, String verify_code, String password) {
        return mSelfApi.resetPassword(phone, password, verify_code).map(Self::createFrom).doOnNext(mUserSaver);
    }

    public Observable<Self> bindPhone(long uid, String phone, String verifyCode) {
        return updateSelfInfo(uid, SelfUpdateParam.bindPhone(phone, verifyCode));
    }


    /**
     * 更新自己的用户信息
     * @param uid 用户id
     * @param param 更新内容
     * @return 返回这个用户信息, 并保存到本地
     */
    private Observable<Self> updateSelfInfo(long uid, SelfUpdateParam param) {
        return mSelfApi.updateUserInfo(uid, param).map(Self::createFrom).doOnNext(mUserSaver);
    }

    public Observable<Self> updateSelfLocally(Self self) {
        return Observable.defer(() -> {
            mUserDbAccessor.put(self);
            return Observable.just(self);
        });
    }

    /**
     * 先返回本地的 Friend / NonFriend 对象, 再从接口获取并保存到本地
     *
     * @param uid  用户id
     * @param keep 是否保持订阅关系
     * @return Friend / NonFriend 对象
     */
    public Observable<UserInfoModel> otherUserInfo(long uid, boolean keep) {
        Observable<UserInfoModel> dbQuery = Observable.defer( // 本地数据库取数据, 不用线程切换
                () -> {
                    List<UserInfoModel> selfList = mUserDbAccessor.get(uid);
                    if (selfList.isEmpty()) {
                        return Observable.empty();
                    }

                    List<FriendInfo> friendInfoList = mFriendDbAccessor.get(uid);
                    if (friendInfoList.isEmpty()) {
                        return Observable.just(NonFriend.createFrom(selfList.get(0)));
                    }

                    return Observable.just(Friend.compose(selfList.get(0), friendInfoList.get(0)));
                }
        );

        Observable<UserInfoModel> remoteQuery = mUserInfoApi.userInfo(uid).map(ApiUser.API_USER_MAPPER)
                .doOnNext(mUserSaver); // 进程内数据库, 也不用切换线程

        Observable<UserInfoModel> result = Observable.concat(dbQuery, remoteQuery);
        if (!keep) {
            result = result.first();
        }

        return result;
    }

    /**
     * 获得用户对象接口信息,  并更新本地的用户对象
     * @param uid user id
     * @return 用户对象
     */
    public Observable<UserInfoModel> refreshUserInfo(long uid) {
        return mUserInfoApi.userInfo(uid).map(ApiUser.API_USER_MAPPER)
                .doOnNext(mUserSaver); // 进程内数据库, 也不用切换线程
    }

    /**
     * 从接口获得自己的信息
     * @param uid id
     * @return the self
     */
    public Observable<Self> refreshSelf(long uid) {
        return mUserInfoApi.userInfo(uid).map(Self::createFrom);
    }

    /**
     * 合并一次获得的用户信息和本地数据库中该用户信息的观察
     *
     * @param uid 用户id
     * @return 用户信息
     */
    public Observable<UserInfoModel> observeUserInfo(long uid) {
        return Observable.merge(otherUserInfo(uid, false), mUserDbAccessor.observeUserInfo(uid));
    }

    /**
     * 获得多个用户的信息, 优先从本地数据库获得, 不在本地的则返回接口, 并且将数据保存在本地
     * @param uids uids not duplicate
     * @return 重新排序后的用户信息
     */
    public Observable<List<UserInfoModel>> batchUserInfo(final long... uids) {
        if (uids == null || uids.length == 0) {
            return Observable.just(Collections.emptyList());
        }

        return batchUserInfoUnordered(uids).map(users -> adjustPosition(users, uids));
    }

    /**
     * 搜索用户, 一定是从远端返回的结果, 不会存到本地数据库
     *
     * @param key key to search
     * @return 返回用户信息
     */
    public Observable<UserInfoModel> searchUser(String key) {
        return mUserInfoApi.searchUser(key).map(ApiUser.API_USER_MAPPER);
    }


    /**
     * 从本地数据库获得一些用户的信息, 如果这些用户不在一次性返回的结果中, 那么就向其中添加一次网络请求
     * 从网络请求获得之后, 会更新本地的数据库
     *
     * @param uids 用户id数组
     * @return 用户信息, 顺序不保证一致
     */
    Observable<List<UserInfoModel>> batchUserInfoUnordered(final long[] uids) {
        Observable<Pair<List<UserInfoModel>, long[]>> sharedUsers = Observable
                .defer(
                        () -> {
                            List<UserInfoModel> users = mUserDbAccessor.getIn(uids);
                            if (users.size() == uids.length) {
                                return Observable.just(Pair.create(users, EMPTY));
                            }

                            long[] missList = new long[uids.length - users.size()];
                            int idx = 0;

                            long[] userIds = extractUids(users);
                            Arrays.sort(userIds);

                            for (long uid : uids) {
                                if (Arrays.binarySearch(userIds, uid) < 0) {
                                    missList[idx] = uid;
                                    ++idx;
                                }
                            }

                            return Observable
                                    .just(Pair.create(users, missList));
                        }
                )
                .publish()
                .autoConnect(2);

        return Observable
                .zip(
                        sharedUsers.map(users -> users.first),
                        sharedUsers.flatMap((pair) ->
                                (pair.second == EMPTY) ? Observable.just(Collections.<ApiUser>emptyList()) : multipleUserInfo(pair.second))
                                .map((Func1<List<ApiUser>, List<UserInfoModel>>) input -> {
                                    List<UserInfoModel> users = new ArrayList<>(input.size());
                                    for (int i = 0, size = input.size(); i < size; i++) {
                                        users.add(ApiUser.API_USER_MAPPER.call(input.get(i)));
                                    }
                                    return users;
                                })
                                .doOnNext((List<UserInfoModel> users) -> { // 进程内数据库, 不切换线程
                                    if (!users.isEmpty()) {
                                        mUserDbAccessor.put(users);
                                    }
                                }),
                        (users, netUsers) -> {
                            final List<UserInfoModel> user = new ArrayList<>(users.size() + netUsers.size());
                            user.addAll(users);
                            user.addAll(netUsers);
                            return user;
                        }
                );
    }

    /**
     * 请求接口
     *
     * @param uids 用户id集合
     * @return 返回用户信息, 不保证顺序和传入的相同
     */
    private Observable<List<ApiUser>> multipleUserInfo(long[] uids) {
        List<Observable<List<ApiUser>>> requests = new ArrayList<>();
        int requestCount = (int) Math.ceil(uids.length / (double) 50);
        for (int i = 0; i < requestCount; ++i) {
            if (i == requestCount - 1) {
                long[] queryList = new long[uids.length - 50 * i];
                System.arraycopy(uids, 50 * i, queryList, 0, queryList.length);
                requests.add(mUserInfoApi.multipleUserInfo(queryList));
            } else {
                long[] queryList = new long[50];
                System.arraycopy(uids, 50 * i, queryList, 0, queryList.length);
                requests.add(mUserInfoApi.multipleUserInfo(queryList));
            }
        }

        return Observable
                .zip(
                        requests,
                        objects -> {
                            List<ApiUser> users = new ArrayList<>(uids.length);
                            for (Object object : objects) {
                                users.addAll((List<ApiUser>) object);
                            }
                            return users;
                        }
                );
    }

    /**
     * 对用户进行重新排序, 顺序与 keys 一致
     *
     * @param apiUsers 用户信息集合
     * @param keys     用户id集合
     * @return 重新排序后的用户信息集合
     */
    List<UserInfoModel> adjustPosition(List<UserInfoModel> apiUsers, long[] keys) {
        ArrayMap<Long, UserInfoModel> usersMapping = new ArrayMap<>();
        for (UserInfoModel apiUser : apiUsers) {
            usersMapping.put(apiUser.uid(), apiUser);
        }

        List<UserInfoModel> users = new ArrayList<>(apiUsers.size());

        String mismatch = "";
        for (long key : keys) {
            UserInfoModel apiUser = usersMapping.get(key);
            if (apiUser != null) {
                users.add(apiUser);
            } else {
                mismatch += String.valueOf(key);
            }
        }

        if (!TextUtils.isEmpty(mismatch)) {
            Timber.e("multipleUserInfo -> adjustPosition, users mismatch: " + mismatch);
        }

        return users;
    }


    /**
     * 获得用户数组里面的 uid 的值, 转化为数组格式
     *
     * @param userInfoModels 用户集合
     * @return uid 集合
     */
    private long[] extractUids(List<UserInfoModel> userInfoModels) {
        long[] users = new long[userInfoModels.size()];
        for (int i = 0, size = userInfoModels.size(); i < size; i++) {
            long uid = userInfoModels.get(i).uid();
            users[i] = uid;
        }

        return users;
    }

    private Map<String, UserInfoModel> toMap(List<UserInfoModel> userInfoModels) {
        ArrayMap<String, UserInfoModel> result = new ArrayMap<>();

        for (int i = 0, size = userInfoModels.size(); i < size; i++) {
            result.put(String.valueOf(userInfoModels.get(i).uid()), userInfoModels.get(i));
        }
        return result;
    }

    // region invalidUser

    /**
     * 生成一个基础信息都是空值的用户对象
     * @return user info
     */
    public static UserInfoModel invalidUser() {
        return new UserInfoModel() {
            @Override
            public long uid() {
                return 0;
            }

            @Override
            @NonNull
            public String yolo_id() {
                return null;
            }

            @Override
            @NonNull
            public String username() {
                return null;
            }

            @Override
            public int gender() {
                return 0;
            }

            @Override
            @Nullable
            public String country() {
                return null;
            }

            @Override
            @Nullable
            public String province() {
                return null;
            }

            @Override
            @Nullable
            public String city() {
                return null;
            }

            @Override
            @Nullable
            public String avatar_url() {
                return null;
            }

            @Override
            @Nullable
            public String signature() {
                return null;
            }
        };
    }
    // endregion
}
