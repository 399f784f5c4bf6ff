/*
 * Public face of a group invitation body: create builds the package-private value class, and
 * createTypeAdapter returns its Gson adapter, so callers never name the implementation.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GroupInvitationBody {
  public static GroupInvitationBody create(long uid, long inviteUid) {
    return new GroupInvitationBodyValue(uid, inviteUid);
  }

  public static TypeAdapter<GroupInvitationBody> createTypeAdapter(Gson gson) {
    return new GroupInvitationBodyValue.GroupInvitationBodyTypeAdapter(gson);
  }

  public abstract long getUid();

  public abstract long getInviteUid();
}
