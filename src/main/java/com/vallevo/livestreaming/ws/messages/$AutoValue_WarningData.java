package com.vallevo.livestreaming.ws.messages;

 abstract class $AutoValue_WarningData extends WarningData {

  private final String text;

  /**
   * text is required. Null throws here, which keeps equals() and hashCode() free of null checks.
   */
  $AutoValue_WarningData(
      String text) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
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
      // text is never null, so it can be dereferenced without a guard.
      return (this.text.equals(that.text()));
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
