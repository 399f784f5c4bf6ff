/*
 * Public face of a paid group invitation body with a group name, avatar URL and invitation code.
 * create passes them to the package-private value class, which rejects nulls, and
 * createTypeAdapter returns its Gson adapter.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PayGroupInviteBody {
  public static PayGroupInviteBody create(String groupName, String groupAvatarUrl,
      String groupInvitationCode) {
    return new PayGroupInviteBodyValue(groupName, groupAvatarUrl, groupInvitationCode);
  }

  public static TypeAdapter<PayGroupInviteBody> createTypeAdapter(Gson gson) {
    return new PayGroupInviteBodyValue.PayGroupInviteBodyTypeAdapter(gson);
  }

  public abstract String getGroupName();

  public abstract String getGroupAvatarUrl();

  public abstract String getGroupInvitationCode();
}
