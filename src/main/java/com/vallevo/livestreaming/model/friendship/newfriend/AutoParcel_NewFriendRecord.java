/*
 * Immutable value type implementing NewFriendRecord, with Parcel support and a builder. The
 * builder collects fields and uses a BitSet to record which of the five primitive fields were set.
 * build() refuses to create an instance until all five are present, while the message, dates and
 * user may stay null. writeToParcel and the Parcel constructor must handle the nine fields in the
 * same order, because values are read back by position. CREATOR is the entry point Android uses to
 * rebuild instances from a Parcel.
 */
package com.vallevo.livestreaming.model.friendship.newfriend;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.user.User;

import java.util.BitSet;
import java.util.Date;

/**
 * Package-private, so other code reaches it only through NewFriendRecord.builder() or CREATOR.
 */
final class AutoParcel_NewFriendRecord extends NewFriendRecord {

  private final long id;
  private final long uid;
  private final long friend_uid;
  private final int type;
  private final int status;
  private final String message;
  private final Date created_at;
  private final Date updated_at;
  private final User user;

  /**
   * Stores the values as given without checks; required fields are checked only in
   * Builder.build().
   */
  private AutoParcel_NewFriendRecord(
      long id,
      long uid,
      long friend_uid,
      int type,
      int status,
      @Nullable String message,
      @Nullable Date created_at,
      @Nullable Date updated_at,
      @Nullable User user) {
    this.id = id;
    this.uid = uid;
    this.friend_uid = friend_uid;
    this.type = type;
    this.status = status;
    this.message = message;
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.user = user;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long friend_uid() {
    return friend_uid;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public int status() {
    return status;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Nullable
  @Override
  public Date created_at() {
    return created_at;
  }

  @Nullable
  @Override
  public Date updated_at() {
    return updated_at;
  }

  @Nullable
  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "NewFriendRecord{"
        + "id=" + id
        + ", uid=" + uid
        + ", friend_uid=" + friend_uid
        + ", type=" + type
        + ", status=" + status
        + ", message=" + message
        + ", created_at=" + created_at
        + ", updated_at=" + updated_at
        + ", user=" + user
        + "}";
  }

  /**
   * Class loader passed to readValue so it can resolve the classes of parcelled values when
   * reading them back.
   */
  private static final ClassLoader CL = AutoParcel_NewFriendRecord.class.getClassLoader();

  /**
   * Reads the nine values in the order writeToParcel wrote them. The Long and Integer casts are
   * unboxed into primitive parameters, so a null at one of the first five positions would throw
   * NullPointerException.
   */
  AutoParcel_NewFriendRecord(Parcel in) {
    this(
      (Long) in.readValue(CL),
      (Long) in.readValue(CL),
      (Long) in.readValue(CL),
      (Integer) in.readValue(CL),
      (Integer) in.readValue(CL),
      (String) in.readValue(CL),
      (Date) in.readValue(CL),
      (Date) in.readValue(CL),
      (User) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type, which lets readValue return the matching boxed
    // object; primitives are boxed here, and this sequence is the parcel layout the constructor
    // expects.
    dest.writeValue(id);
    dest.writeValue(uid);
    dest.writeValue(friend_uid);
    dest.writeValue(type);
    dest.writeValue(status);
    dest.writeValue(message);
    dest.writeValue(created_at);
    dest.writeValue(updated_at);
    dest.writeValue(user);
  }

  @Override
  public int describeContents() {
    // Zero means none of the written values is flagged as a special object such as a file
    // descriptor.
    return 0;
  }

  public static final Parcelable.Creator<AutoParcel_NewFriendRecord> CREATOR
      = new Parcelable.Creator<AutoParcel_NewFriendRecord>() {
    @Override
    public AutoParcel_NewFriendRecord createFromParcel(Parcel in) {
      return new AutoParcel_NewFriendRecord(in);
    }

    @Override
    public AutoParcel_NewFriendRecord[] newArray(int size) {
      return new AutoParcel_NewFriendRecord[size];
    }
  };

  static final class Builder extends NewFriendRecord.Builder {
    private long id;
    private long uid;
    private long friend_uid;
    private int type;
    private int status;
    private String message;
    private Date created_at;
    private Date updated_at;
    private User user;
    /**
     * Bits 0 to 4 mark id, uid, friend_uid, type and status as set; the nullable fields have no
     * bit because they are optional.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    /**
     * Copying the values through the setters also sets all five bits, so a copy can be built
     * straight away.
     */
    Builder(NewFriendRecord source) {
      id(source.id());
      uid(source.uid());
      friend_uid(source.friend_uid());
      type(source.type());
      status(source.status());
      message(source.message());
      created_at(source.created_at());
      updated_at(source.updated_at());
      user(source.user());
    }

    @Override
    public NewFriendRecord.Builder id(long id) {
      this.id = id;
      set$.set(0);
      return this;
    }

    @Override
    public NewFriendRecord.Builder uid(long uid) {
      this.uid = uid;
      set$.set(1);
      return this;
    }

    @Override
    public NewFriendRecord.Builder friend_uid(long friend_uid) {
      this.friend_uid = friend_uid;
      set$.set(2);
      return this;
    }

    @Override
    public NewFriendRecord.Builder type(int type) {
      this.type = type;
      set$.set(3);
      return this;
    }

    @Override
    public NewFriendRecord.Builder status(int status) {
      this.status = status;
      set$.set(4);
      return this;
    }

    @Override
    public NewFriendRecord.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }

    @Override
    public NewFriendRecord.Builder created_at(@NonNull Date created_at) {
      this.created_at = created_at;
      return this;
    }

    @Override
    public NewFriendRecord.Builder updated_at(@NonNull Date updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    @Override
    public NewFriendRecord.Builder user(@Nullable User user) {
      this.user = user;
      return this;
    }

    @Override
    public NewFriendRecord build() {
      // A cardinality below five means at least one required field is missing. Example: after only
      // id() and uid(), bits 0 and 1 are set and the cardinality is 2. The loop then yields
      // "Missing required properties: friend_uid type status".
      if (set$.cardinality() < 5) {
        String[] propertyNames = {"id", "uid", "friend_uid", "type", "status",};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 5; i++) {
          if (!set$.get(i)) {
            builder.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + builder);
      }
      return new AutoParcel_NewFriendRecord(
          this.id,
          this.uid,
          this.friend_uid,
          this.type,
          this.status,
          this.message,
          this.created_at,
          this.updated_at,
          this.user);
    }
  }

}
