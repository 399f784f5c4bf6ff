package com.vallevo.livestreaming.user_list_adapter.sticky;

import android.view.ViewGroup;

/**
 * Default callbacks with no header and no footer; override the ones that are needed.
 */
public class StickyCallbacks {

  public boolean hasHeader() {
    return false;
  }

  public StickyHeaderHolder createHeaderViewHolder(ViewGroup parent) {
    return null;
  }

  public void bindHeaderPosition() {

  }

  public boolean hasFooter() {
    return false;
  }

  public StickyFooterHolder createFooterViewHolder(ViewGroup parent) {
    return null;
  }

  public void bindFooterPosition() {

  }
}
