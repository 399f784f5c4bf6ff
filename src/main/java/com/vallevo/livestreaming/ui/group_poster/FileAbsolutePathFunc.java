/*
 * Maps a File to its absolute path string for RxJava operators through one shared stateless
 * instance; input that is not a File throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_poster;

import java.io.File;

import rx.functions.Func1;

final class FileAbsolutePathFunc implements Func1 {
  private FileAbsolutePathFunc() {
  }

  private static final FileAbsolutePathFunc instance = new FileAbsolutePathFunc();

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return ((File) o).getAbsolutePath();
  }
}
