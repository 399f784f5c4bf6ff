/*
 * Stateless Func2 that pairs a Group with a Uri, so it can be the combining function of an RxJava
 * zip or combineLatest; with no state, one shared instance from getInstance serves every caller.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.net.Uri;
import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func2;

final class GroupUriCombiner implements Func2<Group, Uri, Pair<Group, Uri>> {
  private static final GroupUriCombiner INSTANCE = new GroupUriCombiner();

  private GroupUriCombiner() {
  }

  @Override public Pair<Group, Uri> call(Group group, Uri uri) {
    return Pair.create(group, uri);
  }

  public static Func2<Group, Uri, Pair<Group, Uri>> getInstance() {
    return INSTANCE;
  }
}
