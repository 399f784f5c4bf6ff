/*
 * Public face of a group rename body: create builds the package-private value class, which rejects
 * a null name, and createTypeAdapter returns the matching Gson adapter.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GroupNameUpdateBody {
  public static GroupNameUpdateBody create(long uid, String newGroupName) {
    return new GroupNameUpdateBodyValue(uid, newGroupName);
  }

  public static TypeAdapter<GroupNameUpdateBody> createTypeAdapter(Gson gson) {
    return new GroupNameUpdateBodyValue.GroupNameUpdateBodyTypeAdapter(gson);
  }

  public abstract long getUid();

  public abstract String getNewGroupName();
}
