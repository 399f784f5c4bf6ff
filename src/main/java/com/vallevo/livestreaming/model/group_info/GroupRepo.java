/*
 * Looks up, creates and updates group records by combining a remote GroupInfoApi with a local
 * GroupDbAccessor. Single lookups read the database first and fall back to the API. Creation,
 * updates, refreshes and batch lookups write the groups the API returns into the database, mostly
 * through the shared mGroupSaver action. Batch lookups split the requested IM ids into those found
 * locally and those missing, then fetch the missing ones in chunks of 20. Group status calls go
 * straight to the API and are not stored.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class GroupRepo {

  public static final int GROUP_TYPE_FREE = 0; // 免费
  public static final int GROUP_TYPE_CHARGED = 1; // 收费
  public static final int GROUP_FEE_MIN = 1; // 最小金额 1
  public static final int GROUP_FEE_MAX = 500000; // 最大金额 5000*100
  public static final long INVALID_GROUP_ID = -1L;
  /**
   * Default value for firstOrDefault in the lookups. It is later filtered by reference (!=), so
   * only this exact instance is dropped, never a real group.
   */
  public static final Group INVALID_GROUP = Group.fake();
  public static final String KICKOUT_WAY = "way";
  public static final String KICKOUT_DESTROY = "destroyed";
  public static final String KICKOUT_REMOVE = "removed";
  public static final String KICKOUT_LEAVE = "leaveGroup";

  /**
   * Shared marker compared by identity (==) in batchGroupUnordered to mean "nothing to fetch
   * remotely". Another zero-length array would not match it.
   */
  private static final String[] EMPTY = new String[0];

  private final GroupInfoApi mGroupInfoApi;
  private final GroupDbAccessor mGroupDbAccessor;
  private final Action1<Group> mGroupSaver;


  @Inject
  GroupRepo(GroupDbAccessor groupDbAccessor, GroupInfoApi api) {
    mGroupDbAccessor = groupDbAccessor;
    mGroupInfoApi = api;
    // Attached with doOnNext, so each group is written to the database before the subscriber
    // receives it.
    mGroupSaver = group -> mGroupDbAccessor.put(group);
  }

  /**
   * @param name 群名称
   * @param free 是否免费 true 免费，否则收费
   * @param fee 收费金额， free 是false 时， 必须是 1- 5000 枣
   * @param intro 简介，不是必须
   * @return 创建群的 里面 包含 IM 的群id
   */
  public Observable<Group> createGroup(String name, boolean free, int fee, String intro) {
    Observable<Group> observable;
    if (free) {
      // intro must be non-null because of trim(). A blank intro selects the API variant that takes
      // no intro, giving four endpoint choices in all.
      if (TextUtils.isEmpty(intro.trim())) {
        observable = mGroupInfoApi.create(name, GROUP_TYPE_FREE);
      } else {
        observable = mGroupInfoApi.createIntro(name, GROUP_TYPE_FREE, intro);
      }
    } else {
      if (TextUtils.isEmpty(intro.trim())) {
        observable = mGroupInfoApi.createFee(name, GROUP_TYPE_CHARGED, fee);
      } else {
        observable = mGroupInfoApi.createFeeGroup(name, GROUP_TYPE_CHARGED, fee, intro);
      }
    }

    return observable.doOnNext(mGroupSaver);
  }

  public Observable<List<Group>> batchGroupInfo(List<String> imIds) {
    // Returns early for an empty list, so neither the database nor the API is queried.
    if (imIds.isEmpty()) {
      return Observable.just(Collections.emptyList());
    }
    String[] imIdsArr = new String[imIds.size()];
    imIds.toArray(imIdsArr);

    return batchGroupUnordered(imIdsArr);
  }

  public Observable<Group> getGroupByImId(String imId, boolean containInvalid) {
    // defer postpones the database read until subscription, so each subscriber sees current rows.
    Observable<Group> local = Observable.defer(() -> {
      List<Group> list = mGroupDbAccessor.getByImId(imId);
      return list.isEmpty() ? Observable.empty() : Observable.just(list.get(0));
    });

    // Maps an empty API list to null, which filter then drops. An empty response therefore
    // completes without emitting.
    Observable<Group> remote = mGroupInfoApi.batchGroupInfoByImId(imId)
        .map(list -> list.isEmpty() ? null : list.get(0)) // 好尴尬的转换
        .filter(group -> group != null)
        .doOnNext(mGroupSaver);

    // concat subscribes to remote only after local completes. With containInvalid true, a local
    // hit emits the cached group and then the fetched one.
    Observable<Group> observable = Observable.concat(local, remote);

    if (!containInvalid) {
      // firstOrDefault takes the first emission and unsubscribes, so a local hit skips the
      // network. If neither source emits, the sentinel is emitted and filtered away, giving an
      // empty completion instead of an error.
      observable = observable.firstOrDefault(INVALID_GROUP)
          .filter(group -> group != INVALID_GROUP);
    }

    return observable;
  }

  /**
   * Same local-then-remote logic as getGroupByImId, keyed by the numeric group id.
   */
  public Observable<Group> getGroupById(long groupId, boolean containInvalid) {
    Observable<Group> local = Observable.defer(() -> {
      List<Group> list = mGroupDbAccessor.getById(groupId);
      return list.isEmpty() ? Observable.empty() : Observable.just(list.get(0));
    });

    Observable<Group> remote = mGroupInfoApi.batchGroupInfoById(groupId)
        .map(list -> list.isEmpty() ? null : list.get(0)) // 好尴尬的转换
        .filter(group -> group != null)
        .doOnNext(mGroupSaver);

    Observable<Group> observable = Observable.concat(local, remote);

    if (!containInvalid) {
      observable = observable.firstOrDefault(INVALID_GROUP)
          .filter(group -> group != INVALID_GROUP);
    }

    return observable;
  }


  /**
   * Skips the database read and always hits the API, saving the result.
   */
  public Observable<Group> refreshGroupByImId(String imGroupId) {
    return mGroupInfoApi.batchGroupInfoByImId(imGroupId)
        .map(list -> list.isEmpty() ? null : list.get(0)) // 好尴尬的转换
        .filter(group -> group != null)
        .doOnNext(mGroupSaver);
  }


  public Observable<Group> refreshGroupById(long groupId) {
    return mGroupInfoApi.batchGroupInfoById(groupId)
        .map(list -> list.isEmpty() ? null : list.get(0)) // 好尴尬的转换
        .filter(group -> group != null)
        .doOnNext(mGroupSaver);
  }

  public Observable<Group> observeGroupInfo(String imGroupId, boolean first) {
    // The one-shot lookup runs alongside the database's change stream for this group. first is
    // passed as containInvalid.
    return Observable.merge(getGroupByImId(imGroupId, first), mGroupDbAccessor.observeGroupInfo(imGroupId));
  }

  public Observable<Group> observeGroupInfo(long groupId, boolean first) {
    return Observable.merge(getGroupById(groupId, first), mGroupDbAccessor.observeGroupInfo(groupId));
  }

  public Observable<Group> updateGroupName(long id, String name) {
    return updateGroupInfo(id, GroupUpdateParam.updateName(name));
  }

  public Observable<Group> updateGroupIntroduction(long id, String introduction) {
    return updateGroupInfo(id, GroupUpdateParam.updateIntroduction(introduction));
  }

  public Observable<Group> updatePlaybackShareStatus(long id, boolean enable) {
    return updateGroupInfo(id, GroupUpdateParam.updatePlaybackShareStatus(enable));
  }

  public Observable<Group> updateStartLiveStatus(long id, boolean enable) {
    return updateGroupInfo(id, GroupUpdateParam.updateStartLiveStatus(enable));
  }

  public Observable<Group> updateInviteStatus(long id, boolean enable) {
    return updateGroupInfo(id, GroupUpdateParam.updateInviteShareStatus(enable));
  }

  public Observable<Group> updatePoster(long id, int type, String posterUrl) {
    return updateGroupInfo(id, GroupUpdateParam.updatePoster(type, posterUrl));
  }

  /**
   * Every update* method goes through here, so each updated group returned by the API is persisted
   * locally.
   */
  private Observable<Group> updateGroupInfo(long id, GroupUpdateParam param) {
    return mGroupInfoApi.update(id, param)
        .doOnNext(mGroupSaver);
  }

  public void deleteLocalGroup(String imGroupId) {
    mGroupDbAccessor.delete(imGroupId);
  }

  public Observable<GroupStatus> groupStatus(long groupId) {
    return mGroupInfoApi.groupStatus(groupId)
        .map(GroupStatus::from);
  }

  public Observable<List<GroupStatus>> batchGroupStatus(long... groupIds) {
    return mGroupInfoApi.batchGroupStatus(groupIds)
        .map(list -> {
          List<GroupStatus> r = new ArrayList<>(list.size());
          for (ApiGroupStatus s : list) {
            r.add(GroupStatus.from(s));
          }
          return r;
        });
  }

  /**
   * publish().autoConnect(2) runs the deferred database query once and shares the result. The
   * query starts only when both local and remote have subscribed, which zip does.
   */
  Observable<List<Group>> batchGroupUnordered(String[] imGroupIds) {
    // 顺序无关
    Observable<Pair<List<Group>, String[]>> split = Observable.defer(() -> {

      List<Group> local = mGroupDbAccessor.getIn(imGroupIds);

      // If every id was found locally, the EMPTY marker skips the remote branch.
      if (local.size() == imGroupIds.length) {
        return Observable.just(Pair.create(local, EMPTY));
      }

      // remote
      String[] remoteGroupIds = new String[imGroupIds.length - local.size()];

      // find remote
      String[] localGroupIds = extractImGroupIds(local);
      // Sorting lets binarySearch find local ids, and a negative result means the id is missing.
      // For example, ids [a,b,c] with local [c,a] sorts to [a,c], so only b goes to the API.
      Arrays.sort(localGroupIds);
      int index = 0;
      for (String remoteGroupId : imGroupIds) {
        int i = Arrays.binarySearch(localGroupIds, remoteGroupId);
        if (i < 0) {
          remoteGroupIds[index] = remoteGroupId;
          index += 1;
        }
      }

      return Observable.just(Pair.create(local, remoteGroupIds));
    }).publish().autoConnect(2);

    Observable<List<Group>> local = split.map(p -> p.first);

    // Saves the remotely fetched groups in one batch. An empty result is not written.
    Observable<List<Group>> remote = split.flatMap(p -> p.second == EMPTY ? Observable.just(Collections.<Group>emptyList())
        : multipleGroupInfo(p.second))
        .doOnNext(g -> {
          if (!g.isEmpty()) {
            mGroupDbAccessor.put(g);
          }
        });

    // Each branch emits one list. The combined list holds local groups first, then remote ones, so
    // the input order is not kept.
    return Observable.zip(local, remote,
        (first, second) -> {
          List<Group> r = new ArrayList<>(first.size() + second.size());
          r.addAll(first);
          r.addAll(second);
          return r;
        });
  }

  private Observable<List<Group>> multipleGroupInfo(String[] ids) {

    List<Observable<List<Group>>> observableList = new ArrayList<>();

    // Number of ids per API call. For 45 ids, quotient = ceil(45/20) = 3, giving chunks of 20, 20
    // and the last chunk of 45 - 40 = 5.
    int k = 20; // 批量获取
    int remainder = ids.length;
    int quotient = (int) Math.ceil((double) remainder / (double) k);

    for (int i = 0; i < quotient; i++) {

      if (i == quotient - 1) { // last
        String[] tmp = new String[ids.length - k * i];
        System.arraycopy(ids, i * k, tmp, 0, tmp.length);

        observableList.add(mGroupInfoApi.batchGroupInfoByImId(tmp));
      } else {
        String[] tmp = new String[k];
        System.arraycopy(ids, i * k, tmp, 0, k);

        observableList.add(mGroupInfoApi.batchGroupInfoByImId(tmp));
      }
    }

    // zip waits for every chunk request and concatenates the results in chunk order. An error in
    // any chunk fails the whole result.
    return Observable.zip(observableList, sources -> {
      List<Group> r = new ArrayList<>(ids.length);
      for (Object o : sources) {
        //noinspection unchecked
        List<Group> list = (List<Group>) o;
        r.addAll(list);
      }
      return r;
    });
  }

  /**
   * Builds an array holding the IM group id of each group, in the same order as the list.
   */
  private String[] extractImGroupIds(List<Group> groups) {
    String[] r = new String[groups.size()];
    int count = groups.size();
    for (int i = 0; i < count; i++) {
      Group g = groups.get(i);
      r[i] = g.im_group_id();
    }
    return r;
  }

}
