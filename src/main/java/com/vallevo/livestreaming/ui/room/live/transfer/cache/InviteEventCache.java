/*
 * Keeps one shared replay cache of room transfer states for invite dialogs. Each put goes to the
 * base cache and also records the newest state per room id. observeValid narrows the cache's
 * stream to one room and sender, keeping only entries with a TTL and only their first occurrence.
 * The replay override receives a stored list and groups it by room. Each room's list is cut down
 * according to its newest state code, and the survivors are sorted and emitted.
 */
package com.vallevo.livestreaming.ui.room.live.transfer.cache;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.event.cache.ChatService;
import com.vallevo.common.utils.event.cache.ReplayCache;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class InviteEventCache extends ReplayCache<TransferState> {

  /**
   * Both constants go to the base cache constructor. The timeout is 10 × 60 × 1000 = 600 000 ms,
   * which is ten minutes.
   */
  private static final int capacity = 20;
  private static final long timeoutMillis = 10 * 60 * 1000L;
  /**
   * Holds the newest state put for each room id and is overwritten on every put. It is read only
   * by getLatestByRoom, and the capacity limit does not apply to it.
   */
  private static final Map<Long, TransferState> latestByRoom = new HashMap<>();

  private static volatile InviteEventCache instance = null;

  private InviteEventCache(int capacity, long timeoutMillis) {
    super(capacity, timeoutMillis);
  }

  public static InviteEventCache getInstance() {

    // Double-checked locking: the volatile field lets this unlocked check see a fully built
    // instance. The second check inside the lock stops two threads that both saw null from each
    // building one.
    if (instance == null) {
      synchronized (InviteEventCache.class) {
        if (instance == null) {
          instance = new InviteEventCache(capacity, timeoutMillis);
        }
      }
    }
    return instance;
  }

  public synchronized Observable<TransferState> observeValid(final long roomId,
                                                             final long senderUid) {

    return observe().doOnNext(new Action1<TransferState>() {
      @Override
      public void call(TransferState event) {
        Timber.d("inviteDialog, DistinctTest: before filter: live: " + roomId + "  uid: " + senderUid
            + " event: " + event);
      }
    }).filter(new Func1<TransferState, Boolean>() {
      @Override
      public Boolean call(TransferState transferState) {
        // All three checks must hold. isThisSender passes without comparing uids for every state
        // code that filterStates handles, so only other codes are tied to senderUid.
        boolean pass = isThisRoom(transferState, roomId) && isThisSender(transferState, senderUid)
            && isAlive(transferState);

        Timber.d("inviteDialog, filter(isThisRoom && isThisSender && isAlive): pass:  "
            + transferState.getState() + ", " + pass);

        return pass;
      }
    }).doOnNext(new Action1<TransferState>() {
      @Override
      public void call(TransferState event) {
        Timber.d("inviteDialog, DistinctTest: beforeDistinct: live: " + roomId + "  uid: " + senderUid
            + " event: " + event);
      }
    }).distinct().doOnNext(new Action1<TransferState>() {
      // Only the first occurrence of each state reaches this point, because distinct drops any
      // state equal to one already emitted on this subscription.
      @Override
      public void call(TransferState event) {
        Timber.d(
                "inviteDialog, DistinctTest: afterDistinct: live: " + roomId + "  uid: " + senderUid
                        + " event: "
                        + event);
      }
    });
  }

  @Override
  protected synchronized
  @NonNull
  Observable<TransferState> replay(List<TransferState> list) {

    // Groups the list by room id. The containsKey check keeps a room from being rescanned, so
    // selectByRoom runs once per distinct bcid.
    Map<Long, List<TransferState>> map = new HashMap<>();

    for (TransferState state : list) {
      if (!map.containsKey(state.getBcid())) {
        map.put(state.getBcid(), selectByRoom(list, state.getBcid()));
      }
    }

    List<TransferState> selected = new ArrayList<>();

    for (List<TransferState> each : map.values()) {
      // filterStates returns null for an empty group and may remove entries from the group in
      // place. That leaves the input list untouched, because selectByRoom built each group as a
      // new list.
      each = filterStates(each);
      if (each != null && each.size() > 0) {
        selected.addAll(each);
      }
    }

    // Groups come out of a HashMap in no set order, so the merged list is ordered through
    // ChatService.sort before it is emitted.
    ChatService.sort(selected);

    return Observable.from(selected);
  }

  /**
   * Removes in place every entry with the given code and skips nulls. A null or empty list is left
   * as it is.
   */
  private void removeByState(List<TransferState> states, int matchState) {
    if (states == null || states.size() == 0) {
      return;
    }

    Iterator<TransferState> it = states.iterator();
    while (it.hasNext()) {
      TransferState state = it.next();
      if (state == null) {
        continue;
      }
      if (state.getState() == matchState) {
        it.remove();
      }
    }
  }

  /**
   * Looks at the newest state of one room and decides which states are still worth replaying;
   * states that are no longer relevant are dropped and the rest is checked again.
   */
  private List<TransferState> filterStates(List<TransferState> states) {

    Timber.d("filterCacheWithSameBcId() called with: states = [" + states + "]");

    // The result stays null when the list is empty. Each recursive branch removes at least the
    // newest entry, so the recursion ends.
    List<TransferState> result = null;

    if (states != null && states.size() != 0) {
      result = new ArrayList<>();

      TransferState last = states.get(states.size() - 1);

      // Example: codes [101, 105, 102] have last code 102, so the 102 is removed and [101, 105] is
      // judged again; its last code is 105, giving [105].
      switch (last.getState()) {
        case 101:
          // For 101 and 104, the newest entry alone is kept when timeout(30 000 ms) returns true.
          // Otherwise every entry with that code is dropped and the rest is judged again.
          if (last.timeout(30 * 1000L)) {
            result.add(last);
          } else {
            removeByState(states, 101);
            result = filterStates(states);
          }
          break;

        case 102:
          removeByState(states, 102);
          result = filterStates(states);
          break;

        case 103:
          removeByState(states, 103);
          result = filterStates(states);
          break;

        case 104:
          if (last.timeout(30 * 1000L)) {
            Timber.d("filterCacheWithSameBcId() called with: states = [" + states
                + "] passed: PS_CONNECTION_CLOSE_REPLAY_TIMEOUT_MILLIS");
            result.add(last);
          } else {
            removeByState(states, 104);
            result = filterStates(states);
          }
          break;

        // begin switch
        case 105:
          result.add(last);
          break;

        // accomplish switch, only replayed together with the begin switch before it
        case 106:
          // Example: [105, 106] yields both entries. [101, 106] removes the 106 and returns an
          // empty list without recursing, so the 101 is not replayed.
          if (states.size() >= 2) {
            TransferState beforeLast = states.get(states.size() - 2);
            if (beforeLast.getState() == 105) {
              result.add(beforeLast);
              result.add(last);
              break;
            }
          } 
          Timber.d("ACCOMPLISH_SWITCH but can not find BEGIN_SWITCH:  "
              + states);
          removeByState(states, 106);
          break;

        case 107:
          removeByState(states, 107);
          result = filterStates(states);
          break;

        case 108:
          removeByState(states, 108);
          result = filterStates(states);
          break;

        case 109:
          removeByState(states, 109);
          result = filterStates(states);
          break;

        case 110:
          removeByState(states, 110);
          result = filterStates(states);
          break;

        case 3:
          removeByState(states, 3);
          result = filterStates(states);
          break;

        case 120:
          removeByState(states, 120);
          result = filterStates(states);
          break;
        // Any code outside the handled set aborts the whole replay with an exception.
        default:
          throw new IllegalStateException("");
      }
    }
    return result;
  }

  /**
   * Collects the non-null states of one room, in input order, into a new list. Null or empty input
   * gives an empty list, never null.
   */
  List<TransferState> selectByRoom(List<TransferState> list, long bcid) {

    List<TransferState> selected = new ArrayList<>();

    if (list != null && list.size() != 0) {

      for (TransferState state : list) {
        if (state != null && state.getBcid() == bcid) {
          selected.add(state);
        }
      }
    }
    return selected;
  }

  /**
   * Returns null for a room that has never been put.
   */
  public synchronized TransferState getLatestByRoom(long bcid) {

    return latestByRoom.get(bcid);
  }

  @Override
  public synchronized void put(TransferState value) {
    // The base put runs first; then the room's latest entry is replaced, whatever its state code.
    super.put(value);
    latestByRoom.put(value.getBcid(), value);
  }

  private boolean isAlive(TransferState state) {
    Timber.d("DistinctTest: isAlive(): ");
    return state.hasTtl();
  }

  private boolean isThisSender(TransferState state, long senderUid) {
    Timber.d("DistinctTest: isThisSender(): ");
    return notApplySenderFilter(state) || state.getPublisherUid() == senderUid;
  }

  private boolean notApplySenderFilter(TransferState state) {

    Timber.d("DistinctTest: notApplySenderFilter:  " + state.getState());

    // These twelve codes are exactly the cases filterStates handles, and for them the sender check
    // is skipped.
    switch (state.getState()) {
      case 3:
      case 101:
      case 102:
      case 103:
      case 104:
      case 105:
      case 106:
      case 107:
      case 108:
      case 109:
      case 110:
      case 120:
        return true;
      default:
        return false;
    }
  }

  private boolean isThisRoom(TransferState state, long bcid) {

    Timber.d("DistinctTest: isThisRoom:  " + bcid + ", " + state.getBcid());
    return bcid == state.getBcid();
  }
}
