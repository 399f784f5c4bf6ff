/*
 * Immutable wrapper that keeps one boolean, fixed at construction, and returns it unchanged.
 */
package com.vallevo.livestreaming.ui.group_setting;

public class BooleanHolder {
  private final boolean value;

  public BooleanHolder(boolean value) {
    this.value = value;
  }


  public boolean getValue() {
    return value;
  }

}
