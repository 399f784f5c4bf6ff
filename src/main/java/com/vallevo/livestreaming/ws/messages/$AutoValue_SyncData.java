/*
 * An immutable value of two int counts, with field-wise equals against any SyncData and a hash
 * built by multiplying by 1000003 and XORing in each count.
 */
package com.vallevo.livestreaming.ws.messages;

 abstract class $AutoValue_SyncData extends SyncData {

  private final int online_count;
  private final int web_online_count;

  $AutoValue_SyncData(
      int online_count,
      int web_online_count) {
    this.online_count = online_count;
    this.web_online_count = web_online_count;
  }

  @Override
  public int online_count() {
    return online_count;
  }

  @Override
  public int web_online_count() {
    return web_online_count;
  }

  @Override
  public String toString() {
    return "SyncData{"
        + "online_count=" + online_count + ", "
        + "web_online_count=" + web_online_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncData) {
      SyncData that = (SyncData) o;
      return (this.online_count == that.online_count())
           && (this.web_online_count == that.web_online_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For online_count 2, the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 2 = 1000001;
    // web_online_count is mixed in the same way, with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= online_count;
    h *= 1000003;
    h ^= web_online_count;
    return h;
  }

}
