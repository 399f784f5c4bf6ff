package com.vallevo.livestreaming.model.friendship;

import com.vallevo.livestreaming.model.friendship.newfriend.NewFriendRecord;
import com.vallevo.livestreaming.model.user.User;

import java.util.List;

import rx.Observable;

/**
 * Adds the local database layer over FriendShipApi; getFriends(String) overloads the paged remote
 * getFriends with a version that stores the result.
 */
public interface FriendshipDataManager extends FriendShipApi {

    /**
     * 从云端获取新朋友申请记录并入表
     */
    Observable<PagedFriendshipRequestResult> loadNewFriendRecordsFromCloud( String token, int page, int count );


    /**
     * 从数据库中查询所有的新朋友记录
     */
    Observable<List<NewFriendRecord>> getNewFriendRecords();

    /**
     * 存储朋友数据
     */
    void putFriend( User user_obj );

    /**
     * 同步获取备注的样子
     */
    String getRemarkSync( long current_user_id, String friend_user_id );

    /**
     * count of the friends stored in db
     **/
    Observable<Integer> getFriendsCountInDb( String token );


    /**
     * 获取朋友关系并入库
     *
     * @param token token, current user info
     */
    Observable<List<User>> getFriends( String token );

    /**
     * 获取一个朋友吧
     *
     * @param uid user id
     */
    Observable<User> getFriend( Long uid );


    /**
     * 清空所有朋友
     */
    void clearFriends();

    /**
     * 刷新好友列表
     */
    Observable<List<User>> refreshFriendList( String token );


}
