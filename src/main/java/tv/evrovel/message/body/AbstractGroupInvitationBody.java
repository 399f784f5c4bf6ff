/*
 * Holds the two long ids of a group invitation body as an immutable value. equals accepts any
 * GroupInvitationBody and compares both ids through its getters, and hashCode mixes the same two
 * fields, so equal values hash alike.
 */
package tv.evrovel.message.body;

// Immutable value with field-wise equality.
abstract class AbstractGroupInvitationBody extends GroupInvitationBody {
  private final long uid;

  private final long inviteUid;

  AbstractGroupInvitationBody(
      long uid,
      long inviteUid) {
    this.uid = uid;
    this.inviteUid = inviteUid;
  }

  @Override
  public long getUid() {
    return uid;
  }

  @Override
  public long getInviteUid() {
    return inviteUid;
  }

  @Override
  public String toString() {
    return "GroupInvitationBody{"
        + "uid=" + uid + ", "
        + "invite_uid=" + inviteUid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupInvitationBody) {
      GroupInvitationBody that = (GroupInvitationBody) o;
      return (this.uid == that.getUid())
           && (this.inviteUid == that.getInviteUid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The compound assignment XORs the long's high and low halves together and narrows the result
    // to int; for example, uid 1 with h at 1000003 gives 1000002.
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= (inviteUid >>> 32) ^ inviteUid;
    return h;
  }
}
