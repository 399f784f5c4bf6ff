/*
 * Holds a user id and a new group name as an immutable value. The constructor rejects a null name,
 * so equals and hashCode can call the name's methods without null checks. Equality matches any
 * GroupNameUpdateBody with the same id and an equal name.
 */
package tv.evrovel.message.body;

// Immutable value with null-checked fields and field-wise equality.
abstract class AbstractGroupNameUpdateBody extends GroupNameUpdateBody {
  private final long uid;

  private final String newGroupName;

  AbstractGroupNameUpdateBody(
      long uid,
      String newGroupName) {
    this.uid = uid;
    // Because of this check, the JSON reader fails with NullPointerException when new_group_name
    // is absent or null.
    if (newGroupName == null) {
      throw new NullPointerException("Null new_group_name");
    }
    this.newGroupName = newGroupName;
  }

  @Override
  public long getUid() {
    return uid;
  }

  @Override
  public String getNewGroupName() {
    return newGroupName;
  }

  @Override
  public String toString() {
    return "GroupNameUpdateBody{"
        + "uid=" + uid + ", "
        + "new_group_name=" + newGroupName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupNameUpdateBody) {
      GroupNameUpdateBody that = (GroupNameUpdateBody) o;
      return (this.uid == that.getUid())
           && (this.newGroupName.equals(that.getNewGroupName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= newGroupName.hashCode();
    return h;
  }
}
