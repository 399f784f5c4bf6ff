/*
 * Immutable pair of booleans, exist and has_password; equality against any UserExistenceResult
 * depends on both values.
 */
package com.vallevo.livestreaming.model.user_info.types;

abstract class $AutoValue_UserExistenceResult extends UserExistenceResult {

  private final boolean exist;
  private final boolean has_password;

  $AutoValue_UserExistenceResult(
      boolean exist,
      boolean has_password) {
    this.exist = exist;
    this.has_password = has_password;
  }

  @Override
  public boolean exist() {
    return exist;
  }

  @Override
  public boolean has_password() {
    return has_password;
  }

  @Override
  public String toString() {
    return "UserExistenceResult{"
        + "exist=" + exist + ", "
        + "has_password=" + has_password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserExistenceResult) {
      UserExistenceResult that = (UserExistenceResult) o;
      return (this.exist == that.exist())
           && (this.has_password == that.has_password());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each flag contributes 1231 when true and 1237 when false, the same constants
    // Boolean.hashCode uses. The multiply by 1000003 before each XOR makes the result depend on
    // which flag holds which value.
    h ^= exist ? 1231 : 1237;
    h *= 1000003;
    h ^= has_password ? 1231 : 1237;
    return h;
  }

}
