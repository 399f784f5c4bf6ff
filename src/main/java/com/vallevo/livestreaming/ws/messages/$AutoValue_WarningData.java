/*
 * An immutable value holding one text string, with equals and hashCode that treat a null text as
 * equal only to another null text.
 */
package com.vallevo.livestreaming.ws.messages;

 abstract class $AutoValue_WarningData extends WarningData {

  private final String text;

  /**
   * text may be null.
   */
  $AutoValue_WarningData(
      String text) {
    this.text = text;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "WarningData{"
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WarningData) {
      WarningData that = (WarningData) o;
      return ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null text hashes as 0, so h becomes 1000003 for any instance without text.
    h ^= (text == null) ? 0 : text.hashCode();
    return h;
  }

}
