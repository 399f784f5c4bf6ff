/*
 * Holds the uid and username of the user behind an invitation. The constructor rejects a null
 * username, and equality and hashing use both values.
 */
package com.vallevo.livestreaming.model.group_info;

// $$AutoValue_GroupInvitationInfo_InviteUser.java : AutoValue 生成的类
abstract class $$AutoValue_GroupInvitationInfo_InviteUser extends GroupInvitationInfo.InviteUser {
  private final long uid;
  private final String username;
  $$AutoValue_GroupInvitationInfo_InviteUser(long uid, String username) {
    this.uid = uid;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String toString() {
    return "InviteUser{"
         + "uid=" + uid + ", "
         + "username=" + username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupInvitationInfo.InviteUser) {
      GroupInvitationInfo.InviteUser that = (GroupInvitationInfo.InviteUser) o;
      // uid is compared with == and username with String.equals. username can be dereferenced
      // directly because the constructor never stores null there.
      return (this.uid == that.uid())
           && (this.username.equals(that.username()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long uid is folded to int by XORing its upper 32 bits into its lower 32. For uid 1 the
    // folded value is 1, so h becomes 1000003 ^ 1 = 1000002.
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= username.hashCode();
    return h;
  }

}
