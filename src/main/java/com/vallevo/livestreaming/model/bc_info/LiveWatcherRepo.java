/*
 * Gets the watcher uids of a broadcast from BcWatcherApi and turns them into user profiles with
 * one UserRepo batch call. The two requests are chained with flatMap, so each uid list that is
 * emitted starts exactly one batch lookup.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LiveWatcherRepo {

  private final BcWatcherApi mBcWatcherApi;
  private final UserRepo mUserRepo;

  @Inject
  LiveWatcherRepo(
                  BcWatcherApi bcWatcherApi,
                  UserRepo userRepo) {
    mBcWatcherApi = bcWatcherApi;
    mUserRepo = userRepo;
  }

  public Observable<List<UserInfoModel>> imLiveWatchers(long bcId) {
    return mBcWatcherApi.getImLiveWatchers(bcId)
        .flatMap(uids -> {
          // copy the watcher uids into a primitive array for the batch lookup
          long[] uidArray = new long[uids.size()];
          Iterator<Long> iterator = uids.iterator();
          int i = 0;
          while (iterator.hasNext()) {
            // Unboxing throws NullPointerException if the list holds a null uid.
            uidArray[i] = iterator.next();
            i++;
          }
          // An empty uid list still reaches batchUserInfo, as a zero-length array.
          return mUserRepo.batchUserInfo(uidArray);
        });
  }
}
