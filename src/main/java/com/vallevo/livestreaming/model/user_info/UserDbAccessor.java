/*
 * Reads and writes UserInfo rows through a BriteDatabase and turns each row into either a Friend
 * or a NonFriend, depending on whether FriendDbAccessor holds friend data for that uid. Writes
 * replace rows on conflict, and the batch write runs in a single transaction. Lookups by many ids
 * are split into pages of UserInfoApi.BATCH_INFO_COUNT. observeUserInfo gives a live stream that
 * re-runs its query when the UserInfo table changes.
 */
package com.vallevo.livestreaming.model.user_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendInfo;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.model.utils.SqlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

class UserDbAccessor {
	/**
	 * Prefix for the paged IN query; getInOnePage hands it to SqlUtil together with the number of
	 * ids.
	 */
	private static final String SELECT_IN_UIDS = "SELECT *\n" +
			"FROM UserInfo\n" +
			"WHERE uid IN ";
	private final BriteDatabase mBriteDatabase;
	private final UserInfoModel.Factory<UserInfoModel> mUserFactory;
	private final RowMapper<UserInfoModel> mUserMapper;

	@Inject
	UserDbAccessor(BriteDatabase briteDatabase, FriendDbAccessor friendDbAccessor) {
		mBriteDatabase = briteDatabase;
		// The creator, not the row alone, decides the concrete user type, so every mapped row also
		// triggers a friend lookup.
		mUserFactory = new UserInfoModel.Factory<UserInfoModel>(new UserCreator(friendDbAccessor));
		mUserMapper = mUserFactory.select_by_uidMapper();
	}

	/**
	 * CONFLICT_REPLACE means a row that clashes with an existing one on a unique constraint
	 * replaces it instead of failing.
	 */
	void put(UserInfoModel user) {
		mBriteDatabase.insert(UserInfoModel.TABLE_NAME, mUserFactory.marshal(user).asContentValues(),
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	void put(List<? extends UserInfoModel> users) {
		// All inserts share one transaction. markSuccessful is reached only if every insert
		// returns, and end in the finally either commits or, if an insert threw, rolls back the
		// whole batch.
		BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();

		try {
			int N = users.size();
			for (int i = 0; i < N; i++) {
				UserInfoModel user = users.get(i);
				mBriteDatabase.insert(UserInfoModel.TABLE_NAME, mUserFactory.marshal(user).asContentValues(),
						SQLiteDatabase.CONFLICT_REPLACE);
			}
			transaction.markSuccessful();
		} finally {
			transaction.end();
		}
	}

	/**
	 * Returns a list of at most one user, which is empty when no row has this uid.
	 */
	List<UserInfoModel> get(long uid) {
		Cursor cursor = mBriteDatabase.query(
				"SELECT *\n" +
						"FROM UserInfo\n" +
						"WHERE uid = ?",
				String.valueOf(uid));
		try {
			if (cursor.moveToFirst()) {
				return Collections.singletonList(mUserMapper.map(cursor));
			} else {
				return Collections.emptyList();
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * 获取用户信息，每页大小50，通过uids.length计算分页
	 *
	 * @param uids 用户ID，按50分页
	 * @return 用户信息列表
	 */
	List<UserInfoModel> getIn(long... uids) {
		// Example with 120 ids and a page size of 50: page is ceil(2.4) = 3, pages 0 and 1 copy 50
		// ids each, and the last page copies 120 - 100 = 20. With no ids, page is 0 and the empty
		// list is returned.
		List<UserInfoModel> users = new ArrayList<>(uids.length);

		final int page = (int) Math.ceil((double) uids.length / UserInfoApi.BATCH_INFO_COUNT);
		final int count = UserInfoApi.BATCH_INFO_COUNT;

		for (int i = 0; i < page; i++) {
			// The last page takes whatever remains, between 1 and count ids, so it needs its own
			// array size.
			if (i == page - 1) {
				long[] lastPageUids = new long[uids.length - i * count];
				System.arraycopy(uids, i * count, lastPageUids, 0, lastPageUids.length);
				users.addAll(getInOnePage(lastPageUids));
			} else {
				long[] onePageUids = new long[count];
				System.arraycopy(uids, i * count, onePageUids, 0, count);
				users.addAll(getInOnePage(onePageUids));
			}
		}

		return users;
	}

	/**
	 * Ids with no stored row are simply absent, so the result can be shorter than uids. The order
	 * of rows follows the query, not the order of uids.
	 */
	private List<UserInfoModel> getInOnePage(long[] uids) {
		Cursor cursor = mBriteDatabase.query(
				SqlUtil.makeSelectInSql(SELECT_IN_UIDS, uids.length),
				SqlUtil.makeSelectInArgs(uids));
		List<UserInfoModel> users;
		try {
			users = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				users.add(mUserMapper.map(cursor));
			}
		} finally {
			cursor.close();
		}

		return users;
	}

	/**
	 * Each emission re-runs the query. When no row exists the map yields null and the filter drops
	 * it, so subscribers only ever see stored users.
	 */
	Observable<UserInfoModel> observeUserInfo(long uid) {
		return mBriteDatabase.createQuery(UserInfoModel.TABLE_NAME,
				"SELECT *\n" +
						"FROM UserInfo\n" +
						"WHERE uid = ?",
				String.valueOf(uid))
				.map(query -> {
					Cursor cursor = query.run();
					if (cursor != null) {
						try {
							if (cursor.moveToFirst()) {
								return mUserMapper.map(cursor);
							}
						} finally {
							if (cursor != null) {
								cursor.close();
							}
						}
					}
					return null;
				})
				.filter(user -> user != null);
	}

	/**
	 * Chooses the concrete model. If FriendDbAccessor returns any friend info for the uid, a
	 * Friend is built with the first entry; otherwise a NonFriend is built with its last two
	 * values null.
	 */
	private static class UserCreator implements UserInfoModel.Creator<UserInfoModel> {
		private final FriendDbAccessor mFriendDbAccessor;

		UserCreator(FriendDbAccessor friendDbAccessor) {
			mFriendDbAccessor = friendDbAccessor;
		}

		@Override
		public UserInfoModel create(long uid, @NonNull String name, @NonNull String yoloId, int gender, @Nullable
		String avatarUrl, @Nullable String backgroundUrl, @Nullable String signature, @Nullable String phone,
		                            @Nullable String location) {
			List<FriendInfo> friends = mFriendDbAccessor.get(uid);
			return friends.isEmpty() ?
					NonFriend.create(uid, name, yoloId, gender, avatarUrl, backgroundUrl, signature, phone, location,
							null, null) :
					Friend.create(uid, name, yoloId, gender, avatarUrl, backgroundUrl, signature, phone, location,
							friends.get(0));
		}
	}
}
