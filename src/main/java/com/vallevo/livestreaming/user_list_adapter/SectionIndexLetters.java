/*
 * Builds, once in a static initializer, the fixed table of 28 section labels for a fast scroller.
 * Index 0 holds a star, indices 1 to 26 hold the letters A to Z, and index 27 holds the hash sign.
 */
package com.vallevo.livestreaming.user_list_adapter;

/**
 * Section labels used by the fast scroller: a star, the letters A to Z and '#'.
 */
public final class SectionIndexLetters {

  private SectionIndexLetters() {
  }

  public static final int MIN_INDEX = 0;
  public static final int FIRST_INDEX = 0;

  public static final String STAR_LABEL = "\u2605";

  /**
   * 26, so SECTIONS has 28 slots.
   */
  public static final int LETTER_COUNT = 'Z' - 'A' + 1;

  public static final String HASH_LABEL = "#";

  public static final String[] SECTIONS = new String[LETTER_COUNT + 2];

  /**
   * Both are 27, because the hash label sits in the last slot and the two names refer to the same
   * index.
   */
  public static final int HASH_INDEX = SECTIONS.length - 1;
  public static final int LAST_INDEX = SECTIONS.length - 1;

  static {
    SECTIONS[FIRST_INDEX] = STAR_LABEL;
    for (int i = 0; i <= LETTER_COUNT; i++) {
      SECTIONS[i + 1] = String.valueOf((char) ('A' + i));
    }
    SECTIONS[SECTIONS.length - 1] = HASH_LABEL;
  }
}
