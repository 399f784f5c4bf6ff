/*
 * Holds a group's name, avatar URL and invitation code as an immutable value. The constructor
 * checks each argument for null and throws on the first null, naming that field. As a result,
 * equals, hashCode and toString can use every field directly. Equality and hash use all three
 * strings.
 */
package tv.evrovel.message.body;

// Immutable value with null-checked fields and field-wise equality.
abstract class AbstractPayGroupInviteBody extends PayGroupInviteBody {
  private final String groupName;

  private final String groupAvatarUrl;

  private final String groupInvitationCode;

  AbstractPayGroupInviteBody(
      String groupName,
      String groupAvatarUrl,
      String groupInvitationCode) {
    // Checks run in parameter order, so if both name and code are null, the message reports
    // group_name.
    if (groupName == null) {
      throw new NullPointerException("Null group_name");
    }
    this.groupName = groupName;
    if (groupAvatarUrl == null) {
      throw new NullPointerException("Null group_avatar_url");
    }
    this.groupAvatarUrl = groupAvatarUrl;
    if (groupInvitationCode == null) {
      throw new NullPointerException("Null group_invitation_code");
    }
    this.groupInvitationCode = groupInvitationCode;
  }

  @Override
  public String getGroupName() {
    return groupName;
  }

  @Override
  public String getGroupAvatarUrl() {
    return groupAvatarUrl;
  }

  @Override
  public String getGroupInvitationCode() {
    return groupInvitationCode;
  }

  @Override
  public String toString() {
    return "PayGroupInviteBody{"
        + "group_name=" + groupName + ", "
        + "group_avatar_url=" + groupAvatarUrl + ", "
        + "group_invitation_code=" + groupInvitationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayGroupInviteBody) {
      PayGroupInviteBody that = (PayGroupInviteBody) o;
      return (this.groupName.equals(that.getGroupName()))
           && (this.groupAvatarUrl.equals(that.getGroupAvatarUrl()))
           && (this.groupInvitationCode.equals(that.getGroupInvitationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 before XORing in the next field's hash, so swapping the
    // values of two fields usually changes the result.
    h *= 1000003;
    h ^= groupName.hashCode();
    h *= 1000003;
    h ^= groupAvatarUrl.hashCode();
    h *= 1000003;
    h ^= groupInvitationCode.hashCode();
    return h;
  }
}
