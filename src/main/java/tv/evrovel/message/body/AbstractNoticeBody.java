/*
 * Wraps one non-null notice text as an immutable value. equals compares the text with any
 * NoticeBody's getText, and hashCode is 1000003 XOR the text's hash, so it agrees with that
 * equality.
 */
package tv.evrovel.message.body;

// Immutable value with null-checked fields and field-wise equality.
abstract class AbstractNoticeBody extends NoticeBody {
  private final String text;

  AbstractNoticeBody(
      String text) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "NoticeBody{"
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoticeBody) {
      NoticeBody that = (NoticeBody) o;
      return (this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }
}
