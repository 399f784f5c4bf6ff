/*
 * Wraps one non-null message id as an immutable value. Its equality and hash depend only on that
 * id, which equals compares by String equals against any MessageDeleteBody's getMsgId.
 */
package tv.evrovel.message.body;

// Immutable value with null-checked fields and field-wise equality.
abstract class AbstractMessageDeleteBody extends MessageDeleteBody {
  private final String msgId;

  AbstractMessageDeleteBody(
      String msgId) {
    if (msgId == null) {
      throw new NullPointerException("Null msg_id");
    }
    this.msgId = msgId;
  }

  @Override
  public String getMsgId() {
    return msgId;
  }

  @Override
  public String toString() {
    return "MessageDeleteBody{"
        + "msg_id=" + msgId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageDeleteBody) {
      MessageDeleteBody that = (MessageDeleteBody) o;
      return (this.msgId.equals(that.getMsgId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field, the hash is 1000003 XOR the id's String hash.
    h ^= msgId.hashCode();
    return h;
  }
}
